/*
 * Builds an EventMapPresenter from seven dependencies: a token service, the guest-list and
 * event-loading use cases, a UserPrefService, geolocation, analytics and event-filter storage. The
 * factory stores the EventModule with one Provider for each. Its get() goes through
 * provideInstance, which resolves the providers, and then through proxyProvideEventMapPresenter,
 * which calls EventModule.provideEventMapPresenter. Both static methods can be used without an
 * instance. A null presenter from the module is rejected with a NullPointerException.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.application.events.presenter.EventMapPresenter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventsUseCase;
import com.selviNor.selviNor.utils.UserPrefService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideEventMapPresenterFactory implements Factory<EventMapPresenter> {
  private final EventModule module;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider;

  private final Provider<LoadEventsUseCase> loadEventsUseCaseProvider;

  /**
   * Supplies a UserPrefService, which becomes the userPrefUtil argument of
   * provideEventMapPresenter.
   */
  private final Provider<UserPrefService> userPrefUtilProvider;

  private final Provider<GeolocationService> geolocationServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<EventFilterStorage> eventFilterStorageProvider;

  /**
   * Stores the providers without resolving them, so building the factory creates no dependency;
   * nothing is null-checked here.
   */
  public EventModule_ProvideEventMapPresenterFactory(
      EventModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadEventsUseCase> loadEventsUseCaseProvider,
      Provider<UserPrefService> userPrefUtilProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
    this.addToGuestListUserUseCaseProvider = addToGuestListUserUseCaseProvider;
    this.loadEventsUseCaseProvider = loadEventsUseCaseProvider;
    this.userPrefUtilProvider = userPrefUtilProvider;
    this.geolocationServiceProvider = geolocationServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.eventFilterStorageProvider = eventFilterStorageProvider;
  }

  /**
   * Every call resolves all seven providers anew and invokes the module method once; the factory
   * keeps no presenter between calls.
   */
  @Override
  public EventMapPresenter get() {
    return provideInstance(
        module,
        tokenServiceProvider,
        addToGuestListUserUseCaseProvider,
        loadEventsUseCaseProvider,
        userPrefUtilProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider,
        eventFilterStorageProvider);
  }

  public static EventMapPresenter provideInstance(
      EventModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadEventsUseCase> loadEventsUseCaseProvider,
      Provider<UserPrefService> userPrefUtilProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider) {
    // Providers are queried left to right, token service first and event-filter storage last. If
    // one throws, the remaining ones are skipped and no presenter is built.
    return proxyProvideEventMapPresenter(
        module,
        tokenServiceProvider.get(),
        addToGuestListUserUseCaseProvider.get(),
        loadEventsUseCaseProvider.get(),
        userPrefUtilProvider.get(),
        geolocationServiceProvider.get(),
        googleAnalyticsServiceProvider.get(),
        eventFilterStorageProvider.get());
  }

  /**
   * Returns a new factory holding exactly the given module and providers, like the constructor,
   * with no checks on them.
   */
  public static EventModule_ProvideEventMapPresenterFactory create(
      EventModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadEventsUseCase> loadEventsUseCaseProvider,
      Provider<UserPrefService> userPrefUtilProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider) {
    return new EventModule_ProvideEventMapPresenterFactory(
        module,
        tokenServiceProvider,
        addToGuestListUserUseCaseProvider,
        loadEventsUseCaseProvider,
        userPrefUtilProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider,
        eventFilterStorageProvider);
  }

  public static EventMapPresenter proxyProvideEventMapPresenter(
      EventModule instance,
      TokenService tokenService,
      AddToGuestListUserUseCase addToGuestListUserUseCase,
      LoadEventsUseCase loadEventsUseCase,
      UserPrefService userPrefUtil,
      GeolocationService geolocationService,
      GoogleAnalyticsService googleAnalyticsService,
      EventFilterStorage eventFilterStorage) {
    // Each argument goes to the module method in its own parameter position; the seven types are
    // all distinct, so reordering them here would not compile. Preconditions.checkNotNull throws a
    // NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideEventMapPresenter(
            tokenService,
            addToGuestListUserUseCase,
            loadEventsUseCase,
            userPrefUtil,
            geolocationService,
            googleAnalyticsService,
            eventFilterStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
