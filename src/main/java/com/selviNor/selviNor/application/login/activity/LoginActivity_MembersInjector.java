/*
 * Injects a LoginActivity with the two members it inherits from BaseActivity: the permission
 * detector and the analytics service. Each is fetched from its provider at injection time and set
 * through BaseActivity's injector, in the same order used for ChooseCityActivity.
 */
package com.selviNor.selviNor.application.login.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  public LoginActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider) {
    // Static factory equivalent to the constructor, taking the providers in the same order.
    return new LoginActivity_MembersInjector(mPermDetectorProvider, googleAnalyticsServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each injectMembers call asks the providers again, so repeated injection may hand over new
    // instances, depending on their scope.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
  }
}
