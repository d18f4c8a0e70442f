/*
 * Hands ProfileMapPresenter objects to the dependency graph by calling
 * ProfileModule.provideProfileMapPresenter with a profile-loading use case, the token service and
 * the analytics service. A factory instance holds the module and three Providers, and each get()
 * resolves all three and forwards them. The static provideInstance and proxy methods split that
 * into "resolve providers" and "call module and reject null", so either step can be reused alone.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.profiles.presenter.ProfileMapPresenter;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileMapPresenterFactory implements Factory<ProfileMapPresenter> {
  /**
   * Module that builds the presenter; it is kept as given and used on every get().
   */
  private final ProfileModule module;

  private final Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  /**
   * Keeps the references without checking them, so a null module or provider fails only when get()
   * runs.
   */
  public ProfileModule_ProvideProfileMapPresenterFactory(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    this.module = module;
    this.loadProfilesUseCaseProvider = loadProfilesUseCaseProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
  }

  @Override
  public ProfileMapPresenter get() {
    // No caching: each call resolves the providers and invokes the module method again.
    return provideInstance(module, loadProfilesUseCaseProvider, tokenServiceProvider, googleAnalyticsServiceProvider);
  }

  public static ProfileMapPresenter provideInstance(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    // The providers are resolved left to right, in the order loadProfilesUseCase, tokenService,
    // googleAnalyticsService; an exception from one stops the rest.
    return proxyProvideProfileMapPresenter(module, loadProfilesUseCaseProvider.get(), tokenServiceProvider.get(), googleAnalyticsServiceProvider.get());
  }

  public static ProfileModule_ProvideProfileMapPresenterFactory create(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    // Static equivalent of the constructor, taking the same arguments in the same order.
    return new ProfileModule_ProvideProfileMapPresenterFactory(module, loadProfilesUseCaseProvider, tokenServiceProvider, googleAnalyticsServiceProvider);
  }

  public static ProfileMapPresenter proxyProvideProfileMapPresenter(ProfileModule instance,
      LoadProfilesUseCase loadProfilesUseCase, TokenService tokenService,
      GoogleAnalyticsService googleAnalyticsService) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideProfileMapPresenter(loadProfilesUseCase, tokenService, googleAnalyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
