/*
 * Gives a MeetActivity the permission detector and analytics service that BaseActivity declares.
 * On each injection it takes one value from each provider and passes it to BaseActivity's static
 * setters.
 */
package com.selviNor.selviNor.application.meet.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetActivity_MembersInjector implements MembersInjector<MeetActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  public MeetActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor and keeps both providers for later
   * injections.
   */
  public static MembersInjector<MeetActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    return new MeetActivity_MembersInjector(mPermDetectorProvider, googleAnalyticsServiceProvider);
  }

  @Override
  public void injectMembers(MeetActivity instance) {
    // get() is called on every injectMembers call. Whether instances are shared therefore depends
    // on each provider's scope.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
  }
}
