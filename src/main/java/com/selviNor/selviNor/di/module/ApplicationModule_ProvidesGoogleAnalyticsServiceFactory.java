/*
 * Supplies a GoogleAnalyticsService by taking a Context from its provider and passing it to
 * ApplicationModule.providesGoogleAnalyticsService. get() goes through the static provideInstance,
 * which resolves the provider, and the static proxy method calls the module and rejects a null
 * result, so callers holding only the module and a Context can use the same path without a factory
 * instance.
 */
package com.selviNor.selviNor.di.module;

import android.content.Context;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesGoogleAnalyticsServiceFactory implements Factory<GoogleAnalyticsService> {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvidesGoogleAnalyticsServiceFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GoogleAnalyticsService get() {
        // No instance is kept between calls, so each get() resolves the Context again and calls
        // the module method again.
        return provideInstance(module, contextProvider);
    }

    public static GoogleAnalyticsService provideInstance(ApplicationModule module, Provider<Context> contextProvider) {
        return proxyProvidesGoogleAnalyticsService(module, contextProvider.get());
    }

    public static ApplicationModule_ProvidesGoogleAnalyticsServiceFactory create(ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvidesGoogleAnalyticsServiceFactory(module, contextProvider);
    }

    public static GoogleAnalyticsService proxyProvidesGoogleAnalyticsService(ApplicationModule instance,
        Context context) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
        // module method returns null.
        return Preconditions.checkNotNull(instance.providesGoogleAnalyticsService(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
