/*
 * Injects EventMoreActivity with Dagger. It sets only the two members declared by BaseActivity, a
 * PermissionDetector and a GoogleAnalyticsService, because EventMoreActivity adds no injected
 * fields of its own.
 */
package com.selviNor.selviNor.application.events.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventMoreActivity_MembersInjector implements MembersInjector<EventMoreActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  public EventMoreActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
  }

  /**
   * Static factory that the Dagger component uses to build this injector from its providers.
   */
  public static MembersInjector<EventMoreActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    return new EventMoreActivity_MembersInjector(mPermDetectorProvider, googleAnalyticsServiceProvider);
  }

  @Override
  public void injectMembers(EventMoreActivity instance) {
    // Each injection calls get on the providers. Whether that returns a shared or a fresh instance
    // depends on the binding's scope in the component.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, googleAnalyticsServiceProvider.get());
  }
}
