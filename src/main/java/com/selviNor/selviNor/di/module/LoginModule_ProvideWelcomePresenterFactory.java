/*
 * Supplies a WelcomePresenter by having LoginModule.provideWelcomePresenter combine a login client
 * use case with a start use case. Both use cases come from Providers held in fields and are read
 * only during get(), through provideInstance and then proxyProvideWelcomePresenter. The factory
 * stores no presenter, so each call reaches the module again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.login.presenter.WelcomePresenter;
import com.selviNor.selviNor.application.login.usecase.LoginClientUseCase;
import com.selviNor.selviNor.application.login.usecase.StartUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideWelcomePresenterFactory
    implements Factory<WelcomePresenter> {
  private final LoginModule module;

  private final Provider<LoginClientUseCase> loginClientUseCaseProvider;

  private final Provider<StartUseCase> startUseCaseProvider;

  public LoginModule_ProvideWelcomePresenterFactory(
      LoginModule module,
      Provider<LoginClientUseCase> loginClientUseCaseProvider,
      Provider<StartUseCase> startUseCaseProvider) {
    this.module = module;
    this.loginClientUseCaseProvider = loginClientUseCaseProvider;
    this.startUseCaseProvider = startUseCaseProvider;
  }

  @Override
  public WelcomePresenter get() {
    return provideInstance(module, loginClientUseCaseProvider, startUseCaseProvider);
  }

  public static WelcomePresenter provideInstance(
      LoginModule module,
      Provider<LoginClientUseCase> loginClientUseCaseProvider,
      Provider<StartUseCase> startUseCaseProvider) {
    // The login client use case is resolved before the start use case; if either provider throws,
    // the module is not called.
    return proxyProvideWelcomePresenter(
        module, loginClientUseCaseProvider.get(), startUseCaseProvider.get());
  }

  public static LoginModule_ProvideWelcomePresenterFactory create(
      LoginModule module,
      Provider<LoginClientUseCase> loginClientUseCaseProvider,
      Provider<StartUseCase> startUseCaseProvider) {
    return new LoginModule_ProvideWelcomePresenterFactory(
        module, loginClientUseCaseProvider, startUseCaseProvider);
  }

  public static WelcomePresenter proxyProvideWelcomePresenter(
      LoginModule instance,
      LoginClientUseCase loginClientUseCase,
      StartUseCase startUseCase) {
    // The module's result is checked for null, and a null becomes a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideWelcomePresenter(loginClientUseCase, startUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
