/*
 * Fills a MyEventsFragment's injectable fields from three providers. The eventsPresenter field
 * declared on EventsFragment is set through EventsFragment_MembersInjector, then the fragment's
 * own presenter and tokenService are set. MyEventsFragment.initializeInjector later overwrites
 * eventsPresenter with the EventListPresenter.
 */
package com.selviNor.selviNor.application.user.fragment;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.events.fragment.EventsFragment_MembersInjector;
import com.selviNor.selviNor.application.events.presenter.EventListPresenter;
import com.selviNor.selviNor.application.events.presenter.EventsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEventsFragment_MembersInjector implements MembersInjector<MyEventsFragment> {
  private final Provider<EventsPresenter> eventsPresenterProvider;

  private final Provider<EventListPresenter> presenterProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public MyEventsFragment_MembersInjector(Provider<EventsPresenter> eventsPresenterProvider, Provider<EventListPresenter> presenterProvider, Provider<TokenService> tokenServiceProvider) {  
    this.eventsPresenterProvider = eventsPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<MyEventsFragment> create(Provider<EventsPresenter> eventsPresenterProvider, Provider<EventListPresenter> presenterProvider, Provider<TokenService> tokenServiceProvider) {  
      return new MyEventsFragment_MembersInjector(eventsPresenterProvider, presenterProvider, tokenServiceProvider);
  }

  @Override
  public void injectMembers(MyEventsFragment instance) {  
    // Base-class field first, then subclass fields, following the class hierarchy.
    EventsFragment_MembersInjector.injectEventsPresenter(instance, eventsPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTokenService(instance, tokenServiceProvider.get());
  }

  /**
   * Direct field writes, so presenter and tokenService must stay non-private in MyEventsFragment
   * for these to compile.
   */
  public static void injectPresenter(MyEventsFragment instance, EventListPresenter presenter) {  
    instance.presenter = presenter;
  }

  public static void injectTokenService(MyEventsFragment instance, TokenService tokenService) {  
    instance.tokenService = tokenService;
  }
}
