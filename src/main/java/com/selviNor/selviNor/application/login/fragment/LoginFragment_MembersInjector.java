/*
 * Sets LoginFragment's two @Inject fields, presenter first and then token service. It takes one
 * value from each Dagger provider per injectMembers call and writes the package-private fields
 * directly.
 */
package com.selviNor.selviNor.application.login.fragment;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  private final Provider<TokenService> mTokenServiceProvider;

  /**
   * Only keeps the providers; nothing is fetched until injectMembers runs.
   */
  public LoginFragment_MembersInjector(
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<TokenService> mTokenServiceProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
    this.mTokenServiceProvider = mTokenServiceProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<TokenService> mTokenServiceProvider) {
    return new LoginFragment_MembersInjector(mLoginPresenterProvider, mTokenServiceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Both fields are set before injectMembers returns, which LoginFragment relies on when it
    // calls setView right after inject.
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
    injectMTokenService(instance, mTokenServiceProvider.get());
  }

  /**
   * These static setters let a caller inject a single field without going through the providers.
   */
  public static void injectMLoginPresenter(
      LoginFragment instance, LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }

  public static void injectMTokenService(
      LoginFragment instance, TokenService mTokenService) {
    instance.mTokenService = mTokenService;
  }
}
