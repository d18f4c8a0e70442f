/*
 * Fills MeetMessageHolder's tokenService field from a Dagger Provider. Each injectMembers call
 * asks the provider for an instance and hands it to the static injectTokenService.
 */
package com.selviNor.selviNor.application.meet.adapter;

import com.selviNor.selviNor.Service.TokenService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetMessageHolder_MembersInjector implements MembersInjector<MeetMessageHolder> {
  private final Provider<TokenService> tokenServiceProvider;

  public MeetMessageHolder_MembersInjector(Provider<TokenService> tokenServiceProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<MeetMessageHolder> create(
      Provider<TokenService> tokenServiceProvider) {
    return new MeetMessageHolder_MembersInjector(tokenServiceProvider);
  }

  @Override
  public void injectMembers(MeetMessageHolder instance) {
    injectTokenService(instance, tokenServiceProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which is why this class and the holder share a
   * package.
   */
  public static void injectTokenService(MeetMessageHolder instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
