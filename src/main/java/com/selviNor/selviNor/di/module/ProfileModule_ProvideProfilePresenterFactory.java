/*
 * Hands ProfilePresenter objects to the dependency graph by gathering thirteen dependencies and
 * passing them to ProfileModule.provideProfilePresenter. The dependencies are the token,
 * geolocation and analytics services plus ten use cases for loading a profile, its photos, events,
 * event gallery, reviews, promotion and likes, for liking it, for loading the user's own profiles
 * and for adding to a guest list. A factory instance holds the module and one Provider per
 * dependency. Each get() resolves every provider in a fixed order and forwards the results, then
 * rejects a null presenter. The static provideInstance and proxyProvideProfilePresenter split
 * those two steps, so they can be used with providers or with ready-made objects.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.profiles.presenter.ProfilePresenter;
import com.selviNor.selviNor.application.profiles.usecase.LikeProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsGalleryUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePhotosUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileReviewsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadUserLikesProfileUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  /**
   * Module whose provideProfilePresenter does the real construction; the same reference serves
   * every get().
   */
  private final ProfileModule module;

  /**
   * The fields below keep Providers rather than resolved objects, so each dependency is fetched
   * only when get() is called, not when the factory is built.
   */
  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<LoadProfilePhotosUseCase> loadProfilePhotosUseCaseProvider;

  private final Provider<LoadProfileUseCase> loadProfileUseCaseProvider;

  private final Provider<LoadProfileEventsUseCase> loadProfileEventsUseCaseProvider;

  private final Provider<LoadProfileReviewsUseCase> loadProfileReviewsUseCaseProvider;

  private final Provider<LoadProfileEventsGalleryUseCase> loadProfileEventsGalleryUseCaseProvider;

  private final Provider<LoadUserLikesProfileUseCase> loadUserLikesProfileUseCaseProvider;

  private final Provider<GeolocationService> geolocationServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<LikeProfileUseCase> likeProfileUseCaseProvider;

  private final Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider;

  private final Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider;

  private final Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider;

  /**
   * The thirteen providers must be passed in this exact parameter order; every one is stored as
   * given, with no null check, so a null argument surfaces as a NullPointerException on the first
   * get() rather than here.
   */
  public ProfileModule_ProvideProfilePresenterFactory(ProfileModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<LoadProfilePhotosUseCase> loadProfilePhotosUseCaseProvider,
      Provider<LoadProfileUseCase> loadProfileUseCaseProvider,
      Provider<LoadProfileEventsUseCase> loadProfileEventsUseCaseProvider,
      Provider<LoadProfileReviewsUseCase> loadProfileReviewsUseCaseProvider,
      Provider<LoadProfileEventsGalleryUseCase> loadProfileEventsGalleryUseCaseProvider,
      Provider<LoadUserLikesProfileUseCase> loadUserLikesProfileUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LikeProfileUseCase> likeProfileUseCaseProvider,
      Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
    this.loadProfilePhotosUseCaseProvider = loadProfilePhotosUseCaseProvider;
    this.loadProfileUseCaseProvider = loadProfileUseCaseProvider;
    this.loadProfileEventsUseCaseProvider = loadProfileEventsUseCaseProvider;
    this.loadProfileReviewsUseCaseProvider = loadProfileReviewsUseCaseProvider;
    this.loadProfileEventsGalleryUseCaseProvider = loadProfileEventsGalleryUseCaseProvider;
    this.loadUserLikesProfileUseCaseProvider = loadUserLikesProfileUseCaseProvider;
    this.geolocationServiceProvider = geolocationServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.likeProfileUseCaseProvider = likeProfileUseCaseProvider;
    this.loadMyProfilesUseCaseProvider = loadMyProfilesUseCaseProvider;
    this.addToGuestListUserUseCaseProvider = addToGuestListUserUseCaseProvider;
    this.loadProfilePromotionUseCaseProvider = loadProfilePromotionUseCaseProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Forwards the module and all thirteen stored providers to the static provideInstance, so both
    // paths run the same code; nothing is cached, and each call resolves every provider and calls
    // the module again.
    return provideInstance(module, tokenServiceProvider, loadProfilePhotosUseCaseProvider, loadProfileUseCaseProvider, loadProfileEventsUseCaseProvider, loadProfileReviewsUseCaseProvider, loadProfileEventsGalleryUseCaseProvider, loadUserLikesProfileUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, likeProfileUseCaseProvider, loadMyProfilesUseCaseProvider, addToGuestListUserUseCaseProvider, loadProfilePromotionUseCaseProvider);
  }

  /**
   * Takes providers rather than objects so that resolving them happens here, right before the
   * module call.
   */
  public static ProfilePresenter provideInstance(ProfileModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<LoadProfilePhotosUseCase> loadProfilePhotosUseCaseProvider,
      Provider<LoadProfileUseCase> loadProfileUseCaseProvider,
      Provider<LoadProfileEventsUseCase> loadProfileEventsUseCaseProvider,
      Provider<LoadProfileReviewsUseCase> loadProfileReviewsUseCaseProvider,
      Provider<LoadProfileEventsGalleryUseCase> loadProfileEventsGalleryUseCaseProvider,
      Provider<LoadUserLikesProfileUseCase> loadUserLikesProfileUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LikeProfileUseCase> likeProfileUseCaseProvider,
      Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider) {
    // Java evaluates these arguments left to right, so tokenServiceProvider is asked first and
    // loadProfilePromotionUseCaseProvider last. If, for example, the seventh provider
    // (loadUserLikesProfileUseCaseProvider) throws, the six already resolved are discarded, the
    // remaining six are never asked, and no presenter is built.
    return proxyProvideProfilePresenter(module, tokenServiceProvider.get(), loadProfilePhotosUseCaseProvider.get(), loadProfileUseCaseProvider.get(), loadProfileEventsUseCaseProvider.get(), loadProfileReviewsUseCaseProvider.get(), loadProfileEventsGalleryUseCaseProvider.get(), loadUserLikesProfileUseCaseProvider.get(), geolocationServiceProvider.get(), googleAnalyticsServiceProvider.get(), likeProfileUseCaseProvider.get(), loadMyProfilesUseCaseProvider.get(), addToGuestListUserUseCaseProvider.get(), loadProfilePromotionUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same fourteen arguments in the same order; a
   * factory built here behaves exactly like one built with new.
   */
  public static ProfileModule_ProvideProfilePresenterFactory create(ProfileModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<LoadProfilePhotosUseCase> loadProfilePhotosUseCaseProvider,
      Provider<LoadProfileUseCase> loadProfileUseCaseProvider,
      Provider<LoadProfileEventsUseCase> loadProfileEventsUseCaseProvider,
      Provider<LoadProfileReviewsUseCase> loadProfileReviewsUseCaseProvider,
      Provider<LoadProfileEventsGalleryUseCase> loadProfileEventsGalleryUseCaseProvider,
      Provider<LoadUserLikesProfileUseCase> loadUserLikesProfileUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LikeProfileUseCase> likeProfileUseCaseProvider,
      Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider) {
    // The argument order here must match the constructor's parameter list; because every parameter
    // has a distinct type, swapping two of them fails to compile instead of storing a provider in
    // the wrong field.
    return new ProfileModule_ProvideProfilePresenterFactory(module, tokenServiceProvider, loadProfilePhotosUseCaseProvider, loadProfileUseCaseProvider, loadProfileEventsUseCaseProvider, loadProfileReviewsUseCaseProvider, loadProfileEventsGalleryUseCaseProvider, loadUserLikesProfileUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, likeProfileUseCaseProvider, loadMyProfilesUseCaseProvider, addToGuestListUserUseCaseProvider, loadProfilePromotionUseCaseProvider);
  }

  /**
   * Accepts already-resolved dependencies, so the module method can be called with objects
   * obtained some other way, bypassing the providers.
   */
  public static ProfilePresenter proxyProvideProfilePresenter(ProfileModule instance,
      TokenService tokenService, LoadProfilePhotosUseCase loadProfilePhotosUseCase,
      LoadProfileUseCase loadProfileUseCase, LoadProfileEventsUseCase loadProfileEventsUseCase,
      LoadProfileReviewsUseCase loadProfileReviewsUseCase,
      LoadProfileEventsGalleryUseCase loadProfileEventsGalleryUseCase,
      LoadUserLikesProfileUseCase loadUserLikesProfileUseCase,
      GeolocationService geolocationService, GoogleAnalyticsService googleAnalyticsService,
      LikeProfileUseCase likeProfileUseCase, LoadMyProfilesUseCase loadMyProfilesUseCase,
      AddToGuestListUserUseCase addToGuestListUserUseCase,
      LoadProfilePromotionUseCase loadProfilePromotionUseCase) {
    // Passes the dependencies through unchanged, in the module method's parameter order, and
    // checks the result. A null presenter makes checkNotNull throw NullPointerException with this
    // message, so callers of get() can rely on a non-null return.
    return Preconditions.checkNotNull(instance.provideProfilePresenter(tokenService, loadProfilePhotosUseCase, loadProfileUseCase, loadProfileEventsUseCase, loadProfileReviewsUseCase, loadProfileEventsGalleryUseCase, loadUserLikesProfileUseCase, geolocationService, googleAnalyticsService, likeProfileUseCase, loadMyProfilesUseCase, addToGuestListUserUseCase, loadProfilePromotionUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
