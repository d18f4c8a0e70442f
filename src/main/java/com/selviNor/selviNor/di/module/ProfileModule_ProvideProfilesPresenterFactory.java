/*
 * Hands ProfilesPresenter objects to the dependency graph by calling
 * ProfileModule.provideProfilesPresenter with a profile-loading use case, the geolocation and
 * analytics services and the profile filter storage. A factory instance keeps the module and four
 * Providers. Each get() resolves them in order and forwards the results, then rejects a null
 * presenter. The static provideInstance and proxy methods split resolution from construction so
 * either can be reused alone.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.profiles.presenter.ProfilesPresenter;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfilesPresenterFactory implements Factory<ProfilesPresenter> {
  /**
   * Module that performs construction; the same reference is used on every get().
   */
  private final ProfileModule module;

  private final Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider;

  private final Provider<GeolocationService> geolocationServiceProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<ProfileFilterStorage> profileFilterStorageProvider;

  /**
   * Stores the arguments as given, with no null checks; a null argument only fails when get() is
   * called.
   */
  public ProfileModule_ProvideProfilesPresenterFactory(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider) {
    this.module = module;
    this.loadProfilesUseCaseProvider = loadProfilesUseCaseProvider;
    this.geolocationServiceProvider = geolocationServiceProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.profileFilterStorageProvider = profileFilterStorageProvider;
  }

  @Override
  public ProfilesPresenter get() {
    // Every call resolves the providers and invokes the module again, since this factory keeps no
    // earlier result.
    return provideInstance(module, loadProfilesUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, profileFilterStorageProvider);
  }

  public static ProfilesPresenter provideInstance(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider) {
    // Arguments are evaluated left to right, so the providers are asked in this order, from
    // loadProfilesUseCase to profileFilterStorage, and one that throws stops the rest from being
    // asked.
    return proxyProvideProfilesPresenter(module, loadProfilesUseCaseProvider.get(), geolocationServiceProvider.get(), googleAnalyticsServiceProvider.get(), profileFilterStorageProvider.get());
  }

  public static ProfileModule_ProvideProfilesPresenterFactory create(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider) {
    // Static equivalent of the constructor; the four providers must come in the same order as the
    // constructor parameters.
    return new ProfileModule_ProvideProfilesPresenterFactory(module, loadProfilesUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, profileFilterStorageProvider);
  }

  public static ProfilesPresenter proxyProvideProfilesPresenter(ProfileModule instance,
      LoadProfilesUseCase loadProfilesUseCase, GeolocationService geolocationService,
      GoogleAnalyticsService googleAnalyticsService, ProfileFilterStorage profileFilterStorage) {
    // A null from the module method triggers a NullPointerException with this message, so get()
    // never returns null; the distinct argument types mean a misordered call will not compile.
    return Preconditions.checkNotNull(instance.provideProfilesPresenter(loadProfilesUseCase, geolocationService, googleAnalyticsService, profileFilterStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
