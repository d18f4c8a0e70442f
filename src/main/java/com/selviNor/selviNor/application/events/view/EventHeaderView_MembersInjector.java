/*
 * Sets the TokenService field of an EventHeaderView from a Provider. The constructor or create
 * stores the provider, and injectMembers takes an instance from it on each call. It passes that
 * instance to injectTokenService, which assigns the field directly.
 */
package com.selviNor.selviNor.application.events.view;

import com.selviNor.selviNor.Service.TokenService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventHeaderView_MembersInjector implements MembersInjector<EventHeaderView> {
  private final Provider<TokenService> tokenServiceProvider;

  public EventHeaderView_MembersInjector(Provider<TokenService> tokenServiceProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<EventHeaderView> create(
      Provider<TokenService> tokenServiceProvider) {
    return new EventHeaderView_MembersInjector(tokenServiceProvider);
  }

  @Override
  public void injectMembers(EventHeaderView instance) {
    // get() runs per injection, so sharing of TokenService instances is up to the provider.
    injectTokenService(instance, tokenServiceProvider.get());
  }

  public static void injectTokenService(EventHeaderView instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
