// Stands in for the Facebook SDK access token. A plain stand-in written from this app's callers, not the vendor's code.
package com.facebook;

/**
 * A sign-in token and the application id it was issued for. The current token is the one the
 * last login made; LoginManager.logOut clears it.
 */
public class AccessToken {

    private static AccessToken sCurrentAccessToken;

    private final String mToken;
    private final String mApplicationId;

    public AccessToken(String token, String applicationId) {
        mToken = token;
        mApplicationId = applicationId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return sCurrentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        sCurrentAccessToken = accessToken;
    }

    public String getToken() {
        return mToken;
    }

    public String getApplicationId() {
        return mApplicationId;
    }
}
