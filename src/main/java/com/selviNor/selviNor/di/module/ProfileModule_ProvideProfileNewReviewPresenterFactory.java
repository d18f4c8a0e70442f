/*
 * Hands ProfileNewReviewPresenter objects to the dependency graph by passing a review-adding use
 * case to ProfileModule.provideProfileNewReviewPresenter. Each get() resolves the single provider
 * and then calls the module method. A null result is rejected, and the static methods offer the
 * same path without a factory instance.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.profiles.presenter.ProfileNewReviewPresenter;
import com.selviNor.selviNor.application.profiles.usecase.AddProfileReviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileNewReviewPresenterFactory implements Factory<ProfileNewReviewPresenter> {
  private final ProfileModule module;

  private final Provider<AddProfileReviewUseCase> addProfileReviewUseCaseProvider;

  /**
   * Stores both references as given, with no null check; a null shows up only when get() runs.
   */
  public ProfileModule_ProvideProfileNewReviewPresenterFactory(ProfileModule module,
      Provider<AddProfileReviewUseCase> addProfileReviewUseCaseProvider) {
    this.module = module;
    this.addProfileReviewUseCaseProvider = addProfileReviewUseCaseProvider;
  }

  @Override
  public ProfileNewReviewPresenter get() {
    return provideInstance(module, addProfileReviewUseCaseProvider);
  }

  public static ProfileNewReviewPresenter provideInstance(ProfileModule module,
      Provider<AddProfileReviewUseCase> addProfileReviewUseCaseProvider) {
    // The provider is asked on every call, since nothing here keeps the previous result.
    return proxyProvideProfileNewReviewPresenter(module, addProfileReviewUseCaseProvider.get());
  }

  public static ProfileModule_ProvideProfileNewReviewPresenterFactory create(ProfileModule module,
      Provider<AddProfileReviewUseCase> addProfileReviewUseCaseProvider) {
    return new ProfileModule_ProvideProfileNewReviewPresenterFactory(module, addProfileReviewUseCaseProvider);
  }

  public static ProfileNewReviewPresenter proxyProvideProfileNewReviewPresenter(
      ProfileModule instance, AddProfileReviewUseCase addProfileReviewUseCase) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // the caller never receives null.
    return Preconditions.checkNotNull(instance.provideProfileNewReviewPresenter(addProfileReviewUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
