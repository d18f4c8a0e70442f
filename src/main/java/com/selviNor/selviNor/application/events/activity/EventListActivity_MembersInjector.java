/*
 * Fills the injected fields of an EventListActivity from three providers. injectMembers sets the
 * permission detector and analytics service through the base activity's injector, then sets the
 * presenter, calling each provider's get once. create builds the same injector as the public
 * constructor. The static injectPresenter can be used to set the presenter field alone.
 */
package com.selviNor.selviNor.application.events.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.events.presenter.EventListPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListActivity_MembersInjector implements MembersInjector<EventListActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<EventListPresenter> presenterProvider;

  public EventListActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventListPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventListActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventListPresenter> presenterProvider) {
    return new EventListActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EventListActivity instance) {
    // Inherited fields go through the base activity injector's static setters, so this class only
    // assigns the field it declares.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    // Whatever the provider returns is assigned as is, so the presenter field is set on every
    // injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventListActivity instance, EventListPresenter presenter) {
    instance.presenter = presenter;
  }
}
