package com.selviNor.selviNor.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.domain.register.RegisterData;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.register.RegisterErrorDTO;
import com.selviNor.selviNor.dto.user.UserDTO;
import com.selviNor.selviNor.provider.dto.SignUpCredentials;
import com.selviNor.selviNor.provider.exception.AuthenticationException;
import com.selviNor.selviNor.provider.response.SuccessAuthorizationResponse;
import com.selviNor.selviNor.provider.response.SuccessResponse;
import com.selviNor.selviNor.utils.extractor.Extractor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Logs in through the token endpoint (password, Facebook and client grants), registers new
 * accounts and logs out. Every method blocks on the network, so callers run it off the main thread.
 */
public class AuthenticateService {

    private TokenService mTokenService;
    private IRestClient mRestClient;
    private String mClientSecret;
    private String mClientId;

    public AuthenticateService(Context context, TokenService tokenService, IRestClient restClient, SharedPreferences sharedPreferences, String clientSecret, String clientId) {
        mTokenService = tokenService;
        mRestClient = restClient;
        mClientSecret = clientSecret;
        mClientId = clientId;
    }

    /**
     * Password grant with the e-mail as user name. The tokens are stored as user tokens, then the
     * user is fetched and stored, so isUserLoggedIn() is true when this returns.
     */
    public SignUpCredentials loginSelvinorUser(String user, String password) throws AuthenticationException {
        Map<String, String> body = grant("password");
        body.put("username", user);
        body.put("password", password);
        SignUpCredentials credentials = userToken(body);
        mTokenService.logEmailUserInCrashlytics();
        return credentials;
    }

    /**
     * The Facebook grant, with the same keys TokenAuthenticator sends. The Facebook token is kept
     * in memory so the authenticator can fall back to it when a refresh is rejected.
     */
    public SignUpCredentials loginFacebookUser(String facebookAccessToken) throws AuthenticationException {
        mTokenService.initFacebookAccessToken(facebookAccessToken);
        Map<String, String> body = grant("http://selviNor/facebook");
        body.put("facebook_access_token", facebookAccessToken);
        SignUpCredentials credentials = userToken(body);
        mTokenService.register();
        mTokenService.logFacebookUserInCrashlytics();
        return credentials;
    }

    /**
     * Client-credentials grant for use without an account. The tokens go to the client slot.
     */
    public SignUpCredentials loginClient() throws AuthenticationException {
        SuccessAuthorizationResponse token = token(grant("client_credentials"));
        mTokenService.initClientTokenData(token.access_token, token.refresh_token, token.expires_in + "");
        mTokenService.logNoLoginUserInCrashlytics();
        return credentials(token);
    }

    /**
     * A 2xx marks the data successful. A 400 carries the form errors, which are parsed into the
     * data and returned with it. Anything else throws.
     */
    public RegisterData registerSelvinorUser(RegisterData data) throws AuthenticationException {
        Response<SuccessResponse> response;
        try {
            response = mRestClient.register(data.getOptionsMap()).execute();
        } catch (IOException e) {
            throw new AuthenticationException(e.getMessage());
        }
        if (response.isSuccessful()) {
            data.setSuccessful(true);
            return data;
        }
        if (response.code() == 400) {
            data.parseError(new Gson().fromJson(response.errorBody().charStream(), RegisterErrorDTO.class));
            return data;
        }
        throw new AuthenticationException(Extractor.extractReponseBodyError(response.errorBody()));
    }

    /**
     * Clears the user session (client tokens are kept) and the Facebook login.
     */
    public void logout() {
        mTokenService.logout();
        LoginManager.getInstance().logOut();
    }

    private Map<String, String> grant(String grantType) {
        Map<String, String> body = new HashMap<>();
        body.put("client_id", mClientId);
        body.put("client_secret", mClientSecret);
        body.put("grant_type", grantType);
        return body;
    }

    /**
     * Runs a user grant: stores the user tokens, then fetches the current user and stores it.
     */
    private SignUpCredentials userToken(Map<String, String> body) throws AuthenticationException {
        SuccessAuthorizationResponse token = token(body);
        mTokenService.initUserTokenData(token.access_token, token.refresh_token, token.expires_in + "");
        Response<UserDTO> response;
        try {
            response = mRestClient.getMe().execute();
        } catch (IOException e) {
            throw new AuthenticationException(e.getMessage());
        }
        if (!response.isSuccessful() || response.body() == null) {
            throw new AuthenticationException(Extractor.extractReponseBodyError(response.errorBody()));
        }
        mTokenService.initUser(new User(response.body()));
        return credentials(token);
    }

    /**
     * A rejected grant throws with the server's "error" value as the message (null if it has none).
     */
    private SuccessAuthorizationResponse token(Map<String, String> body) throws AuthenticationException {
        Response<SuccessAuthorizationResponse> response;
        try {
            response = mRestClient.authorization(body).execute();
        } catch (IOException e) {
            throw new AuthenticationException(e.getMessage());
        }
        if (!response.isSuccessful()) {
            throw new AuthenticationException(Extractor.extractReponseBodyError(response.errorBody()));
        }
        return response.body();
    }

    private SignUpCredentials credentials(SuccessAuthorizationResponse token) {
        SignUpCredentials credentials = new SignUpCredentials();
        credentials.access_token = token.access_token;
        credentials.refresh_token = token.refresh_token;
        return credentials;
    }
}
