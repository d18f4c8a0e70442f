/*
 * Fills ProfileActionView's token service field from a Provider. On each call, injectMembers takes
 * a value from the provider and writes it straight into the package-private field through the
 * static helper, so that field must stay non-private.
 */
package com.selviNor.selviNor.application.profiles.view;

import com.selviNor.selviNor.Service.TokenService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActionView_MembersInjector implements MembersInjector<ProfileActionView> {
private final Provider<TokenService> tokenServiceProvider;

public ProfileActionView_MembersInjector(Provider<TokenService> tokenServiceProvider) {
  this.tokenServiceProvider = tokenServiceProvider;
}

public static MembersInjector<ProfileActionView> create(Provider<TokenService> tokenServiceProvider) {
  return new ProfileActionView_MembersInjector(tokenServiceProvider);
}

@Override
public void injectMembers(ProfileActionView instance) {
  injectTokenService(instance, tokenServiceProvider.get());
}

public static void injectTokenService(ProfileActionView instance, TokenService tokenService) {
  instance.tokenService = tokenService;
}
}
