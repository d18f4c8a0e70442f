/*
 * Builds a PromotionMapPresenter on request by resolving a GoogleAnalyticsService, a
 * LoadPromotionsUseCase, a TokenService and a PromotionFilterStorage and passing them to
 * PromotionModule.providesPromotionMapPresenter. get() passes the stored module and providers to
 * the static provideInstance. provideInstance calls each provider and forwards the results to
 * proxyProvidesPromotionMapPresenter for the module call and null check. The module then reorders
 * the values for the presenter constructor, so the order used here only has to match the module
 * method.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.promotions.presenter.PromotionMapPresenter;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Acts as a Factory, so the graph can use it wherever a Provider<PromotionMapPresenter> is
 * expected.
 */
public final class PromotionModule_ProvidesPromotionMapPresenterFactory implements Factory<PromotionMapPresenter> {
  private final PromotionModule module;
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;
  /**
   * Typed for LoadPromotionsUseCase, the binding PromotionModule shares with the list and
   * promotions presenters.
   */
  private final Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider;
  private final Provider<TokenService> tokenServiceProvider;
  private final Provider<PromotionFilterStorage> promotionFilterStorageProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public PromotionModule_ProvidesPromotionMapPresenterFactory(PromotionModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    this.module = module;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.loadPromotionUseCaseProvider = loadPromotionUseCaseProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.promotionFilterStorageProvider = promotionFilterStorageProvider;
  }

  @Override
  public PromotionMapPresenter get() {
    // No instance is cached here, so each call resolves all four providers and calls the module
    // again.
    return provideInstance(module, googleAnalyticsServiceProvider, loadPromotionUseCaseProvider, tokenServiceProvider, promotionFilterStorageProvider);
  }

  public static PromotionMapPresenter provideInstance(PromotionModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    // Arguments are evaluated left to right, analytics first and filter storage last; a throwing
    // provider stops the build before the module is reached.
    return proxyProvidesPromotionMapPresenter(module, googleAnalyticsServiceProvider.get(), loadPromotionUseCaseProvider.get(), tokenServiceProvider.get(), promotionFilterStorageProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same module and four providers.
   */
  public static PromotionModule_ProvidesPromotionMapPresenterFactory create(PromotionModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    return new PromotionModule_ProvidesPromotionMapPresenterFactory(module, googleAnalyticsServiceProvider, loadPromotionUseCaseProvider, tokenServiceProvider, promotionFilterStorageProvider);
  }

  /**
   * Takes already-built dependencies so a caller can skip the providers while keeping the null
   * check.
   */
  public static PromotionMapPresenter proxyProvidesPromotionMapPresenter(PromotionModule instance,
      GoogleAnalyticsService googleAnalyticsService, LoadPromotionsUseCase loadPromotionUseCase,
      TokenService tokenService, PromotionFilterStorage promotionFilterStorage) {
    // checkNotNull throws a NullPointerException with this message when
    // providesPromotionMapPresenter returns null.
    return Preconditions.checkNotNull(instance.providesPromotionMapPresenter(googleAnalyticsService, loadPromotionUseCase, tokenService, promotionFilterStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
