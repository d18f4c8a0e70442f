/*
 * Fills ItemMapActivity's injected fields from three Dagger providers. injectMembers sets the two
 * fields declared on BaseActivity through BaseActivity_MembersInjector, then the activity's own
 * presenter and permission detector. The permission detector provider feeds both the base-class
 * field and the subclass field, and get() is called separately for each. The static inject methods
 * assign fields directly, so they need the fields to be non-private and in this package.
 */
package com.selviNor.selviNor.application.common.map;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemMapActivity_MembersInjector
    implements MembersInjector<ItemMapActivity> {
  private final Provider<PermissionDetector> permissionDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<ItemMapPresenter> itemMapPresenterProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers calls get().
   */
  public ItemMapActivity_MembersInjector(
      Provider<PermissionDetector> permissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ItemMapPresenter> itemMapPresenterProvider) {
    this.permissionDetectorProvider = permissionDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.itemMapPresenterProvider = itemMapPresenterProvider;
  }

  public static MembersInjector<ItemMapActivity> create(
      Provider<PermissionDetector> permissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ItemMapPresenter> itemMapPresenterProvider) {
    return new ItemMapActivity_MembersInjector(
        permissionDetectorProvider, googleAnalyticsServiceProvider, itemMapPresenterProvider);
  }

  @Override
  public void injectMembers(ItemMapActivity instance) {
    // Base-class fields are filled first so the activity's own fields are set on an instance whose
    // inherited dependencies are already in place.
    BaseActivity_MembersInjector.injectMPermDetector(instance, permissionDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectItemMapPresenter(instance, itemMapPresenterProvider.get());
    injectPermissionDetector(instance, permissionDetectorProvider.get());
  }

  public static void injectItemMapPresenter(
      ItemMapActivity instance, ItemMapPresenter itemMapPresenter) {
    instance.itemMapPresenter = itemMapPresenter;
  }

  public static void injectPermissionDetector(
      ItemMapActivity instance, PermissionDetector permissionDetector) {
    instance.permissionDetector = permissionDetector;
  }
}
