/*
 * Declares how the profile screens' presenters and use cases are built for injection. Presenter
 * methods ask for use cases and services as parameters, and use-case methods build each use case
 * from an IRestClient, a ThreadExecutor and a PostExecutionThread. The injection graph therefore
 * wires presenters to use cases that this module itself supplies. Every binding carries
 * @PerActivity. Constructor argument order differs between classes, so each method reorders its
 * parameters to fit the constructor it calls.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.home.presenter.TestListPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfileListPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfileMapPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfileNewReviewPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfilePresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfileReviewListPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfilesPresenter;
import com.selviNor.selviNor.application.profiles.usecase.AddProfileReviewUseCase;
import com.selviNor.selviNor.application.profiles.usecase.DeleteProfileReviewUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LikeProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsGalleryUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePhotosUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileReviewsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadUserLikesProfileUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.Provides;

@dagger.Module
public class ProfileModule {

    /**
     * The list presenter combines profile loading, location, analytics, the stored profile filter,
     * the user's own profiles and the token service. LoadProfilesUseCase here is the same binding
     * that the profiles, map and test-list presenters also request.
     */
    @PerActivity
    @Provides
    ProfileListPresenter provideProfileListPresenter(
            LoadProfilesUseCase lpuc,
            GeolocationService geolocationService,
            GoogleAnalyticsService analyticsService,
            ProfileFilterStorage storage,
            LoadMyProfilesUseCase lmpuc,
            TokenService tokenService) {
        // Arguments follow the presenter's constructor order, not the parameter order above.
        // Reordering either side must keep each use case in its matching slot.
        return new ProfileListPresenter(lpuc, geolocationService, analyticsService, storage, lmpuc, tokenService);
    }

    /**
     * Needs only the review-loading use case, which is also injected into ProfilePresenter.
     */
    @PerActivity
    @Provides
    ProfileReviewListPresenter provideProfileReviewListPresenter(
            LoadProfileReviewsUseCase lpruc) {
        return new ProfileReviewListPresenter(lpruc);
    }

    /**
     * Uses the add-review use case, whose own provider below also pulls in analytics.
     */
    @PerActivity
    @Provides
    ProfileNewReviewPresenter provideProfileNewReviewPresenter(
            AddProfileReviewUseCase apruc) {
        return new ProfileNewReviewPresenter(apruc);
    }

    /**
     * Takes the same four dependencies as the test-list presenter at the end of this module, in
     * the same order.
     */
    @PerActivity
    @Provides
    ProfilesPresenter provideProfilesPresenter(
            LoadProfilesUseCase lpuc, GeolocationService geolocationService,
            GoogleAnalyticsService analyticsService,ProfileFilterStorage storage) {
        return new ProfilesPresenter(lpuc, geolocationService, analyticsService,storage);
    }

    /**
     * The widest binding in the module: it needs ten use cases and three services. All but
     * AddToGuestListUserUseCase are bound in this module.
     */
    @PerActivity
    @Provides
    ProfilePresenter provideProfilePresenter(
            TokenService tokenService,
            LoadProfilePhotosUseCase lppuc,
            LoadProfileUseCase lpuc,
            LoadProfileEventsUseCase lpeuc,
            LoadProfileReviewsUseCase lpruc,
            LoadProfileEventsGalleryUseCase lpeguc,
            LoadUserLikesProfileUseCase lulpuc,
            GeolocationService geolocationService,
            GoogleAnalyticsService analyticsService,
            LikeProfileUseCase likeProfileUseCase,
            LoadMyProfilesUseCase
                    lmpuc,
            AddToGuestListUserUseCase atgluuc,
            LoadProfilePromotionUseCase loadProfilePromotionUseCase ) {
        // The constructor expects the user's profiles and like use cases first, then the token
        // service, and the services last. This does not match the parameter order above, so any
        // change must be checked against the constructor position by position.
        return new ProfilePresenter(lmpuc,likeProfileUseCase,tokenService, lpuc, lppuc, lpeuc, lpruc, lpeguc, lulpuc,loadProfilePromotionUseCase,atgluuc,geolocationService, analyticsService);
    }

    /**
     * The map presenter reuses the profile list loader rather than a map-specific use case.
     */
    @PerActivity
    @Provides
    ProfileMapPresenter provideProfileMapPresenter(
            LoadProfilesUseCase lpuc,
            TokenService tokenService,
            GoogleAnalyticsService analyticsService) {
        // Here the token service comes before the loader, the reverse of the parameter order.
        return new ProfileMapPresenter(tokenService, lpuc, analyticsService);
    }

    /**
     * Most use cases here are built as (threadExecutor, postExecutionThread, restClient), even
     * though the parameters list restClient first.
     */
    @PerActivity
    @Provides
    LoadProfilesUseCase provideLoadProfilesUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        // This single binding supplies the list, profiles, map and test-list presenters.
        return new LoadProfilesUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    LoadProfileUseCase provideLoadProfileUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new LoadProfileUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    LoadProfilePhotosUseCase provideLoadProfilePhotosUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new LoadProfilePhotosUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    LoadProfileEventsUseCase provideLoadProfileEventsUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new LoadProfileEventsUseCase(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Shared by the review-list presenter and the single-profile presenter.
     */
    @PerActivity
    @Provides
    LoadProfileReviewsUseCase provideLoadProfileReviewsUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new LoadProfileReviewsUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    LoadProfileEventsGalleryUseCase provideLoadProfileEventsGalleryUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new LoadProfileEventsGalleryUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    LoadUserLikesProfileUseCase provideLoadUserLikesProfileUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new LoadUserLikesProfileUseCase(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Takes analytics in addition to the usual three dependencies, so adding a review can report
     * to analytics.
     */
    @PerActivity
    @Provides
    AddProfileReviewUseCase provideAddProfileReviewUseCase(
            GoogleAnalyticsService analyticsService,
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        // This constructor expects analytics, then the REST client, then the two threading
        // objects, which differs from the load use cases above.
        return new AddProfileReviewUseCase(analyticsService, restClient,threadExecutor, postExecutionThread);
    }

    /**
     * Follows the same REST-client-first constructor order as the add and like use cases, but
     * without analytics.
     */
    @PerActivity
    @Provides
    DeleteProfileReviewUseCase provideDeleteProfileReviewUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        // The REST client comes before the threading objects here, so this call does not use the
        // load use cases' constructor order.
        return new DeleteProfileReviewUseCase(restClient,threadExecutor, postExecutionThread);
    }

    /**
     * Injected into both the list presenter and the single-profile presenter.
     */
    @PerActivity
    @Provides
    LoadMyProfilesUseCase provideLoadMyProfilesUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new LoadMyProfilesUseCase(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Like adding a review, liking a profile also gets the analytics service.
     */
    @PerActivity
    @Provides
    LikeProfileUseCase provideLikeProfileUseCase(
            GoogleAnalyticsService analyticsService,
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        // Uses the analytics, REST client, executor, post-thread order, the same as
        // AddProfileReviewUseCase.
        return new LikeProfileUseCase(analyticsService, restClient,threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    LoadProfilePromotionUseCase provideLoadProfilePromotionUseCase(
            IRestClient restClient,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new LoadProfilePromotionUseCase(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Built from the same inputs as ProfilesPresenter, including the shared profile loader and
     * filter storage.
     */
    @PerActivity
    @Provides
    TestListPresenter provideTestListPresenter(LoadProfilesUseCase lpuc, GeolocationService geolocationService,
                                                      GoogleAnalyticsService analyticsService,ProfileFilterStorage storage) {
        return new TestListPresenter(lpuc, geolocationService, analyticsService,storage);

    }
}
