/*
 * Binds AuthenticateService and TokenService as @Singleton. AuthenticateService is built from an
 * injected Context, TokenService, IRestClient and SharedPreferences plus client credentials read
 * from a RestApiConfigBuilder that the constructor creates once from Parameters.version.
 * TokenService needs only SharedPreferences.
 */
package com.selviNor.selviNor.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.config.Parameters;
import com.selviNor.selviNor.config.RestApiConfigBuilder;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AuthModule {

    private Context mContext;

    private RestApiConfigBuilder restApiConfigBuilder;

    public AuthModule(Context context){
        mContext = context;
        // Created once per module instance, so every AuthenticateService this module provides
        // reads its credentials from the same builder.
        this.restApiConfigBuilder = new RestApiConfigBuilder(Parameters.version);
    }

    @Singleton
    @Provides
    public AuthenticateService providesAuthenticateService(Context context ,TokenService tokenService, IRestClient restClient, SharedPreferences sharedPreferences) {
        // The constructor receives the client secret before the client id; keep this order if
        // either argument changes.
        return new AuthenticateService(context, tokenService, restClient, sharedPreferences, restApiConfigBuilder.getClientSecret(), restApiConfigBuilder.getClientId());
    }

    @Singleton
    @Provides
    public TokenService providesTokenService(SharedPreferences sharedPreferences) {
        // Both provided types depend on SharedPreferences, which must be bound elsewhere in the
        // graph.
        return new TokenService(sharedPreferences);
    }
}
