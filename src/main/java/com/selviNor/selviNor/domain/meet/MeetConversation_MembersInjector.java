/*
 * Dagger members injector that sets the package-private tokenService field of a MeetConversation.
 * injectMembers asks the provider for a value on each call, and the application component's
 * inject(this) in initSenders relies on it.
 */
package com.selviNor.selviNor.domain.meet;

import com.selviNor.selviNor.Service.TokenService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeetConversation_MembersInjector implements MembersInjector<MeetConversation> {
  private final Provider<TokenService> tokenServiceProvider;

  public MeetConversation_MembersInjector(Provider<TokenService> tokenServiceProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<MeetConversation> create(
      Provider<TokenService> tokenServiceProvider) {
    return new MeetConversation_MembersInjector(tokenServiceProvider);
  }

  @Override
  public void injectMembers(MeetConversation instance) {
    injectTokenService(instance, tokenServiceProvider.get());
  }

  // Assigns the field directly, so this class must stay in the same package as MeetConversation.
  public static void injectTokenService(MeetConversation instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
