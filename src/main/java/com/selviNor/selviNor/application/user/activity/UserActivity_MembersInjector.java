/*
 * Fills the injectable fields of a UserActivity from three providers. The permission detector and
 * the analytics service, which BaseActivity declares, are set through
 * BaseActivity_MembersInjector's static helpers; the presenter is then assigned directly. Each
 * injectMembers call asks every provider for a value, so the providers' scoping decides whether
 * instances are shared between activities.
 */
package com.selviNor.selviNor.application.user.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.user.presenter.UserPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<UserPresenter> presenterProvider;

  public UserActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<UserPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<UserActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<UserPresenter> presenterProvider) {
    return new UserActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // Base-class fields are filled before the subclass's presenter field.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the
   * activity's package. Being static, it can also set an existing presenter without going through
   * providers.
   */
  public static void injectPresenter(UserActivity instance, UserPresenter presenter) {
    instance.presenter = presenter;
  }
}
