/*
 * Fills the injected fields of a ChooseCityActivity from three providers. The permission detector
 * and the analytics service are set through BaseActivity's injector, then the ChooseCityPresenter
 * is set directly. Each provider's get() is called once per injectMembers call, so the scope of
 * each binding decides whether the activity receives a shared instance or a new one.
 */
package com.selviNor.selviNor.application.login.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.login.presenter.ChooseCityPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCityActivity_MembersInjector implements MembersInjector<ChooseCityActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<ChooseCityPresenter> mChooseCityPresenterProvider;

  public ChooseCityActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ChooseCityPresenter> mChooseCityPresenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.mChooseCityPresenterProvider = mChooseCityPresenterProvider;
  }

  public static MembersInjector<ChooseCityActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<ChooseCityPresenter> mChooseCityPresenterProvider) {
    // Static factory equivalent to the constructor, taking the providers in the same order.
    return new ChooseCityActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, mChooseCityPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseCityActivity instance) {
    // Base-class fields are set first, then the presenter declared on ChooseCityActivity.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectMChooseCityPresenter(instance, mChooseCityPresenterProvider.get());
  }

  public static void injectMChooseCityPresenter(
      ChooseCityActivity instance, ChooseCityPresenter mChooseCityPresenter) {
    // Writes the field directly, so it must be visible from this package and cannot be private.
    instance.mChooseCityPresenter = mChooseCityPresenter;
  }
}
