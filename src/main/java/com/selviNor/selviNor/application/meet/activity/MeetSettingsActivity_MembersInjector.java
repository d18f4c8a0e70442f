/*
 * Sets the injectable fields of a MeetSettingsActivity from three stored providers. injectMembers
 * fills the permission detector and analytics service declared by BaseActivity through
 * BaseActivity_MembersInjector first, then the activity's own MeetSettingsPresenter. Every call
 * requests new values from the providers, so scoping decides whether instances are shared. The
 * activity runs this through its component in onCreate, before it calls presenter.setView.
 */
package com.selviNor.selviNor.application.meet.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.meet.presenter.MeetSettingsPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetSettingsActivity_MembersInjector
    implements MembersInjector<MeetSettingsActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<MeetSettingsPresenter> presenterProvider;

  public MeetSettingsActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<MeetSettingsPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor; no provider is called until injectMembers.
   */
  public static MembersInjector<MeetSettingsActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<MeetSettingsPresenter> presenterProvider) {
    return new MeetSettingsActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MeetSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must not be private; as a static method it can set
   * just this member without a provider.
   */
  public static void injectPresenter(
      MeetSettingsActivity instance, MeetSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
