/*
 * Checked exception for server errors, with a default or caller-supplied message.
 */
package com.dradavel.ciara.exception;

public class ServerException extends Exception {

    public ServerException() {
        super("Server error!");
    }

    public ServerException(String message) {
        super(message);
    }
}
