/*
 * A checked exception that carries only a message.
 */
package com.obdenex.common.http.exception;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
