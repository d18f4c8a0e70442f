/*
 * Answers OkHttp's authentication challenges: authenticate returns null to give up, or a copy of
 * the failed request with a bearer token. A token already held by the TokenService is tried first.
 * Otherwise one is fetched through the IRestClient, first with the refresh token, then with a
 * stored third-party token, then with client credentials. Fetched tokens are written into the
 * TokenService and read back from it. setRestClient must be called before any fetch is needed.
 */
package com.selviNor.selviNor.provider;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.provider.dto.SignUpCredentials;
import com.selviNor.selviNor.provider.response.SuccessAuthorizationResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    /**
     * Set only while refreshToken waits on its token call; while it is set, authenticate re-sends
     * the request unchanged.
     */
    private boolean isRefreshTokenRequestRunning;

    private String mClientId;
    private String mClientSecret;
    private IRestClient mRestClient;
    private TokenService mTokenService;

    public TokenAuthenticator(TokenService tokenService, String clientId, String clientSecret) {
        mTokenService = tokenService;
        mClientId = clientId;
        mClientSecret = clientSecret;
    }

    public void setRestClient(IRestClient restClient) {
        mRestClient = restClient;
    }

    /**
     * Synchronized, so failed calls are handled one at a time against the shared TokenService and
     * flag.
     */
    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {

        // Counts this response and its earlier attempts: the first 401 gives 1 and the retry's 401
        // gives 2, and both are retried; a third gives 3 and stops, so there are at most two
        // retries.
        if (responseCount(response) >= 3) {

            return null;
        }
        if (response.code() == 401) {

            Request req = response.request();
            // A 401 from the token endpoint (path matched case-insensitively) whose form carries
            // the third-party token field gets no retry and goes back to the caller.
            if (req.url().uri().getPath().toLowerCase().contains("oauth/v2/token".toLowerCase())) {

                // The grant travels in the form body.
                FormBody form = (FormBody) req.body();
                // The cast above requires token-endpoint requests to be form-encoded.
                for (int i = 0; i < form.size(); i++) {
                    if (form.name(i).equals("facebook_access_token")) {

                        return null;
                    }
                }
            }
        }


            if (!isRefreshTokenRequestRunning) {
                // By operator precedence this reads: a stored token exists, and the failed
                // request's Authorization header either lacks it or is absent. The request is then
                // re-sent with the stored token, since another call may already have replaced the
                // rejected one.
                if (response.request().header("Authorization") != null && mTokenService.getAccessToken() != null && !response.request().header("Authorization").contains(mTokenService.getAccessToken()) ||
                        (response.request().header("Authorization") == null && mTokenService.getAccessToken() != null)) {

                    return response.request().newBuilder()
                            .header("Authorization", String.format("Bearer %s", mTokenService.getAccessToken()))
                            .build();
                }
                // The refresh grant goes first and may itself fall back to the third-party token
                // or log out; client credentials come next, and null from both means no retry.
                String token = refreshToken();
                if (token == null) {

                    token = clientToken();
                }
                if (token == null) {

                    return null;
                }
                return response.request().newBuilder()
                        .header("Authorization", String.format("Bearer %s", token))
                        .build();
            } else {

                return response.request().newBuilder()
                        .build();
            }

    }

    /**
     * Returns null without a network call when no refresh token is stored. Runs the token request
     * synchronously and clears the running flag on every exit after setting it.
     */
    private String refreshToken() {
            String refreshToken = mTokenService.getRefreshToken();
            if (refreshToken != null) {
                isRefreshTokenRequestRunning = true;

                Map<String,String> body = new HashMap<>();
                body.put("client_id", mClientId);
                body.put("client_secret", mClientSecret);
                body.put("grant_type", "refresh_token");
                body.put("refresh_token", refreshToken);

                retrofit2.Response<SuccessAuthorizationResponse> data = null;
                try {
                    data = mRestClient.authorization(body).execute();
                } catch (IOException e) {
                    isRefreshTokenRequestRunning = false;
                    return null;
                }

                if (data.isSuccessful()) {
                    SuccessAuthorizationResponse successResponse = data.body();
                    SignUpCredentials credentials = new SignUpCredentials();
                    credentials.refresh_token =  successResponse.refresh_token;
                    credentials.access_token = successResponse.access_token;
                    // expires_in is an int stored as its decimal string, so 3600 becomes "3600";
                    // the returned value is read back from the TokenService, not taken from the
                    // reply.
                    mTokenService.refresh(credentials.access_token, credentials.refresh_token, successResponse.expires_in + "");

                    isRefreshTokenRequestRunning = false;
                    return mTokenService.getAccessToken();
                } else {
                    isRefreshTokenRequestRunning = false;

                    // A rejected refresh grant falls back to the stored third-party token; without
                    // one the session is logged out and null is returned, after which authenticate
                    // still tries client credentials.
                    if (mTokenService.getFacebookAccessToken() != null){
                        return facebookToken(mTokenService.getFacebookAccessToken());
                    }
                    mTokenService.logout();
                    return null;
                }
            } else {
                return null;
            }
    }

    /**
     * Fetches a token with the client_credentials grant and stores it via initClientTokenData;
     * returns null on I/O failure or rejection.
     */
    private String clientToken(){

        Map<String,String> body = new HashMap<>();
        body.put("client_id", mClientId);
        body.put("client_secret", mClientSecret);
        body.put("grant_type", "client_credentials");
        retrofit2.Response<SuccessAuthorizationResponse> data = null;
        try {
            data = mRestClient.authorization(body).execute();
        } catch (IOException e) {
            return null;
        }
        if (data.isSuccessful()){
            SuccessAuthorizationResponse successResponse = data.body();
            SignUpCredentials credentials = new SignUpCredentials();
            credentials.refresh_token =  successResponse.refresh_token;
            credentials.access_token = successResponse.access_token;
            mTokenService.initClientTokenData(credentials.access_token, credentials.refresh_token,successResponse.expires_in +"");
            return mTokenService.getAccessToken();
        } else{
            return null;
        }
    }

    /**
     * Exchanges the given third-party token through a custom grant type and stores the result the
     * same way as clientToken; returns null on I/O failure or rejection.
     */
    private String facebookToken(String facebook_access_token){
        Map<String,String> body = new HashMap<>();
        body.put("client_id", mClientId);
        body.put("client_secret", mClientSecret);
        body.put("grant_type", "http://selviNor/facebook");
        body.put("facebook_access_token", facebook_access_token);
        retrofit2.Response<SuccessAuthorizationResponse> data = null;
        try {
            data = mRestClient.authorization(body).execute();
        } catch (IOException e) {
            return null;
        }
        if (data.isSuccessful()){
            SuccessAuthorizationResponse successResponse = data.body();
            SignUpCredentials credentials = new SignUpCredentials();
            credentials.refresh_token =  successResponse.refresh_token;
            credentials.access_token = successResponse.access_token;
            mTokenService.initClientTokenData(credentials.access_token, credentials.refresh_token,successResponse.expires_in +"");
            return mTokenService.getAccessToken();
        } else{
            return null;
        }
    }

    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {

            result++;
        }
        return result;

    }
}
