/*
 * Fills the injected fields of an EventMapActivity from three providers. injectMembers sets the
 * base activity's permission detector and analytics service, then this activity's presenter and
 * its own permission detector. One provider serves both permission-detector fields. create builds
 * the same injector as the public constructor, and the two static setters let a caller fill either
 * declared field on its own.
 */
package com.selviNor.selviNor.application.events.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.events.presenter.EventMapPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventMapActivity_MembersInjector implements MembersInjector<EventMapActivity> {
  /**
   * This single provider supplies both the inherited mPermDetector and this class's
   * permissionDetector field.
   */
  private final Provider<PermissionDetector> mPermDetectorAndPermissionDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<EventMapPresenter> eventMapPresenterProvider;

  public EventMapActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorAndPermissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventMapPresenter> eventMapPresenterProvider) {
    this.mPermDetectorAndPermissionDetectorProvider =
        mPermDetectorAndPermissionDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.eventMapPresenterProvider = eventMapPresenterProvider;
  }

  public static MembersInjector<EventMapActivity> create(
      Provider<PermissionDetector> mPermDetectorAndPermissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventMapPresenter> eventMapPresenterProvider) {
    return new EventMapActivity_MembersInjector(
        mPermDetectorAndPermissionDetectorProvider,
        googleAnalyticsServiceProvider,
        eventMapPresenterProvider);
  }

  @Override
  public void injectMembers(EventMapActivity instance) {
    // Inherited fields are set through the base activity injector's static setters before the
    // fields this class declares.
    BaseActivity_MembersInjector.injectMPermDetector(
        instance, mPermDetectorAndPermissionDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectEventMapPresenter(instance, eventMapPresenterProvider.get());
    // The provider's get is called a second time here. The two permission-detector fields
    // therefore hold the same instance only if the provider returns the same object on each call.
    injectPermissionDetector(instance, mPermDetectorAndPermissionDetectorProvider.get());
  }

  public static void injectEventMapPresenter(
      EventMapActivity instance, EventMapPresenter eventMapPresenter) {
    // The presenter is assigned as is; the activity calls setView on it after injection.
    instance.eventMapPresenter = eventMapPresenter;
  }

  public static void injectPermissionDetector(
      EventMapActivity instance, PermissionDetector permissionDetector) {
    instance.permissionDetector = permissionDetector;
  }
}
