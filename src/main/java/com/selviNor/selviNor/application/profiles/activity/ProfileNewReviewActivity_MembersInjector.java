/*
 * Fills the injected fields of a ProfileNewReviewActivity from three providers. The two
 * dependencies declared on BaseActivity are set through BaseActivity_MembersInjector, and the
 * new-review presenter is set here. injectMembers asks each provider for an instance at call time,
 * so a provider that creates new objects gives each activity its own.
 */
package com.selviNor.selviNor.application.profiles.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.presenter.ProfileNewReviewPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileNewReviewActivity_MembersInjector
    implements MembersInjector<ProfileNewReviewActivity> {
  /**
   * Provider for the permission detector declared on BaseActivity.
   */
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<ProfileNewReviewPresenter> profileNewReviewPresenterProvider;

  public ProfileNewReviewActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileNewReviewPresenter> profileNewReviewPresenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.profileNewReviewPresenterProvider = profileNewReviewPresenterProvider;
  }

  public static MembersInjector<ProfileNewReviewActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileNewReviewPresenter> profileNewReviewPresenterProvider) {
    // Static factory that only wraps the three providers; nothing is fetched until injectMembers.
    return new ProfileNewReviewActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, profileNewReviewPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileNewReviewActivity instance) {
    // Base class fields are set first, then the subclass's own presenter field.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectProfileNewReviewPresenter(instance, profileNewReviewPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why profileNewReviewPresenter in the activity is
   * package-visible rather than private.
   */
  public static void injectProfileNewReviewPresenter(
      ProfileNewReviewActivity instance, ProfileNewReviewPresenter profileNewReviewPresenter) {
    instance.profileNewReviewPresenter = profileNewReviewPresenter;
  }
}
