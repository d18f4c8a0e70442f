/*
 * Checked exception carrying an optional message; it declares no fields of its own.
 */
package com.selviNor.selviNor.provider.exception;

public class UnregisteredException extends Exception {

    public UnregisteredException() {
        super();
    }

    public UnregisteredException(String message) {
        super(message);
    }
}
