/*
 * Builds an EventListPresenter from seven dependencies: the guest-list, event-loading,
 * profile-event and my-events use cases, plus geolocation, analytics and event-filter storage. The
 * factory holds the EventModule and one Provider per dependency. Its get() passes them to
 * provideInstance, which resolves every provider. provideInstance hands the objects to
 * proxyProvideEventListPresenter, which calls EventModule.provideEventListPresenter. Both static
 * methods work without an instance: one takes providers, the other takes resolved objects. A null
 * from the module method becomes a NullPointerException.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.application.events.presenter.EventListPresenter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyEventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideEventListPresenterFactory implements Factory<EventListPresenter> {
  private final EventModule module;

  /**
   * Typed as a Provider rather than as the use case itself, so the use case is only obtained when
   * get() runs. Any Provider of AddToGuestListUserUseCase fits here, including
   * EventModule_ProvideAddToGuestListUserUseCaseFactory, since a dagger Factory is a Provider.
   */
  private final Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider;

  private final Provider<LoadEventsUseCase> loadEventsUseCaseProvider;

  private final Provider<GeolocationService> geolocationServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<LoadProfileEventsUseCase> loadProfileEventsUseCaseProvider;

  private final Provider<EventFilterStorage> eventFilterStorageProvider;

  private final Provider<LoadMyEventsUseCase> loadMyEventsUseCaseProvider;

  /**
   * The seven dependency types all differ, so passing an argument in the wrong position fails to
   * compile instead of silently swapping two values.
   */
  public EventModule_ProvideEventListPresenterFactory(
      EventModule module,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadEventsUseCase> loadEventsUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadProfileEventsUseCase> loadProfileEventsUseCaseProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider,
      Provider<LoadMyEventsUseCase> loadMyEventsUseCaseProvider) {
    this.module = module;
    this.addToGuestListUserUseCaseProvider = addToGuestListUserUseCaseProvider;
    this.loadEventsUseCaseProvider = loadEventsUseCaseProvider;
    this.geolocationServiceProvider = geolocationServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.loadProfileEventsUseCaseProvider = loadProfileEventsUseCaseProvider;
    this.eventFilterStorageProvider = eventFilterStorageProvider;
    this.loadMyEventsUseCaseProvider = loadMyEventsUseCaseProvider;
  }

  /**
   * Caches nothing: each call resolves all seven providers again and calls the module method once.
   */
  @Override
  public EventListPresenter get() {
    return provideInstance(
        module,
        addToGuestListUserUseCaseProvider,
        loadEventsUseCaseProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider,
        loadProfileEventsUseCaseProvider,
        eventFilterStorageProvider,
        loadMyEventsUseCaseProvider);
  }

  public static EventListPresenter provideInstance(
      EventModule module,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadEventsUseCase> loadEventsUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadProfileEventsUseCase> loadProfileEventsUseCaseProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider,
      Provider<LoadMyEventsUseCase> loadMyEventsUseCaseProvider) {
    // Arguments are evaluated left to right, so the providers are asked in the listed order, from
    // the guest-list use case to the my-events use case. An exception from any of them stops the
    // later ones, and the module method is not called.
    return proxyProvideEventListPresenter(
        module,
        addToGuestListUserUseCaseProvider.get(),
        loadEventsUseCaseProvider.get(),
        geolocationServiceProvider.get(),
        googleAnalyticsServiceProvider.get(),
        loadProfileEventsUseCaseProvider.get(),
        eventFilterStorageProvider.get(),
        loadMyEventsUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor. It checks nothing, so a null provider only shows up as a
   * NullPointerException when get() calls it.
   */
  public static EventModule_ProvideEventListPresenterFactory create(
      EventModule module,
      Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider,
      Provider<LoadEventsUseCase> loadEventsUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadProfileEventsUseCase> loadProfileEventsUseCaseProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider,
      Provider<LoadMyEventsUseCase> loadMyEventsUseCaseProvider) {
    return new EventModule_ProvideEventListPresenterFactory(
        module,
        addToGuestListUserUseCaseProvider,
        loadEventsUseCaseProvider,
        geolocationServiceProvider,
        googleAnalyticsServiceProvider,
        loadProfileEventsUseCaseProvider,
        eventFilterStorageProvider,
        loadMyEventsUseCaseProvider);
  }

  public static EventListPresenter proxyProvideEventListPresenter(
      EventModule instance,
      AddToGuestListUserUseCase addToGuestListUserUseCase,
      LoadEventsUseCase loadEventsUseCase,
      GeolocationService geolocationService,
      GoogleAnalyticsService googleAnalyticsService,
      LoadProfileEventsUseCase loadProfileEventsUseCase,
      EventFilterStorage eventFilterStorage,
      LoadMyEventsUseCase loadMyEventsUseCase) {
    // Passes the objects in the module method's parameter order. If provideEventListPresenter
    // returns null, this throws a NullPointerException with the message below; otherwise it
    // returns the presenter unchanged.
    return Preconditions.checkNotNull(
        instance.provideEventListPresenter(
            addToGuestListUserUseCase,
            loadEventsUseCase,
            geolocationService,
            googleAnalyticsService,
            loadProfileEventsUseCase,
            eventFilterStorage,
            loadMyEventsUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
