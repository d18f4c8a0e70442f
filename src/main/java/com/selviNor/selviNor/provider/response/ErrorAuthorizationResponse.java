/*
 * Serializable holder for an error code string and a description string.
 */
package com.selviNor.selviNor.provider.response;

import java.io.Serializable;

public class ErrorAuthorizationResponse implements Serializable{

    public String error;
    public String error_description;

}
