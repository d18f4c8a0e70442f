/*
 * Supplies PromotionPresenter values by gathering six dependencies from their providers and
 * passing them to PromotionModule.providesPromotionPresenter. get() is the entry point the
 * component uses; it hands the stored fields to provideInstance, which resolves the providers and
 * calls proxyProvidesPromotionPresenter to invoke the module and check the result. Nothing is
 * cached in this class, so every get() call resolves the providers again and calls the module
 * method again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileUseCase;
import com.selviNor.selviNor.application.promotions.presenter.PromotionPresenter;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionUseCase;
import com.selviNor.selviNor.application.promotions.usecase.PickPromotionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are set once in the constructor and never reassigned, so one factory object can serve
 * any number of get() calls.
 */
public final class PromotionModule_ProvidesPromotionPresenterFactory implements Factory<PromotionPresenter> {
  /**
   * Module whose providesPromotionPresenter does the real construction; this class only collects
   * the arguments for it.
   */
  private final PromotionModule module;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<PickPromotionUseCase> pickPromotionUseCaseProvider;

  private final Provider<LoadPromotionUseCase> loadPromotionUseCaseProvider;

  private final Provider<PromotionFilterStorage> promotionFilterStorageProvider;

  private final Provider<LoadProfileUseCase> loadProfileUseCaseProvider;

  public PromotionModule_ProvidesPromotionPresenterFactory(PromotionModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<PickPromotionUseCase> pickPromotionUseCaseProvider,
      Provider<LoadPromotionUseCase> loadPromotionUseCaseProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider,
      Provider<LoadProfileUseCase> loadProfileUseCaseProvider) {
    // Providers are stored without being called, so no dependency is created until get() runs.
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.pickPromotionUseCaseProvider = pickPromotionUseCaseProvider;
    this.loadPromotionUseCaseProvider = loadPromotionUseCaseProvider;
    this.promotionFilterStorageProvider = promotionFilterStorageProvider;
    this.loadProfileUseCaseProvider = loadProfileUseCaseProvider;
  }

  @Override
  public PromotionPresenter get() {
    // Routes through the static path with the stored fields, so get() and a direct provideInstance
    // call behave identically.
    return provideInstance(module, tokenServiceProvider, googleAnalyticsServiceProvider, pickPromotionUseCaseProvider, loadPromotionUseCaseProvider, promotionFilterStorageProvider, loadProfileUseCaseProvider);
  }

  public static PromotionPresenter provideInstance(PromotionModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<PickPromotionUseCase> pickPromotionUseCaseProvider,
      Provider<LoadPromotionUseCase> loadPromotionUseCaseProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider,
      Provider<LoadProfileUseCase> loadProfileUseCaseProvider) {
    // Each provider is resolved here, left to right in parameter order from the token service to
    // the profile loader; if one throws, the providers after it are not called and no presenter is
    // built.
    return proxyProvidesPromotionPresenter(module, tokenServiceProvider.get(), googleAnalyticsServiceProvider.get(), pickPromotionUseCaseProvider.get(), loadPromotionUseCaseProvider.get(), promotionFilterStorageProvider.get(), loadProfileUseCaseProvider.get());
  }

  public static PromotionModule_ProvidesPromotionPresenterFactory create(PromotionModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<PickPromotionUseCase> pickPromotionUseCaseProvider,
      Provider<LoadPromotionUseCase> loadPromotionUseCaseProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider,
      Provider<LoadProfileUseCase> loadProfileUseCaseProvider) {
    // Static wrapper around the constructor; it does no checks on the providers it receives.
    return new PromotionModule_ProvidesPromotionPresenterFactory(module, tokenServiceProvider, googleAnalyticsServiceProvider, pickPromotionUseCaseProvider, loadPromotionUseCaseProvider, promotionFilterStorageProvider, loadProfileUseCaseProvider);
  }

  public static PromotionPresenter proxyProvidesPromotionPresenter(PromotionModule instance,
      TokenService tokenService, GoogleAnalyticsService googleAnalyticsService,
      PickPromotionUseCase pickPromotionUseCase, LoadPromotionUseCase loadPromotionUseCase,
      PromotionFilterStorage promotionFilterStorage, LoadProfileUseCase loadProfileUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a null presenter fails here rather than being injected into callers.
    return Preconditions.checkNotNull(instance.providesPromotionPresenter(tokenService, googleAnalyticsService, pickPromotionUseCase, loadPromotionUseCase, promotionFilterStorage, loadProfileUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
