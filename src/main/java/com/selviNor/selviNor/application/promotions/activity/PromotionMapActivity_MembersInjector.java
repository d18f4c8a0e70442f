/*
 * Fills the injectable fields of a PromotionMapActivity from three Dagger providers. injectMembers
 * sets the base-activity permission detector and analytics service, then the map presenter, then
 * the activity's own permission detector. The activity declares its own field of the same type as
 * the base class's, so one PermissionDetector provider feeds both.
 */
package com.selviNor.selviNor.application.promotions.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.promotions.presenter.PromotionMapPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionMapActivity_MembersInjector
    implements MembersInjector<PromotionMapActivity> {
  /**
   * Serves both the base-activity detector and the activity's permissionDetector field. get() is
   * called once for each, so the two fields share an instance only if the provider returns the
   * same object each time.
   */
  private final Provider<PermissionDetector> mPermDetectorAndPermissionDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<PromotionMapPresenter> promotionMapPresenterProvider;

  public PromotionMapActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorAndPermissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<PromotionMapPresenter> promotionMapPresenterProvider) {
    this.mPermDetectorAndPermissionDetectorProvider = mPermDetectorAndPermissionDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.promotionMapPresenterProvider = promotionMapPresenterProvider;
  }

  public static MembersInjector<PromotionMapActivity> create(
      Provider<PermissionDetector> mPermDetectorAndPermissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<PromotionMapPresenter> promotionMapPresenterProvider) {
    return new PromotionMapActivity_MembersInjector(
        mPermDetectorAndPermissionDetectorProvider,
        googleAnalyticsServiceProvider,
        promotionMapPresenterProvider);
  }

  /**
   * Base-activity members are set first and the activity's own fields after, the presenter before
   * the second detector.
   */
  @Override
  public void injectMembers(PromotionMapActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance, mPermDetectorAndPermissionDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectPromotionMapPresenter(instance, promotionMapPresenterProvider.get());
    injectPermissionDetector(instance, mPermDetectorAndPermissionDetectorProvider.get());
  }

  public static void injectPromotionMapPresenter(
      PromotionMapActivity instance, PromotionMapPresenter promotionMapPresenter) {
    instance.promotionMapPresenter = promotionMapPresenter;
  }

  /**
   * Writes the field directly, so permissionDetector must be visible from this package; null is
   * stored without a check.
   */
  public static void injectPermissionDetector(
      PromotionMapActivity instance, PermissionDetector permissionDetector) {
    instance.permissionDetector = permissionDetector;
  }
}
