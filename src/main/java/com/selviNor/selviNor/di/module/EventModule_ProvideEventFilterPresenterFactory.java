/*
 * Produces an EventFilterPresenter by taking an EventFilterStorage from its provider and passing
 * it to EventModule.provideEventFilterPresenter, rejecting a null result with a
 * NullPointerException; get() routes through the static provideInstance and
 * proxyProvideEventFilterPresenter, which callers can also use directly.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.application.events.presenter.EventFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideEventFilterPresenterFactory implements Factory<EventFilterPresenter> {
  private final EventModule module;

  private final Provider<EventFilterStorage> eventFilterStorageProvider;

  public EventModule_ProvideEventFilterPresenterFactory(
      EventModule module,
      Provider<EventFilterStorage> eventFilterStorageProvider) {
    this.module = module;
    this.eventFilterStorageProvider = eventFilterStorageProvider;
  }

  @Override
  public EventFilterPresenter get() {
    // Nothing is cached, so every call asks the storage provider again and calls the module method
    // once.
    return provideInstance(module, eventFilterStorageProvider);
  }

  public static EventFilterPresenter provideInstance(
      EventModule module,
      Provider<EventFilterStorage> eventFilterStorageProvider) {
    return proxyProvideEventFilterPresenter(module, eventFilterStorageProvider.get());
  }

  public static EventModule_ProvideEventFilterPresenterFactory create(
      EventModule module,
      Provider<EventFilterStorage> eventFilterStorageProvider) {
    return new EventModule_ProvideEventFilterPresenterFactory(module, eventFilterStorageProvider);
  }

  public static EventFilterPresenter proxyProvideEventFilterPresenter(
      EventModule instance,
      EventFilterStorage eventFilterStorage) {
    // This message is what the NullPointerException carries when provideEventFilterPresenter
    // returns null; a non-null presenter passes through unchanged.
    return Preconditions.checkNotNull(
        instance.provideEventFilterPresenter(eventFilterStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
