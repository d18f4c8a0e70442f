/*
 * Builds an EventPresenter from ten dependencies: a token service, seven use cases (guest-list,
 * profile-promotion, event, event-user-information, event-users and like-profile), plus
 * geolocation, analytics and tag storage. The factory keeps the EventModule and one Provider per
 * dependency. Its get() hands them to provideInstance, which resolves each provider in turn.
 * provideInstance passes the results to proxyProvideEventPresenter, which calls
 * EventModule.provideEventPresenter and rejects a null result with a NullPointerException. Callers
 * with providers can call provideInstance, and callers with resolved objects can call the proxy,
 * without any factory instance.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.events.presenter.EventPresenter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUserInformationUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUsersUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LikeProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideEventPresenterFactory implements Factory<EventPresenter> {
  /**
   * This one EventModule receives every provideEventPresenter call made through this factory.
   */
  private final EventModule module;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider;

  private final Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider;

  private final Provider<LoadEventUseCase> loadEventUseCaseProvider;

  /**
   * Supplies a LoadEventUserInformationUseCase, which reaches the module method as its fifth
   * argument, loadEventUserUseCase. It is separate from loadEventUsersUseCaseProvider, which
   * supplies a LoadEventUsersUseCase.
   */
  private final Provider<LoadEventUserInformationUseCase> loadEventUserUseCaseProvider;

  private final Provider<LoadEventUsersUseCase> loadEventUsersUseCaseProvider;

  private final Provider<LikeProfileUseCase> likeProfileUseCaseProvider;

  private final Provider<GeolocationService> geolocationServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<TagStorage> tagStorageProvider;

  /**
   * Only stores references; no provider is called and nothing is null-checked until get() runs.
   */
  public EventModule_ProvideEventPresenterFactory(
      EventModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider,
      Provider<LoadEventUseCase> loadEventUseCaseProvider,
      Provider<LoadEventUserInformationUseCase> loadEventUserUseCaseProvider,
      Provider<LoadEventUsersUseCase> loadEventUsersUseCaseProvider,
      Provider<LikeProfileUseCase> likeProfileUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<TagStorage> tagStorageProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
    this.addToGuestListUserUseCaseProvider = addToGuestListUserUseCaseProvider;
    this.loadProfilePromotionUseCaseProvider = loadProfilePromotionUseCaseProvider;
    this.loadEventUseCaseProvider = loadEventUseCaseProvider;
    this.loadEventUserUseCaseProvider = loadEventUserUseCaseProvider;
    this.loadEventUsersUseCaseProvider = loadEventUsersUseCaseProvider;
    this.likeProfileUseCaseProvider = likeProfileUseCaseProvider;
    this.geolocationServiceProvider = geolocationServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.tagStorageProvider = tagStorageProvider;
  }

  /**
   * Resolves all ten providers on every call and calls the module method once; whether repeated
   * calls share objects depends only on those providers and the module.
   */
  @Override
  public EventPresenter get() {
    return provideInstance(
        module,
        tokenServiceProvider,
        addToGuestListUserUseCaseProvider,
        loadProfilePromotionUseCaseProvider,
        loadEventUseCaseProvider,
        loadEventUserUseCaseProvider,
        loadEventUsersUseCaseProvider,
        likeProfileUseCaseProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider,
        tagStorageProvider);
  }

  public static EventPresenter provideInstance(
      EventModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider,
      Provider<LoadEventUseCase> loadEventUseCaseProvider,
      Provider<LoadEventUserInformationUseCase> loadEventUserUseCaseProvider,
      Provider<LoadEventUsersUseCase> loadEventUsersUseCaseProvider,
      Provider<LikeProfileUseCase> likeProfileUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<TagStorage> tagStorageProvider) {
    // Java evaluates these ten get() calls left to right, from the token service to tag storage;
    // an exception in one skips the rest, and the presenter is never built. The order here, in the
    // fields and in the module method must stay aligned. Because every type is distinct, a
    // mismatch is a compile error rather than a silent swap.
    return proxyProvideEventPresenter(
        module,
        tokenServiceProvider.get(),
        addToGuestListUserUseCaseProvider.get(),
        loadProfilePromotionUseCaseProvider.get(),
        loadEventUseCaseProvider.get(),
        loadEventUserUseCaseProvider.get(),
        loadEventUsersUseCaseProvider.get(),
        likeProfileUseCaseProvider.get(),
        geolocationServiceProvider.get(),
        googleAnalyticsServiceProvider.get(),
        tagStorageProvider.get());
  }

  /**
   * Same effect as the constructor: a new factory over the given module and providers, with no
   * checks.
   */
  public static EventModule_ProvideEventPresenterFactory create(
      EventModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadProfilePromotionUseCase> loadProfilePromotionUseCaseProvider,
      Provider<LoadEventUseCase> loadEventUseCaseProvider,
      Provider<LoadEventUserInformationUseCase> loadEventUserUseCaseProvider,
      Provider<LoadEventUsersUseCase> loadEventUsersUseCaseProvider,
      Provider<LikeProfileUseCase> likeProfileUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<TagStorage> tagStorageProvider) {
    return new EventModule_ProvideEventPresenterFactory(
        module,
        tokenServiceProvider,
        addToGuestListUserUseCaseProvider,
        loadProfilePromotionUseCaseProvider,
        loadEventUseCaseProvider,
        loadEventUserUseCaseProvider,
        loadEventUsersUseCaseProvider,
        likeProfileUseCaseProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider,
        tagStorageProvider);
  }

  public static EventPresenter proxyProvideEventPresenter(
      EventModule instance,
      TokenService tokenService,
      AddToGuestListUserUseCase addToGuestListUserUseCase,
      LoadProfilePromotionUseCase loadProfilePromotionUseCase,
      LoadEventUseCase loadEventUseCase,
      LoadEventUserInformationUseCase loadEventUserUseCase,
      LoadEventUsersUseCase loadEventUsersUseCase,
      LikeProfileUseCase likeProfileUseCase,
      GeolocationService geolocationService,
      GoogleAnalyticsService googleAnalyticsService,
      TagStorage tagStorage) {
    // Returns the module's presenter unchanged when it is non-null; a null return makes
    // Preconditions.checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideEventPresenter(
            tokenService,
            addToGuestListUserUseCase,
            loadProfilePromotionUseCase,
            loadEventUseCase,
            loadEventUserUseCase,
            loadEventUsersUseCase,
            likeProfileUseCase,
            geolocationService,
            googleAnalyticsService,
            tagStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
