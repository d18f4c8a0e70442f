/*
 * Builds an EventsPresenter from five dependencies: the guest-list and event-loading use cases,
 * geolocation, analytics and event-filter storage. The factory stores the EventModule and one
 * Provider for each. Its get() passes them to provideInstance, which resolves them and calls
 * proxyProvideEventsPresenter. That method calls EventModule.provideEventsPresenter. A null
 * presenter from the module ends in a NullPointerException instead of being returned.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.application.events.presenter.EventsPresenter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideEventsPresenterFactory implements Factory<EventsPresenter> {
  /**
   * Every get() invokes provideEventsPresenter on this same module object.
   */
  private final EventModule module;

  private final Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider;

  private final Provider<LoadEventsUseCase> loadEventsUseCaseProvider;

  private final Provider<GeolocationService> geolocationServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<EventFilterStorage> eventFilterStorageProvider;

  /**
   * Keeps the providers unresolved; none is called or null-checked until get() runs.
   */
  public EventModule_ProvideEventsPresenterFactory(
      EventModule module,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadEventsUseCase> loadEventsUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider) {
    this.module = module;
    this.addToGuestListUserUseCaseProvider = addToGuestListUserUseCaseProvider;
    this.loadEventsUseCaseProvider = loadEventsUseCaseProvider;
    this.geolocationServiceProvider = geolocationServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.eventFilterStorageProvider = eventFilterStorageProvider;
  }

  /**
   * No caching: each call resolves the five providers again and asks the module for one presenter.
   */
  @Override
  public EventsPresenter get() {
    return provideInstance(
        module,
        addToGuestListUserUseCaseProvider,
        loadEventsUseCaseProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider,
        eventFilterStorageProvider);
  }

  public static EventsPresenter provideInstance(
      EventModule module,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadEventsUseCase> loadEventsUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider) {
    // Providers are queried left to right, guest-list use case first and event-filter storage
    // last. An exception from any of them stops the rest and skips the module call.
    return proxyProvideEventsPresenter(
        module,
        addToGuestListUserUseCaseProvider.get(),
        loadEventsUseCaseProvider.get(),
        geolocationServiceProvider.get(),
        googleAnalyticsServiceProvider.get(),
        eventFilterStorageProvider.get());
  }

  /**
   * Equivalent to the constructor, returning a new factory bound to the given module and
   * providers.
   */
  public static EventModule_ProvideEventsPresenterFactory create(
      EventModule module,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadEventsUseCase> loadEventsUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider) {
    return new EventModule_ProvideEventsPresenterFactory(
        module,
        addToGuestListUserUseCaseProvider,
        loadEventsUseCaseProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider,
        eventFilterStorageProvider);
  }

  /**
   * Takes resolved objects rather than providers, so a caller that already holds the five
   * dependencies can get a presenter without going through a factory.
   */
  public static EventsPresenter proxyProvideEventsPresenter(
      EventModule instance,
      AddToGuestListUserUseCase addToGuestListUserUseCase,
      LoadEventsUseCase loadEventsUseCase,
      GeolocationService geolocationService,
      GoogleAnalyticsService googleAnalyticsService,
      EventFilterStorage eventFilterStorage) {
    // Preconditions.checkNotNull passes a non-null presenter through unchanged and throws a
    // NullPointerException with this message when provideEventsPresenter returns null.
    return Preconditions.checkNotNull(
        instance.provideEventsPresenter(
            addToGuestListUserUseCase,
            loadEventsUseCase,
            geolocationService,
            googleAnalyticsService,
            eventFilterStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
