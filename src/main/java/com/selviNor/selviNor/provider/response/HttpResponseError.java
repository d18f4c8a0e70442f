/*
 * Ties each error constant to an exact string, returned by value(); letter case differs between
 * them.
 */
package com.selviNor.selviNor.provider.response;

public enum HttpResponseError {
    USER_NOT_EXIST("user_not_exist"),
    UNAUTHORIZED("Unauthorized"),
    INVALID_GRANT("invalid_grant");

    private String value;

    HttpResponseError(String s) {
        value = s;
    }
    
    public String value() {
        return value;
    }
}
