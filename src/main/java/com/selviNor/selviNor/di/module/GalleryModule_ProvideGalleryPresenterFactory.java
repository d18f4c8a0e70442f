/*
 * Builds a GalleryPresenter for the dependency graph by delegating to
 * GalleryModule.provideGalleryPresenter through Dagger's Factory interface. It holds the module
 * and seven Providers: three use cases (gallery, profile events gallery, user event galleries),
 * the filter storage, and the token, geolocation and analytics services. get() passes all of them
 * to provideInstance, which resolves each once per call and hands the values to
 * proxyProvideGalleryPresenter. That method calls the module and converts a null result into a
 * NullPointerException. The argument order is the same at every step, so a new dependency must be
 * added in the same position in the fields, constructor, create, provideInstance, proxy and module
 * method.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;
import com.selviNor.selviNor.application.album.presenter.GalleryPresenter;
import com.selviNor.selviNor.application.album.usecase.LoadGalleryUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsGalleryUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserEventGalleriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_ProvideGalleryPresenterFactory implements Factory<GalleryPresenter> {
  private final GalleryModule module;

  /**
   * The three use-case Providers come first and the storage and services after, matching the
   * module method's parameter order.
   */
  private final Provider<LoadGalleryUseCase> loadGalleryUseCaseProvider;

  private final Provider<LoadProfileEventsGalleryUseCase> loadProfileEventsGalleryUseCaseProvider;

  private final Provider<LoadUserEventGalleriesUseCase> loadUserEventGalleriesUseCaseProvider;

  /**
   * Filter storage is obtained through a Provider like the services, so this factory never decides
   * how many storage instances exist.
   */
  private final Provider<GalleryFilterStorage> galleryFilterStorageProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<GeolocationService> geolocationServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  public GalleryModule_ProvideGalleryPresenterFactory(
      GalleryModule module,
      Provider<LoadGalleryUseCase> loadGalleryUseCaseProvider,
      Provider<LoadProfileEventsGalleryUseCase> loadProfileEventsGalleryUseCaseProvider,
      Provider<LoadUserEventGalleriesUseCase> loadUserEventGalleriesUseCaseProvider,
      Provider<GalleryFilterStorage> galleryFilterStorageProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    this.module = module;
    this.loadGalleryUseCaseProvider = loadGalleryUseCaseProvider;
    this.loadProfileEventsGalleryUseCaseProvider = loadProfileEventsGalleryUseCaseProvider;
    this.loadUserEventGalleriesUseCaseProvider = loadUserEventGalleriesUseCaseProvider;
    this.galleryFilterStorageProvider = galleryFilterStorageProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.geolocationServiceProvider = geolocationServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
  }

  @Override
  public GalleryPresenter get() {
    // The factory keeps no presenter. Each call resolves all seven Providers and calls the module
    // again, so any reuse must come from those Providers or from the module.
    return provideInstance(
        module,
        loadGalleryUseCaseProvider,
        loadProfileEventsGalleryUseCaseProvider,
        loadUserEventGalleriesUseCaseProvider,
        galleryFilterStorageProvider,
        tokenServiceProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider);
  }

  public static GalleryPresenter provideInstance(
      GalleryModule module,
      Provider<LoadGalleryUseCase> loadGalleryUseCaseProvider,
      Provider<LoadProfileEventsGalleryUseCase> loadProfileEventsGalleryUseCaseProvider,
      Provider<LoadUserEventGalleriesUseCase> loadUserEventGalleriesUseCaseProvider,
      Provider<GalleryFilterStorage> galleryFilterStorageProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    // The seven Provider.get() calls run left to right in the listed order. If, say, the
    // geolocation Provider throws, the token service has already been obtained but the analytics
    // service has not, and the module is never called.
    return proxyProvideGalleryPresenter(
        module,
        loadGalleryUseCaseProvider.get(),
        loadProfileEventsGalleryUseCaseProvider.get(),
        loadUserEventGalleriesUseCaseProvider.get(),
        galleryFilterStorageProvider.get(),
        tokenServiceProvider.get(),
        geolocationServiceProvider.get(),
        googleAnalyticsServiceProvider.get());
  }

  /**
   * Builds the factory without resolving any Provider, so creating it has no effect on the
   * dependency graph until get() is first called.
   */
  public static GalleryModule_ProvideGalleryPresenterFactory create(
      GalleryModule module,
      Provider<LoadGalleryUseCase> loadGalleryUseCaseProvider,
      Provider<LoadProfileEventsGalleryUseCase> loadProfileEventsGalleryUseCaseProvider,
      Provider<LoadUserEventGalleriesUseCase> loadUserEventGalleriesUseCaseProvider,
      Provider<GalleryFilterStorage> galleryFilterStorageProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    return new GalleryModule_ProvideGalleryPresenterFactory(
        module,
        loadGalleryUseCaseProvider,
        loadProfileEventsGalleryUseCaseProvider,
        loadUserEventGalleriesUseCaseProvider,
        galleryFilterStorageProvider,
        tokenServiceProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider);
  }

  public static GalleryPresenter proxyProvideGalleryPresenter(
      GalleryModule module,
      LoadGalleryUseCase loadGalleryUseCase,
      LoadProfileEventsGalleryUseCase loadProfileEventsGalleryUseCase,
      LoadUserEventGalleriesUseCase loadUserEventGalleriesUseCase,
      GalleryFilterStorage galleryFilterStorage,
      TokenService tokenService,
      GeolocationService geolocationService,
      GoogleAnalyticsService googleAnalyticsService) {
    // The arguments reach the module unchanged and in order, and the module passes them to the
    // GalleryPresenter constructor in that same order. A null return triggers a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideGalleryPresenter(
            loadGalleryUseCase,
            loadProfileEventsGalleryUseCase,
            loadUserEventGalleriesUseCase,
            galleryFilterStorage,
            tokenService,
            geolocationService,
            googleAnalyticsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
