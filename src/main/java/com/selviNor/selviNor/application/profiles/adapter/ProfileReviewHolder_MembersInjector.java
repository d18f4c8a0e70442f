/*
 * Sets the tokenService field of a ProfileReviewHolder through Dagger's MembersInjector contract.
 * The injector keeps a Provider and takes a TokenService from it on each injectMembers call. The
 * static injectTokenService lets a caller assign a value directly.
 */
package com.selviNor.selviNor.application.profiles.adapter;

import com.selviNor.selviNor.Service.TokenService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileReviewHolder_MembersInjector implements MembersInjector<ProfileReviewHolder> {
  private final Provider<TokenService> tokenServiceProvider;

  public ProfileReviewHolder_MembersInjector(Provider<TokenService> tokenServiceProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<ProfileReviewHolder> create(
      Provider<TokenService> tokenServiceProvider) {
    return new ProfileReviewHolder_MembersInjector(tokenServiceProvider);
  }

  @Override
  public void injectMembers(ProfileReviewHolder instance) {
    // The provider is asked again on every call, so each holder gets whatever the binding's scope
    // yields.
    injectTokenService(instance, tokenServiceProvider.get());
  }

  public static void injectTokenService(ProfileReviewHolder instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
