/*
 * Adds a JSON Accept header and an API version header to every outgoing request, plus a bearer
 * Authorization header whenever the TokenService holds an access token.
 */
package com.selviNor.selviNor.provider;

import com.selviNor.selviNor.Service.TokenService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private String mClientId;
    private TokenService mTokenService;
    private IRestClient mRestClient;

    public TokenInterceptor(TokenService tokenService, String clientId){

        this.mTokenService = tokenService;
        this.mClientId = clientId;
    }

    public void setRestClient(IRestClient restClient){
        this.mRestClient = restClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request.Builder builder = chain.request().newBuilder();

        builder.header("Accept", "application/json");
        builder.header("X-Accept-Version", "v2.1");
        // The token is read fresh for each request, so a token stored by the authenticator applies
        // to the next call; header() replaces any Authorization header already present.
        setAuthHeader(builder, mTokenService.getAccessToken());
        return chain.proceed(builder.build());

    }

    private void setAuthHeader(Request.Builder builder, String token) {

        if (token != null) {
            builder.header("Authorization", String.format("Bearer %s", token));

        }
    }


}
