/*
 * Fills the injectable fields of a PromotionListActivity from three Dagger providers.
 * injectMembers first sets the two base-activity fields through BaseActivity_MembersInjector and
 * then the activity's own presenter through injectPresenter. Each provider is asked once per
 * injection, so whether instances are shared depends on how each provider is scoped.
 */
package com.selviNor.selviNor.application.promotions.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.promotions.presenter.PromotionListPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionListActivity_MembersInjector
    implements MembersInjector<PromotionListActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<PromotionListPresenter> presenterProvider;

  public PromotionListActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<PromotionListPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromotionListActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<PromotionListPresenter> presenterProvider) {
    return new PromotionListActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  /**
   * Base-activity members are set before the presenter, so both are in place once the presenter
   * field is written.
   */
  @Override
  public void injectMembers(PromotionListActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's presenter field must be visible from this
   * package; a null presenter is stored without any check.
   */
  public static void injectPresenter(
      PromotionListActivity instance, PromotionListPresenter presenter) {
    instance.presenter = presenter;
  }
}
