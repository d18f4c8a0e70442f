/*
 * Injects BaseActivity's two dependencies. The injector holds one Provider per field;
 * injectMembers pulls a value from each provider and assigns it straight to the activity's
 * package-private field. The static inject methods assign a value the caller already has, without
 * going through the providers.
 */
package com.selviNor.selviNor.application.common;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  public BaseActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    return new BaseActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider);
  }

  /**
   * Sets mPermDetector first, then googleAnalyticsService, taking a fresh get() from each provider
   * on every call.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMPermDetector(instance, mPermDetectorProvider.get());
    injectGoogleAnalyticsService(instance, googleAnalyticsServiceProvider.get());
  }

  public static void injectMPermDetector(
      BaseActivity instance, PermissionDetector mPermDetector) {
    // Direct field assignment works only because the field has package access and this class is in
    // the same package.
    instance.mPermDetector = mPermDetector;
  }

  public static void injectGoogleAnalyticsService(
      BaseActivity instance, GoogleAnalyticsService googleAnalyticsService) {
    instance.googleAnalyticsService = googleAnalyticsService;
  }
}
