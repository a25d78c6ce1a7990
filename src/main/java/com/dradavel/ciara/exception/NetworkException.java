/*
 * Checked exception with a fixed message signalling a network error.
 */
package com.dradavel.ciara.exception;

public class NetworkException extends Exception {
    public NetworkException() {
        super("Network error!");
    }
}
