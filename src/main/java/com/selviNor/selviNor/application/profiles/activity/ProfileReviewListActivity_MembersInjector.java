/*
 * Fills a ProfileReviewListActivity's injected fields from three providers. The permission
 * detector and analytics service are written through BaseActivity_MembersInjector, and the
 * presenter through injectPresenter. Each provider's get() is called at injection time, once per
 * injectMembers call, so whatever scoping those providers apply decides whether instances are
 * shared.
 */
package com.selviNor.selviNor.application.profiles.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.presenter.ProfileReviewListPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileReviewListActivity_MembersInjector
    implements MembersInjector<ProfileReviewListActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<ProfileReviewListPresenter> presenterProvider;

  public ProfileReviewListActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileReviewListPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ProfileReviewListActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileReviewListPresenter> presenterProvider) {
    return new ProfileReviewListActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileReviewListActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    // Base-class fields are injected before the subclass presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ProfileReviewListActivity instance, ProfileReviewListPresenter presenter) {
    // Direct field assignment, which requires the activity's presenter field to stay non-private.
    instance.presenter = presenter;
  }
}
