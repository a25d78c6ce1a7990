/*
 * Checked exception with a fixed message reporting an illegal host or port.
 */
package com.dradavel.ciara.exception;

public class IllegalHostPortException extends Exception {

    public IllegalHostPortException() {
        super("Illegal Host or Port!");
    }
}
