/*
 * Plain holder for a token pair and for a login name and password.
 */
package com.selviNor.selviNor.provider.dto;

public class SignUpCredentials {

    public String refresh_token;
    public String access_token;
    public String login;
    public String password;
}
