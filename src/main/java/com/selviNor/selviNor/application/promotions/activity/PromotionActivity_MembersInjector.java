/*
 * Dagger members injector for PromotionActivity. It first fills BaseActivity's permission detector
 * and analytics service through BaseActivity_MembersInjector, then sets the presenter field,
 * taking each value from its Provider at the moment of injection. The component's inject call in
 * onCreate is what leads here.
 */
package com.selviNor.selviNor.application.promotions.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.promotions.presenter.PromotionPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionActivity_MembersInjector
    implements MembersInjector<PromotionActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<PromotionPresenter> presenterProvider;

  public PromotionActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<PromotionPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that builds the same injector as the constructor, from the same three
   * providers.
   */
  public static MembersInjector<PromotionActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<PromotionPresenter> presenterProvider) {
    return new PromotionActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PromotionActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on how each
    // binding is scoped in the component.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter cannot be private in PromotionActivity.
   */
  public static void injectPresenter(PromotionActivity instance, PromotionPresenter presenter) {
    instance.presenter = presenter;
  }
}
