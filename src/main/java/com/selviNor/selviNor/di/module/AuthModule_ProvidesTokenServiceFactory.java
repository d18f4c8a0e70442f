/*
 * Supplies a TokenService by passing SharedPreferences from its provider to
 * AuthModule.providesTokenService. get() routes through the static provideInstance and proxy
 * methods, and the proxy rejects a null result.
 */
package com.selviNor.selviNor.di.module;

import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesTokenServiceFactory implements Factory<TokenService> {
    private final AuthModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AuthModule_ProvidesTokenServiceFactory(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public TokenService get() {
        return provideInstance(module, sharedPreferencesProvider);
    }

    public static TokenService provideInstance(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        // SharedPreferences is resolved on each call and nothing is stored, so each get() reaches
        // the module method again.
        return proxyProvidesTokenService(module, sharedPreferencesProvider.get());
    }

    public static AuthModule_ProvidesTokenServiceFactory create(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        // Only wraps the module and provider; no TokenService is built until get() is called.
        return new AuthModule_ProvidesTokenServiceFactory(module, sharedPreferencesProvider);
    }

    public static TokenService proxyProvidesTokenService(AuthModule instance,
            SharedPreferences sharedPreferences) {
        // Throws a NullPointerException carrying this message if providesTokenService returns
        // null.
        return Preconditions.checkNotNull(instance.providesTokenService(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
