/*
 * Tells the dependency graph how to build the gallery and album presenters and four use cases that
 * rely on the rest client. The two presenter methods receive ready-built use cases and services as
 * parameters and pass them straight to the presenter constructors. The four use-case methods each
 * wrap the same three collaborators: a thread executor, a post-execution thread and the rest
 * client. AlbumPresenter also needs a LoadEventUseCase, and EventModule.provideLoadEventUseCase
 * can supply one. Every method carries @PerActivity alongside @Provides.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;
import com.selviNor.selviNor.application.album.presenter.AlbumPresenter;
import com.selviNor.selviNor.application.album.presenter.GalleryPresenter;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumPhotosUseCase;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumUseCase;
import com.selviNor.selviNor.application.album.usecase.LoadGalleryUseCase;
import com.selviNor.selviNor.application.album.usecase.LoadPhotoUseCase;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.LoadEventUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsGalleryUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserEventGalleriesUseCase;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.Module;
import dagger.Provides;

/**
 * The provider methods are package-private; that is enough for the factory classes in this
 * package, which call them directly.
 */
@Module
public class GalleryModule {

    /**
     * The seven dependencies reach the GalleryPresenter constructor in the same order as the
     * parameters, so adding or reordering one means changing both lists and the matching factory.
     */
    @Provides
    @PerActivity
    GalleryPresenter provideGalleryPresenter(LoadGalleryUseCase loadGalleryUseCase,
                                             LoadProfileEventsGalleryUseCase loadProfileEventsGalleryUseCase,
                                             LoadUserEventGalleriesUseCase loadUserEventGalleriesUseCase,
                                             GalleryFilterStorage galleryFilterStorage,
                                             TokenService tokenService,
                                             GeolocationService geolocationService,
                                             GoogleAnalyticsService googleAnalyticsService){
        return new GalleryPresenter(loadGalleryUseCase,
                loadProfileEventsGalleryUseCase,
                loadUserEventGalleriesUseCase,
                galleryFilterStorage,
                tokenService,
                geolocationService,
                googleAnalyticsService);
    }


    @Provides
    @PerActivity
    AlbumPresenter provideAlbumPresenter(LoadAlbumPhotosUseCase loadAlbumPhotosUseCase,
                                         LoadAlbumUseCase loadAlbumUseCase,
                                         LoadEventUseCase loadEventUseCase,
                                         GoogleAnalyticsService googleAnalyticsService){
        // The constructor takes the event use case before the album use case, unlike this method's
        // parameter order. The two parameters have different types, so the compiler checks that
        // they match.
        return new AlbumPresenter(loadAlbumPhotosUseCase, loadEventUseCase, loadAlbumUseCase, googleAnalyticsService);
    }


    /**
     * Each use-case method lists the rest client first. The constructors, however, take the
     * executor and post-execution thread first and the rest client last, so the arguments are
     * reordered at every call below.
     */
    @Provides
    @PerActivity
    LoadGalleryUseCase provideLoadGalleryUseCase(IRestClient restClient,
                                                 ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread) {
        return new LoadGalleryUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @Provides
    @PerActivity
    LoadAlbumPhotosUseCase provideLoadAlbumPhotosUseCase(IRestClient restClient,
                                                 ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread) {
        return new LoadAlbumPhotosUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @Provides
    @PerActivity
    LoadAlbumUseCase provideLoadAlbumUseCase(IRestClient restClient,
                                                         ThreadExecutor threadExecutor,
                                                         PostExecutionThread postExecutionThread) {
        return new LoadAlbumUseCase(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Follows the same three-collaborator pattern as the other use-case methods, building a
     * LoadPhotoUseCase.
     */
    @Provides
    @PerActivity
    LoadPhotoUseCase providePhotoUseCase(IRestClient restClient,
                                                 ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread) {
        return new LoadPhotoUseCase(threadExecutor, postExecutionThread, restClient);
    }
}
