/*
 * Checked exception for authentication failures, with or without a message.
 */
package com.selviNor.selviNor.provider.exception;

public class AuthenticationException extends Exception {

    public AuthenticationException() {
        super();
    }

    public AuthenticationException(String message) {
        super(message);
    }
}
