/*
 * Injects an EventActivity by taking one instance from each of three Providers. The permission
 * detector and analytics service are set through BaseActivity's injector first, then the
 * EventPresenter is written straight into the activity's field. create and the constructor only
 * store the providers, so nothing is fetched until injectMembers runs.
 */
package com.selviNor.selviNor.application.events.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.events.presenter.EventPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventActivity_MembersInjector implements MembersInjector<EventActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<EventPresenter> eventPresenterProvider;

  public EventActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventPresenter> eventPresenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.eventPresenterProvider = eventPresenterProvider;
  }

  public static MembersInjector<EventActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<EventPresenter> eventPresenterProvider) {
    return new EventActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, eventPresenterProvider);
  }

  @Override
  public void injectMembers(EventActivity instance) {
    // BaseActivity's fields are filled before EventActivity's own presenter field.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    // Each call takes a fresh get from the presenter provider, so whether activities share a
    // presenter depends on how that provider is bound.
    injectEventPresenter(instance, eventPresenterProvider.get());
  }

  /**
   * Writes the field directly, which needs eventPresenter to be non-private and visible from this
   * package.
   */
  public static void injectEventPresenter(
      EventActivity instance, EventPresenter eventPresenter) {
    instance.eventPresenter = eventPresenter;
  }
}
