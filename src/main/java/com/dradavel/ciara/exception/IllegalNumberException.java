/*
 * Checked exception with a fixed message reporting an illegal number.
 */
package com.dradavel.ciara.exception;

public class IllegalNumberException extends Exception {

    public IllegalNumberException() {
        super("Illegal Number!");
    }
}
