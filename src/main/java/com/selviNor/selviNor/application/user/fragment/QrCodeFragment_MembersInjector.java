/*
 * Fills the two injected fields of a QrCodeFragment with a TokenService and a
 * RestApiConfigBuilder. The constructor and the static create factory only store the two
 * providers, and nothing is fetched from them until injectMembers runs. The two static inject
 * methods let a caller assign one field directly without going through the providers.
 */
package com.selviNor.selviNor.application.user.fragment;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.config.RestApiConfigBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeFragment_MembersInjector implements
    MembersInjector<QrCodeFragment> {
  private final Provider<TokenService> mTokenServiceProvider;

  private final Provider<RestApiConfigBuilder> restApiConfigBuilderProvider;

  public QrCodeFragment_MembersInjector(
      Provider<TokenService> mTokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {  
    this.mTokenServiceProvider = mTokenServiceProvider;
    this.restApiConfigBuilderProvider = restApiConfigBuilderProvider;
  }

  public static MembersInjector<QrCodeFragment> create(
      Provider<TokenService> mTokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {  
    return new QrCodeFragment_MembersInjector(
        mTokenServiceProvider, restApiConfigBuilderProvider);
  }

  @Override
  public void injectMembers(QrCodeFragment instance) {  
    // Each injection asks the provider again, so whether fragments share one instance depends on
    // that provider.
    injectMTokenService(instance, mTokenServiceProvider.get());
    injectRestApiConfigBuilder(instance, restApiConfigBuilderProvider.get());
  }

  public static void injectMTokenService(
      QrCodeFragment instance, TokenService mTokenService) {
    // Assigns the field directly, so the field must be visible within this package and cannot be
    // private.
    instance.mTokenService = mTokenService;
  }

  public static void injectRestApiConfigBuilder(
      QrCodeFragment instance,
      RestApiConfigBuilder restApiConfigBuilder) {
    instance.restApiConfigBuilder = restApiConfigBuilder;
  }
}
