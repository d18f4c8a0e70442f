/*
 * Builds a PromotionListPresenter on request by resolving a GoogleAnalyticsService, a
 * LoadPromotionsUseCase, a PromotionFilterStorage and a LoadProfilePromotionUseCase and passing
 * them to PromotionModule.providePromotionListPresenter. get() passes the stored module and
 * providers to the static provideInstance. provideInstance calls each provider and forwards the
 * results to proxyProvidePromotionListPresenter, which makes the module call and null check. No
 * instance is kept in this class, so every get() resolves all four providers and calls the module
 * again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.promotions.presenter.PromotionListPresenter;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Acts as a Factory, so it can stand in anywhere a Provider<PromotionListPresenter> is expected.
 */
public final class PromotionModule_ProvidePromotionListPresenterFactory implements Factory<PromotionListPresenter> {
  private final PromotionModule module;
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;
  /**
   * Typed for LoadPromotionsUseCase, the same binding PromotionModule also gives to the promotions
   * and map presenters.
   */
  private final Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider;
  private final Provider<PromotionFilterStorage> promotionFilterStorageProvider;
  private final Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider;

  /**
   * Only stores references; the providers are first called inside get().
   */
  public PromotionModule_ProvidePromotionListPresenterFactory(PromotionModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider,
      Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider) {
    this.module = module;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.loadPromotionUseCaseProvider = loadPromotionUseCaseProvider;
    this.promotionFilterStorageProvider = promotionFilterStorageProvider;
    this.loadProfilePromotionUseCaseProvider = loadProfilePromotionUseCaseProvider;
  }

  @Override
  public PromotionListPresenter get() {
    // Every call goes back through provideInstance, so a fresh set of provider lookups happens
    // each time.
    return provideInstance(module, googleAnalyticsServiceProvider, loadPromotionUseCaseProvider, promotionFilterStorageProvider, loadProfilePromotionUseCaseProvider);
  }

  public static PromotionListPresenter provideInstance(PromotionModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider,
      Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider) {
    // Arguments are evaluated left to right, so analytics is resolved first and
    // LoadProfilePromotionUseCase last; a throwing provider stops the build before the module is
    // reached.
    return proxyProvidePromotionListPresenter(module, googleAnalyticsServiceProvider.get(), loadPromotionUseCaseProvider.get(), promotionFilterStorageProvider.get(), loadProfilePromotionUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same module and four providers.
   */
  public static PromotionModule_ProvidePromotionListPresenterFactory create(PromotionModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPromotionsUseCase> loadPromotionUseCaseProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider,
      Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider) {
    return new PromotionModule_ProvidePromotionListPresenterFactory(module, googleAnalyticsServiceProvider, loadPromotionUseCaseProvider, promotionFilterStorageProvider, loadProfilePromotionUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the four objects skip the providers and call the module
   * directly, still with the null check.
   */
  public static PromotionListPresenter proxyProvidePromotionListPresenter(PromotionModule instance,
      GoogleAnalyticsService googleAnalyticsService,
      LoadPromotionsUseCase loadPromotionUseCase, PromotionFilterStorage promotionFilterStorage,
      LoadProfilePromotionUseCase loadProfilePromotionUseCase) {
    // checkNotNull raises a NullPointerException with this message if
    // providePromotionListPresenter returns null.
    return Preconditions.checkNotNull(instance.providePromotionListPresenter(googleAnalyticsService, loadPromotionUseCase, promotionFilterStorage, loadProfilePromotionUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
