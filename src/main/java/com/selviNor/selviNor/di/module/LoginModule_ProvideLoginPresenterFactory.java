/*
 * Supplies a LoginPresenter straight from LoginModule.provideLoginPresenter, which takes no
 * arguments. Both get() and provideInstance lead to proxyProvideLoginPresenter, which throws a
 * NullPointerException if the module returns null.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.login.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginPresenterFactory
    implements Factory<LoginPresenter> {
  private final LoginModule module;

  public LoginModule_ProvideLoginPresenterFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(module);
  }

  public static LoginPresenter provideInstance(LoginModule module) {
    // No providers are involved, so each call is one module call, and the factory keeps no
    // presenter between calls.
    return proxyProvideLoginPresenter(module);
  }

  public static LoginModule_ProvideLoginPresenterFactory create(LoginModule module) {
    return new LoginModule_ProvideLoginPresenterFactory(module);
  }

  public static LoginPresenter proxyProvideLoginPresenter(LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
