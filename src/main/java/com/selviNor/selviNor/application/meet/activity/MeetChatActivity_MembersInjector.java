/*
 * Gives a MeetChatActivity its BaseActivity dependencies and its MeetChatPresenter, taking a value
 * from each of the three providers on every injectMembers call. The two base fields are set
 * through BaseActivity's static helpers. The presenter field is set by injectPresenter, which can
 * assign it directly because the field is package-visible and this class is in the same package.
 */
package com.selviNor.selviNor.application.meet.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.meet.presenter.MeetChatPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetChatActivity_MembersInjector implements MembersInjector<MeetChatActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;
  private final Provider<MeetChatPresenter> presenterProvider;

  public MeetChatActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<MeetChatPresenter> presenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and keeps all three providers for later
   * injections.
   */
  public static MembersInjector<MeetChatActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<MeetChatPresenter> presenterProvider) {
    return new MeetChatActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MeetChatActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    // Sets the field that MeetChatActivity.initializeInjection uses right after its component's
    // inject call.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so a presenter can be placed on an instance directly, without a provider.
   */
  public static void injectPresenter(
      MeetChatActivity instance, MeetChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
