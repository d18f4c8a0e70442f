/*
 * Supplies PromotionsPresenter values by resolving three providers (analytics, promotions loading
 * and filter storage) and passing the results to PromotionModule.providesPromotionsPresenter.
 * get() hands the stored fields to provideInstance, which resolves them and calls
 * proxyProvidesPromotionsPresenter to invoke the module and reject null. Nothing is cached here,
 * so each get() call reaches the providers and the module method again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.promotions.presenter.PromotionsPresenter;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are final and set only by the constructor, so the factory can be reused across requests.
 */
public final class PromotionModule_ProvidesPromotionsPresenterFactory implements Factory<PromotionsPresenter> {
  private final PromotionModule module;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  /**
   * Holds the LoadPromotionsUseCase provider despite its singular field name.
   */
  private final Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider;

  private final Provider<PromotionFilterStorage> promotionFilterStorageProvider;

  public PromotionModule_ProvidesPromotionsPresenterFactory(PromotionModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    // Only stores references; no provider is called until get().
    this.module = module;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.loadPromotionUseCaseProvider = loadPromotionUseCaseProvider;
    this.promotionFilterStorageProvider = promotionFilterStorageProvider;
  }

  @Override
  public PromotionsPresenter get() {
    // Delegates to the static path so both entry points share one construction sequence.
    return provideInstance(module, googleAnalyticsServiceProvider, loadPromotionUseCaseProvider, promotionFilterStorageProvider);
  }

  public static PromotionsPresenter provideInstance(PromotionModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    // Providers are resolved in argument order; an exception from one prevents the later ones from
    // being called.
    return proxyProvidesPromotionsPresenter(module, googleAnalyticsServiceProvider.get(), loadPromotionUseCaseProvider.get(), promotionFilterStorageProvider.get());
  }

  public static PromotionModule_ProvidesPromotionsPresenterFactory create(PromotionModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    // Plain constructor wrapper with no validation.
    return new PromotionModule_ProvidesPromotionsPresenterFactory(module, googleAnalyticsServiceProvider, loadPromotionUseCaseProvider, promotionFilterStorageProvider);
  }

  public static PromotionsPresenter proxyProvidesPromotionsPresenter(PromotionModule instance,
      GoogleAnalyticsService googleAnalyticsService, LoadPromotionsUseCase loadPromotionUseCase,
      PromotionFilterStorage promotionFilterStorage) {
    // A null from the module triggers a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.providesPromotionsPresenter(googleAnalyticsService, loadPromotionUseCase, promotionFilterStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
