/*
 * Supplies a NotificationService through HomeModule.provideNotificationService. get() calls
 * provideInstance, which resolves the token service and the load-notifications use case and passes
 * them to proxyProvideNotificationService. The proxy calls the module and rejects null. Each get()
 * reaches the module again, because no instance is kept.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.NotificationService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.home.usecase.LoadMeNotificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Needs only two providers, because the service is built from the token service and one use case.
 */
public final class HomeModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final HomeModule module;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<LoadMeNotificationUseCase> loadMeNotificationUseCaseProvider;

  public HomeModule_ProvideNotificationServiceFactory(
      HomeModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<LoadMeNotificationUseCase> loadMeNotificationUseCaseProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
    this.loadMeNotificationUseCaseProvider = loadMeNotificationUseCaseProvider;
  }

  /**
   * Delegates to provideInstance, so repeated calls do not reuse an earlier result here.
   */
  @Override
  public NotificationService get() {
    return provideInstance(module, tokenServiceProvider, loadMeNotificationUseCaseProvider);
  }

  /**
   * The token service is resolved first and the use case second, matching the module method's
   * parameters.
   */
  public static NotificationService provideInstance(
      HomeModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<LoadMeNotificationUseCase> loadMeNotificationUseCaseProvider) {
    return proxyProvideNotificationService(
        module, tokenServiceProvider.get(), loadMeNotificationUseCaseProvider.get());
  }

  /**
   * Static builder that stores its arguments.
   */
  public static HomeModule_ProvideNotificationServiceFactory create(
      HomeModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<LoadMeNotificationUseCase> loadMeNotificationUseCaseProvider) {
    return new HomeModule_ProvideNotificationServiceFactory(
        module, tokenServiceProvider, loadMeNotificationUseCaseProvider);
  }

  /**
   * Calls the module with the resolved pair. A null return becomes a NullPointerException with the
   * message from checkNotNull.
   */
  public static NotificationService proxyProvideNotificationService(
      HomeModule instance, TokenService tokenService,
      LoadMeNotificationUseCase loadMeNotificationUseCase) {
    return Preconditions.checkNotNull(
        instance.provideNotificationService(tokenService, loadMeNotificationUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
