/*
 * Injects a ProfileMapActivity in a fixed order. The two base-activity fields are set through
 * BaseActivity_MembersInjector, followed by the presenter, the filter storage and the activity's
 * own permissionDetector field. permissionDetectorProvider feeds two fields, the base class's
 * mPermDetector and this class's permissionDetector. get() is called once for each, so the two
 * fields hold the same instance only if the provider returns the same object. ProfileMapActivity
 * runs this injection in onCreate before it first uses the presenter.
 */
package com.selviNor.selviNor.application.profiles.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.presenter.ProfileMapPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMapActivity_MembersInjector
    implements MembersInjector<ProfileMapActivity> {
  private final Provider<PermissionDetector> permissionDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<ProfileMapPresenter> profileMapPresenterProvider;

  private final Provider<ProfileFilterStorage> profileFilterStorageProvider;

  public ProfileMapActivity_MembersInjector(
      Provider<PermissionDetector> permissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileMapPresenter> profileMapPresenterProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider) {
    this.permissionDetectorProvider = permissionDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.profileMapPresenterProvider = profileMapPresenterProvider;
    this.profileFilterStorageProvider = profileFilterStorageProvider;
  }

  public static MembersInjector<ProfileMapActivity> create(
      Provider<PermissionDetector> permissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ProfileMapPresenter> profileMapPresenterProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider) {
    return new ProfileMapActivity_MembersInjector(
        permissionDetectorProvider,
        googleAnalyticsServiceProvider,
        profileMapPresenterProvider,
        profileFilterStorageProvider);
  }

  @Override
  public void injectMembers(ProfileMapActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance, permissionDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectProfileMapPresenter(instance, profileMapPresenterProvider.get());
    injectProfileFilterStorage(instance, profileFilterStorageProvider.get());
    // A second get() on the same provider fills the subclass's own PermissionDetector field.
    injectPermissionDetector(instance, permissionDetectorProvider.get());
  }

  /**
   * Static setters let a single field be assigned directly without building the whole injector.
   */
  public static void injectProfileMapPresenter(
      ProfileMapActivity instance, ProfileMapPresenter profileMapPresenter) {
    instance.profileMapPresenter = profileMapPresenter;
  }

  public static void injectProfileFilterStorage(
      ProfileMapActivity instance, ProfileFilterStorage profileFilterStorage) {
    instance.profileFilterStorage = profileFilterStorage;
  }

  public static void injectPermissionDetector(
      ProfileMapActivity instance, PermissionDetector permissionDetector) {
    instance.permissionDetector = permissionDetector;
  }
}
