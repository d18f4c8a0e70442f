/*
 * Builds an ItemMapPresenter by resolving a TokenService and a GoogleAnalyticsService from their
 * providers and passing them to CommonModule.provideItemMapPresenter. get() delegates to the
 * static provideInstance, and the static proxy calls the module and rejects a null result. The
 * method is package-private in CommonModule, which is why the proxy calling it lives in the same
 * package.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.map.ItemMapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No scoping is applied here; each get() builds a new presenter unless something wrapping this
 * factory caches the result.
 */
public final class CommonModule_ProvideItemMapPresenterFactory implements Factory<ItemMapPresenter> {
    private final CommonModule module;
    private final Provider<TokenService> tokenServiceProvider;
    private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

    public CommonModule_ProvideItemMapPresenterFactory(CommonModule module, Provider<TokenService> tokenServiceProvider, Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
        this.module = module;
        this.tokenServiceProvider = tokenServiceProvider;
        this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    }

    @Override
    public ItemMapPresenter get() {
        return provideInstance(module, tokenServiceProvider, googleAnalyticsServiceProvider);
    }

    public static ItemMapPresenter provideInstance(CommonModule module, Provider<TokenService> tokenServiceProvider, Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
        // The token service is resolved before the analytics service, matching the module method's
        // parameter order.
        return proxyProvideItemMapPresenter(module, tokenServiceProvider.get(), googleAnalyticsServiceProvider.get());
    }

    public static CommonModule_ProvideItemMapPresenterFactory create(CommonModule module, Provider<TokenService> tokenServiceProvider, Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
        // create only wraps its arguments; no provider is resolved at this point.
        return new CommonModule_ProvideItemMapPresenterFactory(module, tokenServiceProvider, googleAnalyticsServiceProvider);
    }

    public static ItemMapPresenter proxyProvideItemMapPresenter(CommonModule instance,
            TokenService tokenService, GoogleAnalyticsService googleAnalyticsService) {
        // A null ItemMapPresenter from the module is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideItemMapPresenter(tokenService, googleAnalyticsService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
