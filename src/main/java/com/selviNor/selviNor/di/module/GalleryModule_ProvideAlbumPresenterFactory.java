/*
 * Lets the dependency graph create an AlbumPresenter by adapting
 * GalleryModule.provideAlbumPresenter to Dagger's Factory interface. The constructor stores the
 * module and four Providers: album photos, album and event use cases, plus the analytics service.
 * get() passes them to provideInstance, which takes one value from each Provider and calls
 * proxyProvideAlbumPresenter. That method calls the module, whose constructor call puts the event
 * use case ahead of the album use case, and rejects a null presenter.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.album.presenter.AlbumPresenter;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumPhotosUseCase;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_ProvideAlbumPresenterFactory implements Factory<AlbumPresenter> {
  private final GalleryModule module;

  /**
   * Each Provider is resolved only when get() runs, so building this factory does not yet
   * construct any use case.
   */
  private final Provider<LoadAlbumPhotosUseCase> loadAlbumPhotosUseCaseProvider;

  private final Provider<LoadAlbumUseCase> loadAlbumUseCaseProvider;

  private final Provider<LoadEventUseCase> loadEventUseCaseProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  public GalleryModule_ProvideAlbumPresenterFactory(
      GalleryModule module,
      Provider<LoadAlbumPhotosUseCase> loadAlbumPhotosUseCaseProvider,
      Provider<LoadAlbumUseCase> loadAlbumUseCaseProvider,
      Provider<LoadEventUseCase> loadEventUseCaseProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    this.module = module;
    this.loadAlbumPhotosUseCaseProvider = loadAlbumPhotosUseCaseProvider;
    this.loadAlbumUseCaseProvider = loadAlbumUseCaseProvider;
    this.loadEventUseCaseProvider = loadEventUseCaseProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
  }

  @Override
  public AlbumPresenter get() {
    // Holds no presenter between calls; every call repeats the Provider lookups and the module
    // call.
    return provideInstance(
        module,
        loadAlbumPhotosUseCaseProvider,
        loadAlbumUseCaseProvider,
        loadEventUseCaseProvider,
        googleAnalyticsServiceProvider);
  }

  public static AlbumPresenter provideInstance(
      GalleryModule module,
      Provider<LoadAlbumPhotosUseCase> loadAlbumPhotosUseCaseProvider,
      Provider<LoadAlbumUseCase> loadAlbumUseCaseProvider,
      Provider<LoadEventUseCase> loadEventUseCaseProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    // Arguments are evaluated left to right: photos use case, album use case, event use case, then
    // analytics. A Provider that throws stops the chain before the module runs.
    return proxyProvideAlbumPresenter(
        module,
        loadAlbumPhotosUseCaseProvider.get(),
        loadAlbumUseCaseProvider.get(),
        loadEventUseCaseProvider.get(),
        googleAnalyticsServiceProvider.get());
  }

  public static GalleryModule_ProvideAlbumPresenterFactory create(
      GalleryModule module,
      Provider<LoadAlbumPhotosUseCase> loadAlbumPhotosUseCaseProvider,
      Provider<LoadAlbumUseCase> loadAlbumUseCaseProvider,
      Provider<LoadEventUseCase> loadEventUseCaseProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    return new GalleryModule_ProvideAlbumPresenterFactory(
        module,
        loadAlbumPhotosUseCaseProvider,
        loadAlbumUseCaseProvider,
        loadEventUseCaseProvider,
        googleAnalyticsServiceProvider);
  }

  public static AlbumPresenter proxyProvideAlbumPresenter(
      GalleryModule module,
      LoadAlbumPhotosUseCase loadAlbumPhotosUseCase,
      LoadAlbumUseCase loadAlbumUseCase,
      LoadEventUseCase loadEventUseCase,
      GoogleAnalyticsService googleAnalyticsService) {
    // The order here follows the module method's parameters (photos, album, event, analytics), not
    // the presenter constructor's order. Preconditions.checkNotNull throws a NullPointerException
    // with the message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAlbumPresenter(
            loadAlbumPhotosUseCase,
            loadAlbumUseCase,
            loadEventUseCase,
            googleAnalyticsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
