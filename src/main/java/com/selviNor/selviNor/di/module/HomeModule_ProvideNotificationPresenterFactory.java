/*
 * Supplies a NotificationPresenter via HomeModule.provideNotificationPresenter. get() goes through
 * provideInstance, which resolves the seems use case, the load use case and the token service,
 * then passes them to proxyProvideNotificationPresenter. The proxy calls the module and refuses a
 * null result. Because the two use cases come from providers, each get() resolves them again, and
 * whether they are shared instances depends on what those providers return.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.home.presenter.NotificationPresenter;
import com.selviNor.selviNor.application.home.usecase.LoadMeNotificationUseCase;
import com.selviNor.selviNor.application.home.usecase.SeemsNotificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers for both use cases and the token service. The module turns these into the
 * presenter.
 */
public final class HomeModule_ProvideNotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final HomeModule module;

  private final Provider<SeemsNotificationUseCase> seemsNotificationUseCaseProvider;

  private final Provider<LoadMeNotificationUseCase> loadMeNotificationUseCaseProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public HomeModule_ProvideNotificationPresenterFactory(
      HomeModule module,
      Provider<SeemsNotificationUseCase> seemsNotificationUseCaseProvider,
      Provider<LoadMeNotificationUseCase> loadMeNotificationUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.seemsNotificationUseCaseProvider = seemsNotificationUseCaseProvider;
    this.loadMeNotificationUseCaseProvider = loadMeNotificationUseCaseProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  /**
   * Forwards to provideInstance on each call. Nothing is cached in this factory.
   */
  @Override
  public NotificationPresenter get() {
    return provideInstance(
        module,
        seemsNotificationUseCaseProvider,
        loadMeNotificationUseCaseProvider,
        tokenServiceProvider);
  }

  /**
   * Resolves the providers in the module method's parameter order: seems use case, load use case,
   * token service. The presenter constructor's different order is handled inside the module, not
   * here.
   */
  public static NotificationPresenter provideInstance(
      HomeModule module,
      Provider<SeemsNotificationUseCase> seemsNotificationUseCaseProvider,
      Provider<LoadMeNotificationUseCase> loadMeNotificationUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    return proxyProvideNotificationPresenter(
        module,
        seemsNotificationUseCaseProvider.get(),
        loadMeNotificationUseCaseProvider.get(),
        tokenServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only stores the module and providers.
   */
  public static HomeModule_ProvideNotificationPresenterFactory create(
      HomeModule module,
      Provider<SeemsNotificationUseCase> seemsNotificationUseCaseProvider,
      Provider<LoadMeNotificationUseCase> loadMeNotificationUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new HomeModule_ProvideNotificationPresenterFactory(
        module,
        seemsNotificationUseCaseProvider,
        loadMeNotificationUseCaseProvider,
        tokenServiceProvider);
  }

  /**
   * Takes resolved values and calls the module. checkNotNull throws a NullPointerException
   * carrying the message if the module returns null.
   */
  public static NotificationPresenter proxyProvideNotificationPresenter(
      HomeModule instance,
      SeemsNotificationUseCase seemsNotificationUseCase,
      LoadMeNotificationUseCase loadMeNotificationUseCase,
      TokenService tokenService) {
    return Preconditions.checkNotNull(
        instance.provideNotificationPresenter(
            seemsNotificationUseCase, loadMeNotificationUseCase, tokenService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
