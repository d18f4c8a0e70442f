/*
 * Hands ProfileReviewListPresenter objects to the dependency graph by passing a review-loading use
 * case to ProfileModule.provideProfileReviewListPresenter. Each get() resolves the one provider,
 * calls the module and rejects a null presenter. The static provideInstance and proxy methods
 * expose the same steps without needing a factory instance.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.profiles.presenter.ProfileReviewListPresenter;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileReviewsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileReviewListPresenterFactory implements Factory<ProfileReviewListPresenter> {
  private final ProfileModule module;

  private final Provider<LoadProfileReviewsUseCase> loadProfileReviewsUseCaseProvider;

  /**
   * Keeps both references unchecked; a null module or provider only fails once get() runs.
   */
  public ProfileModule_ProvideProfileReviewListPresenterFactory(ProfileModule module,
      Provider<LoadProfileReviewsUseCase> loadProfileReviewsUseCaseProvider) {
    this.module = module;
    this.loadProfileReviewsUseCaseProvider = loadProfileReviewsUseCaseProvider;
  }

  @Override
  public ProfileReviewListPresenter get() {
    // Delegates to the static path, and holds no cached presenter between calls.
    return provideInstance(module, loadProfileReviewsUseCaseProvider);
  }

  public static ProfileReviewListPresenter provideInstance(ProfileModule module,
      Provider<LoadProfileReviewsUseCase> loadProfileReviewsUseCaseProvider) {
    // The use case is fetched from its provider on every call, right before the module method
    // runs.
    return proxyProvideProfileReviewListPresenter(module, loadProfileReviewsUseCaseProvider.get());
  }

  public static ProfileModule_ProvideProfileReviewListPresenterFactory create(
      ProfileModule module,
      Provider<LoadProfileReviewsUseCase> loadProfileReviewsUseCaseProvider) {
    // Same as calling the constructor, offered as a static entry point.
    return new ProfileModule_ProvideProfileReviewListPresenterFactory(module, loadProfileReviewsUseCaseProvider);
  }

  public static ProfileReviewListPresenter proxyProvideProfileReviewListPresenter(
      ProfileModule instance, LoadProfileReviewsUseCase loadProfileReviewsUseCase) {
    // If the module yields null, a NullPointerException with this message is thrown in place of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideProfileReviewListPresenter(loadProfileReviewsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
