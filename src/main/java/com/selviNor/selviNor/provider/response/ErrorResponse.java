/*
 * Read-only error body model; a default instance reports status 0 and a null message.
 */
package com.selviNor.selviNor.provider.response;

public class ErrorResponse {

    private String message;
    private int statusCode;

    public ErrorResponse() {
    }

    public int status() {
        return statusCode;
    }

    public String message() {
        return message;
    }

}
