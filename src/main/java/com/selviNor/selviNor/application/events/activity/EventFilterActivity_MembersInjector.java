/*
 * Fills the injected fields of an EventFilterActivity from three providers. injectMembers first
 * sets the permission detector and analytics service through the base activity's injector, then
 * sets the presenter. Each provider's get is called once per injection. The static create is
 * equivalent to the public constructor, and the static injectPresenter lets a caller set only the
 * presenter.
 */
package com.selviNor.selviNor.application.events.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.events.presenter.EventFilterPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFilterActivity_MembersInjector implements MembersInjector<EventFilterActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<EventFilterPresenter> presenterProvider;

  public EventFilterActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventFilterPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventFilterActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventFilterPresenter> presenterProvider) {
    return new EventFilterActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EventFilterActivity instance) {
    // Reuses the base activity injector's static setters for the inherited fields instead of
    // assigning them here, so those fields are filled the same way as for the base class.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    // The presenter is set last, after the base-class fields, so all three fields are set once
    // injectMembers returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EventFilterActivity instance, EventFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
