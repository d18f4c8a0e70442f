/*
 * Sets the TokenService field of an EventGuestlistView from a Provider. The constructor or create
 * stores the provider, and injectMembers fetches an instance from it each time. That instance goes
 * to injectTokenService, which assigns the field directly.
 */
package com.selviNor.selviNor.application.events.view;

import com.selviNor.selviNor.Service.TokenService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventGuestlistView_MembersInjector implements MembersInjector<EventGuestlistView> {
  private final Provider<TokenService> tokenServiceProvider;

  public EventGuestlistView_MembersInjector(Provider<TokenService> tokenServiceProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<EventGuestlistView> create(
      Provider<TokenService> tokenServiceProvider) {
    return new EventGuestlistView_MembersInjector(tokenServiceProvider);
  }

  @Override
  public void injectMembers(EventGuestlistView instance) {
    // A new get() per injection, so whether instances are shared depends on the provider.
    injectTokenService(instance, tokenServiceProvider.get());
  }

  public static void injectTokenService(EventGuestlistView instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
