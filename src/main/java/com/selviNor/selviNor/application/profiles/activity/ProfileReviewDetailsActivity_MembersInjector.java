/*
 * Fills the four injected fields of a ProfileReviewDetailsActivity. The permission detector and
 * analytics service declared on BaseActivity are set through BaseActivity_MembersInjector, and the
 * token service and delete use case declared on the activity itself are set here. Each provider is
 * asked once per injectMembers call, in base-then-subclass order.
 */
package com.selviNor.selviNor.application.profiles.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.usecase.DeleteProfileReviewUseCase;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileReviewDetailsActivity_MembersInjector
    implements MembersInjector<ProfileReviewDetailsActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  /**
   * Supplies the TokenService that onResume uses to decide whether the signed-in user wrote the
   * review.
   */
  private final Provider<TokenService> tokenServiceProvider;

  /**
   * Supplies the use case run by the delete dialog and unsubscribed in onPause.
   */
  private final Provider<DeleteProfileReviewUseCase> deleteProfileReviewUseCaseProvider;

  public ProfileReviewDetailsActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<DeleteProfileReviewUseCase> deleteProfileReviewUseCaseProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.deleteProfileReviewUseCaseProvider = deleteProfileReviewUseCaseProvider;
  }

  public static MembersInjector<ProfileReviewDetailsActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<DeleteProfileReviewUseCase> deleteProfileReviewUseCaseProvider) {
    // Only stores the providers; no dependency is resolved until injectMembers.
    return new ProfileReviewDetailsActivity_MembersInjector(
        mPermDetectorProvider,
        googleAnalyticsServiceProvider,
        tokenServiceProvider,
        deleteProfileReviewUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfileReviewDetailsActivity instance) {
    // Base class fields go first, then the subclass fields, in the same order as the new-review
    // injector.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectTokenService(instance, tokenServiceProvider.get());
    injectDeleteProfileReviewUseCase(instance, deleteProfileReviewUseCaseProvider.get());
  }

  /**
   * Assigns straight into the field, so tokenService and deleteProfileReviewUseCase in the
   * activity must stay visible to this package.
   */
  public static void injectTokenService(
      ProfileReviewDetailsActivity instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }

  public static void injectDeleteProfileReviewUseCase(
      ProfileReviewDetailsActivity instance,
      DeleteProfileReviewUseCase deleteProfileReviewUseCase) {
    instance.deleteProfileReviewUseCase = deleteProfileReviewUseCase;
  }
}
