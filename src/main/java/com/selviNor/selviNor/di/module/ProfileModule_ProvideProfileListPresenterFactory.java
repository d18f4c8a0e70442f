/*
 * Hands ProfileListPresenter objects to the dependency graph by delegating construction to
 * ProfileModule.provideProfileListPresenter. The constructor or create captures the module and six
 * Providers. Each get() then resolves every provider in turn and passes the use cases, services
 * and filter storage to the module method. It rejects a null result before returning it. The
 * static provideInstance and proxyProvideProfileListPresenter expose those same two steps, so code
 * holding either providers or ready-made objects can build a presenter without a factory instance.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.profiles.presenter.ProfileListPresenter;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileListPresenterFactory implements Factory<ProfileListPresenter> {
  /**
   * The module whose provideProfileListPresenter method actually builds the presenter; the same
   * reference is used on every get().
   */
  private final ProfileModule module;

  private final Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider;

  private final Provider<GeolocationService> geolocationServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<ProfileFilterStorage> profileFilterStorageProvider;

  private final Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider;

  private final Provider<TokenService> tokenServiceProvider;

  /**
   * Stores the module and providers exactly as given, with no null checks, so a null argument only
   * shows up as a NullPointerException on the first get().
   */
  public ProfileModule_ProvideProfileListPresenterFactory(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider,
      Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.loadProfilesUseCaseProvider = loadProfilesUseCaseProvider;
    this.geolocationServiceProvider = geolocationServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.profileFilterStorageProvider = profileFilterStorageProvider;
    this.loadMyProfilesUseCaseProvider = loadMyProfilesUseCaseProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public ProfileListPresenter get() {
    // Routes through the static provideInstance so the instance and static paths share one body;
    // nothing is cached here, so every call resolves the providers and calls the module again.
    return provideInstance(module, loadProfilesUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, profileFilterStorageProvider, loadMyProfilesUseCaseProvider, tokenServiceProvider);
  }

  public static ProfileListPresenter provideInstance(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider,
      Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    // Java evaluates arguments left to right, so the providers are asked in this order, from
    // loadProfilesUseCase to tokenService; if one throws, the later ones are never asked and no
    // presenter is built.
    return proxyProvideProfileListPresenter(module, loadProfilesUseCaseProvider.get(), geolocationServiceProvider.get(), googleAnalyticsServiceProvider.get(), profileFilterStorageProvider.get(), loadMyProfilesUseCaseProvider.get(), tokenServiceProvider.get());
  }

  public static ProfileModule_ProvideProfileListPresenterFactory create(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider,
      Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    // Does the same as the constructor, as a static entry point taking the same seven arguments in
    // the same order.
    return new ProfileModule_ProvideProfileListPresenterFactory(module, loadProfilesUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, profileFilterStorageProvider, loadMyProfilesUseCaseProvider, tokenServiceProvider);
  }

  public static ProfileListPresenter proxyProvideProfileListPresenter(ProfileModule instance,
      LoadProfilesUseCase loadProfilesUseCase, GeolocationService geolocationService,
      GoogleAnalyticsService googleAnalyticsService, ProfileFilterStorage profileFilterStorage,
      LoadMyProfilesUseCase loadMyProfilesUseCase, TokenService tokenService) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so null never reaches an injection site; the argument types are all distinct, so a
    // reordered call fails to compile rather than miswiring.
    return Preconditions.checkNotNull(instance.provideProfileListPresenter(loadProfilesUseCase, geolocationService, googleAnalyticsService, profileFilterStorage, loadMyProfilesUseCase, tokenService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
