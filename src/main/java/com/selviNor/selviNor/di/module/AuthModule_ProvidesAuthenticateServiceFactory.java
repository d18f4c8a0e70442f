/*
 * Builds an AuthenticateService by resolving a Context, TokenService, IRestClient and
 * SharedPreferences from four providers and passing them to
 * AuthModule.providesAuthenticateService. get() calls the static provideInstance, which resolves
 * all four in order, and the static proxy calls the module and rejects a null result. The module
 * itself adds the client secret and id from its RestApiConfigBuilder, so those are not passed
 * through here.
 */
package com.selviNor.selviNor.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and four providers set in the constructor; none is resolved until get() or
 * provideInstance runs.
 */
public final class AuthModule_ProvidesAuthenticateServiceFactory implements Factory<AuthenticateService> {
    private final AuthModule module;
    private final Provider<Context> contextProvider;
    private final Provider<TokenService> tokenServiceProvider;
    private final Provider<IRestClient> restClientProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AuthModule_ProvidesAuthenticateServiceFactory(AuthModule module, Provider<Context> contextProvider, Provider<TokenService> tokenServiceProvider, Provider<IRestClient> restClientProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.tokenServiceProvider = tokenServiceProvider;
        this.restClientProvider = restClientProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AuthenticateService get() {
        return provideInstance(module, contextProvider, tokenServiceProvider, restClientProvider, sharedPreferencesProvider);
    }

    public static AuthenticateService provideInstance(AuthModule module, Provider<Context> contextProvider, Provider<TokenService> tokenServiceProvider, Provider<IRestClient> restClientProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // Arguments are evaluated left to right: context, token service, rest client, then shared
        // preferences. If one provider throws, the remaining ones are not asked and the module is
        // not called.
        return proxyProvidesAuthenticateService(module, contextProvider.get(), tokenServiceProvider.get(), restClientProvider.get(), sharedPreferencesProvider.get());
    }

    public static AuthModule_ProvidesAuthenticateServiceFactory create(AuthModule module, Provider<Context> contextProvider, Provider<TokenService> tokenServiceProvider, Provider<IRestClient> restClientProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // create wraps the module and providers without resolving any of them, so wiring errors in
        // a dependency show up only on the first get().
        return new AuthModule_ProvidesAuthenticateServiceFactory(module, contextProvider, tokenServiceProvider, restClientProvider, sharedPreferencesProvider);
    }

    public static AuthenticateService proxyProvidesAuthenticateService(AuthModule instance, Context context,
            TokenService tokenService, IRestClient restClient, SharedPreferences sharedPreferences) {
        // A null AuthenticateService from the module ends in a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.providesAuthenticateService(context, tokenService, restClient, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
