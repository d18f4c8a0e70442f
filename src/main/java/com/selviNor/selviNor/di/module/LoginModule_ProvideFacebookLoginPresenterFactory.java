/*
 * Supplies a FacebookLoginPresenter by passing the Facebook login use case to
 * LoginModule.provideFacebookLoginPresenter. The use case Provider is stored and resolved only
 * inside get(), by way of provideInstance, so each call asks the provider and the module again. A
 * null presenter is rejected in proxyProvideFacebookLoginPresenter.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.login.presenter.FacebookLoginPresenter;
import com.selviNor.selviNor.application.login.usecase.LoginFacebookUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideFacebookLoginPresenterFactory
    implements Factory<FacebookLoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginFacebookUserUseCase> loginFacebookUserUseCaseProvider;

  public LoginModule_ProvideFacebookLoginPresenterFactory(
      LoginModule module,
      Provider<LoginFacebookUserUseCase> loginFacebookUserUseCaseProvider) {
    this.module = module;
    this.loginFacebookUserUseCaseProvider = loginFacebookUserUseCaseProvider;
  }

  @Override
  public FacebookLoginPresenter get() {
    return provideInstance(module, loginFacebookUserUseCaseProvider);
  }

  public static FacebookLoginPresenter provideInstance(
      LoginModule module,
      Provider<LoginFacebookUserUseCase> loginFacebookUserUseCaseProvider) {
    // The use case is fetched before the module is touched, so a failing provider leaves the
    // module uncalled.
    return proxyProvideFacebookLoginPresenter(module, loginFacebookUserUseCaseProvider.get());
  }

  public static LoginModule_ProvideFacebookLoginPresenterFactory create(
      LoginModule module,
      Provider<LoginFacebookUserUseCase> loginFacebookUserUseCaseProvider) {
    return new LoginModule_ProvideFacebookLoginPresenterFactory(
        module, loginFacebookUserUseCaseProvider);
  }

  public static FacebookLoginPresenter proxyProvideFacebookLoginPresenter(
      LoginModule instance, LoginFacebookUserUseCase loginFacebookUserUseCase) {
    // A null presenter from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFacebookLoginPresenter(loginFacebookUserUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
