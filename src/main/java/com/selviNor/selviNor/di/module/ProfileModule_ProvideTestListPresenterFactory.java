/*
 * Builds a TestListPresenter on request by resolving a LoadProfilesUseCase, a GeolocationService,
 * a GoogleAnalyticsService and a ProfileFilterStorage from their providers and passing them to
 * ProfileModule.provideTestListPresenter. get() hands the stored module and providers to the
 * static provideInstance. provideInstance calls each provider and forwards the values to
 * proxyProvideTestListPresenter, where the module's result is null-checked. Nothing is cached in
 * this class, so each get() repeats the provider calls and the module call.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.home.presenter.TestListPresenter;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can use it wherever a Provider<TestListPresenter> is
 * needed.
 */
public final class ProfileModule_ProvideTestListPresenterFactory implements Factory<TestListPresenter> {
  private final ProfileModule module;
  private final Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider;
  private final Provider<GeolocationService> geolocationServiceProvider;
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;
  private final Provider<ProfileFilterStorage> profileFilterStorageProvider;

  /**
   * Only stores the module and the providers; none of them is called here, so no dependency is
   * built until get() runs.
   */
  public ProfileModule_ProvideTestListPresenterFactory(ProfileModule module,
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
  public TestListPresenter get() {
    // Each call reaches provideTestListPresenter again, so whether two calls return the same
    // presenter is decided by that module method, not here.
    return provideInstance(module, loadProfilesUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, profileFilterStorageProvider);
  }

  public static TestListPresenter provideInstance(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider) {
    // Java evaluates arguments left to right, so the use case provider runs first and the filter
    // storage provider last; if one throws, the later providers and the module call are skipped.
    return proxyProvideTestListPresenter(module, loadProfilesUseCaseProvider.get(), geolocationServiceProvider.get(), googleAnalyticsServiceProvider.get(), profileFilterStorageProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same module and four providers.
   */
  public static ProfileModule_ProvideTestListPresenterFactory create(ProfileModule module,
      Provider<LoadProfilesUseCase> loadProfilesUseCaseProvider,
      Provider<GeolocationService> geolocationServiceProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider) {
    return new ProfileModule_ProvideTestListPresenterFactory(module, loadProfilesUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, profileFilterStorageProvider);
  }

  public static TestListPresenter proxyProvideTestListPresenter(ProfileModule instance,
      LoadProfilesUseCase loadProfilesUseCase, GeolocationService geolocationService,
      GoogleAnalyticsService googleAnalyticsService, ProfileFilterStorage profileFilterStorage) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a null presenter never reaches the caller.
    return Preconditions.checkNotNull(instance.provideTestListPresenter(loadProfilesUseCase, geolocationService, googleAnalyticsService, profileFilterStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
