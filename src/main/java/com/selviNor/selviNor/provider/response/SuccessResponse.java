/*
 * Generic result body; isSuccess reads a missing flag as false, while isError may return null.
 */
package com.selviNor.selviNor.provider.response;

public class SuccessResponse {

    private Boolean success;
    private Boolean error;
    private String message;
    private String[] messages;
    private Integer code;

    public SuccessResponse() {
    }

    public Boolean isSuccess() {
        return (success == null)? false:success;
    }

    public Boolean isError() {
        return error;
    }

    public Integer getCode() {
        return code;
    }

    public String[] getMessages() {
        // Without a messages array, the single message is wrapped, which may give a one-element
        // array holding null.
        return (messages != null)? messages : new String[] {message};
    }

}
