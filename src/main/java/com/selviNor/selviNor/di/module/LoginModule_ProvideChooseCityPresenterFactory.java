/*
 * Supplies a ChooseCityPresenter by asking a LoginModule to build one from four dependencies: the
 * profile-cities load use case, the start use case, the token service and the background task
 * service. Each dependency comes from its own Provider, which is held in a field and resolved only
 * when get() runs. The factory stores no presenter, so each get() calls the module again. The path
 * runs from get() to provideInstance, which resolves the providers, and then to
 * proxyProvideChooseCityPresenter, which calls the module and rejects a null result. create and
 * the constructor build the same factory.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.BackgroundTaskService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.login.presenter.ChooseCityPresenter;
import com.selviNor.selviNor.application.login.usecase.LoadProfileCitiesUseCase;
import com.selviNor.selviNor.application.login.usecase.StartUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideChooseCityPresenterFactory
    implements Factory<ChooseCityPresenter> {
  /**
   * This module's provideChooseCityPresenter method does the building; the module is kept for the
   * life of the factory and used on every get().
   */
  private final LoginModule module;

  private final Provider<LoadProfileCitiesUseCase> loadProfileCitiesUseCaseProvider;

  private final Provider<StartUseCase> startUseCaseProvider;

  private final Provider<TokenService> mTokenServiceProvider;

  private final Provider<BackgroundTaskService> backgroundTaskServiceProvider;

  public LoginModule_ProvideChooseCityPresenterFactory(
      LoginModule module,
      Provider<LoadProfileCitiesUseCase> loadProfileCitiesUseCaseProvider,
      Provider<StartUseCase> startUseCaseProvider,
      Provider<TokenService> mTokenServiceProvider,
      Provider<BackgroundTaskService> backgroundTaskServiceProvider) {
    this.module = module;
    this.loadProfileCitiesUseCaseProvider = loadProfileCitiesUseCaseProvider;
    this.startUseCaseProvider = startUseCaseProvider;
    this.mTokenServiceProvider = mTokenServiceProvider;
    this.backgroundTaskServiceProvider = backgroundTaskServiceProvider;
  }

  @Override
  public ChooseCityPresenter get() {
    return provideInstance(
        module,
        loadProfileCitiesUseCaseProvider,
        startUseCaseProvider,
        mTokenServiceProvider,
        backgroundTaskServiceProvider);
  }

  public static ChooseCityPresenter provideInstance(
      LoginModule module,
      Provider<LoadProfileCitiesUseCase> loadProfileCitiesUseCaseProvider,
      Provider<StartUseCase> startUseCaseProvider,
      Provider<TokenService> mTokenServiceProvider,
      Provider<BackgroundTaskService> backgroundTaskServiceProvider) {
    // Arguments are evaluated left to right, so the four providers are resolved in parameter
    // order; if one throws, the later providers and the module are not called.
    return proxyProvideChooseCityPresenter(
        module,
        loadProfileCitiesUseCaseProvider.get(),
        startUseCaseProvider.get(),
        mTokenServiceProvider.get(),
        backgroundTaskServiceProvider.get());
  }

  public static LoginModule_ProvideChooseCityPresenterFactory create(
      LoginModule module,
      Provider<LoadProfileCitiesUseCase> loadProfileCitiesUseCaseProvider,
      Provider<StartUseCase> startUseCaseProvider,
      Provider<TokenService> mTokenServiceProvider,
      Provider<BackgroundTaskService> backgroundTaskServiceProvider) {
    return new LoginModule_ProvideChooseCityPresenterFactory(
        module,
        loadProfileCitiesUseCaseProvider,
        startUseCaseProvider,
        mTokenServiceProvider,
        backgroundTaskServiceProvider);
  }

  public static ChooseCityPresenter proxyProvideChooseCityPresenter(
      LoginModule instance,
      LoadProfileCitiesUseCase loadProfileCitiesUseCase,
      StartUseCase startUseCase,
      TokenService tokenService,
      BackgroundTaskService backgroundTaskService) {
    // The module's result is checked here, so a null presenter fails with a NullPointerException
    // carrying the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideChooseCityPresenter(
            loadProfileCitiesUseCase, startUseCase, tokenService, backgroundTaskService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
