/*
 * Injects a ProfileListActivity in a fixed order. The two fields declared in its base activity are
 * set first, through BaseActivity_MembersInjector, and then its own presenter. Each injectMembers
 * call asks every provider for a value again, so whether instances are shared depends on how the
 * providers are scoped. create is a static factory that does the same as the constructor.
 */
package com.selviNor.selviNor.application.profiles.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.presenter.ProfileListPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileListActivity_MembersInjector
    implements MembersInjector<ProfileListActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<ProfileListPresenter> presenterProvider;

  public ProfileListActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileListPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileListActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileListPresenter> presenterProvider) {
    return new ProfileListActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileListActivity instance) {
    // Base-activity fields are filled before the subclass's presenter, matching the class
    // hierarchy.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance, the same pattern used by
   * BaseActivity_MembersInjector.
   */
  public static void injectPresenter(
      ProfileListActivity instance, ProfileListPresenter presenter) {
    instance.presenter = presenter;
  }
}
