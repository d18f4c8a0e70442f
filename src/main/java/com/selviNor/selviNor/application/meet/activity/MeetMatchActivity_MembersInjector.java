/*
 * Fills the injectable fields of a MeetMatchActivity from three providers held since construction.
 * injectMembers first sets the two members that BaseActivity declares, through
 * BaseActivity_MembersInjector, and then sets the activity's own presenter, so base-class members
 * are in place before the subclass one. Each injectMembers call asks every provider for a value
 * again, so whether the activity shares an instance or gets a fresh one depends on how the
 * providers are scoped.
 */
package com.selviNor.selviNor.application.meet.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.meet.presenter.MeetMatchPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetMatchActivity_MembersInjector
    implements MembersInjector<MeetMatchActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<MeetMatchPresenter> presenterProvider;

  public MeetMatchActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<MeetMatchPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor; the providers are only stored here and are not called until
   * injectMembers runs.
   */
  public static MembersInjector<MeetMatchActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<MeetMatchPresenter> presenterProvider) {
    return new MeetMatchActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MeetMatchActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must be visible to this package; being static, it can
   * set this one member without a provider.
   */
  public static void injectPresenter(MeetMatchActivity instance, MeetMatchPresenter presenter) {
    instance.presenter = presenter;
  }
}
