/*
 * Fills the package-visible eventsPresenter field of EventsFragment from a Provider, calling get()
 * once for each injectMembers call; the static injectEventsPresenter sets the field from an
 * instance the caller already holds.
 */
package com.selviNor.selviNor.application.events.fragment;

import com.selviNor.selviNor.application.events.presenter.EventsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsFragment_MembersInjector
  implements MembersInjector<EventsFragment> {
  private final Provider<EventsPresenter> eventsPresenterProvider;

  public EventsFragment_MembersInjector(
      Provider<EventsPresenter> eventsPresenterProvider) {
    this.eventsPresenterProvider = eventsPresenterProvider;
  }

  public static MembersInjector<EventsFragment> create(
      Provider<EventsPresenter> eventsPresenterProvider) {
    return new EventsFragment_MembersInjector(eventsPresenterProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    injectEventsPresenter(instance, eventsPresenterProvider.get());
  }

  public static void injectEventsPresenter(EventsFragment instance,
      EventsPresenter eventsPresenter) {
    // Assigns the field directly, which works because this class is in the fragment's package and
    // the field is protected.
    instance.eventsPresenter = eventsPresenter;
  }
}
