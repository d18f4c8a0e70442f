/*
 * Sets the TokenService field of an EventGuestlistOldView from a Provider. The constructor or
 * create keeps the provider, and injectMembers asks it for an instance on each call. It then
 * passes that instance to injectTokenService, which writes the field directly.
 */
package com.selviNor.selviNor.application.events.view;

import com.selviNor.selviNor.Service.TokenService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventGuestlistOldView_MembersInjector implements MembersInjector<EventGuestlistOldView> {
  private final Provider<TokenService> tokenServiceProvider;

  public EventGuestlistOldView_MembersInjector(Provider<TokenService> tokenServiceProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<EventGuestlistOldView> create(
      Provider<TokenService> tokenServiceProvider) {
    return new EventGuestlistOldView_MembersInjector(tokenServiceProvider);
  }

  @Override
  public void injectMembers(EventGuestlistOldView instance) {
    // get() is called on every injection, so the provider alone decides whether views share one
    // TokenService.
    injectTokenService(instance, tokenServiceProvider.get());
  }

  public static void injectTokenService(EventGuestlistOldView instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
