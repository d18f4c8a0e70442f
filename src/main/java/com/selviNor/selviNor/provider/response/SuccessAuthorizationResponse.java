package com.selviNor.selviNor.provider.response;

import java.io.Serializable;

/**
 * Serializable token reply: access and refresh tokens, type, scope, and expires_in as an int.
 */
public class SuccessAuthorizationResponse implements Serializable {

    public String access_token;
    public String token_type;
    public int expires_in;
    public String scope;
    public String refresh_token;

}
