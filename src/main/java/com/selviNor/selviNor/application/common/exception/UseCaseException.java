/*
 * A checked exception whose three constructors pass an optional message and cause straight to
 * Exception.
 */
package com.selviNor.selviNor.application.common.exception;

public class UseCaseException extends  Exception {
    public UseCaseException() {
        super();
    }

    public UseCaseException(final String message) {
        super(message);
    }

    public UseCaseException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
