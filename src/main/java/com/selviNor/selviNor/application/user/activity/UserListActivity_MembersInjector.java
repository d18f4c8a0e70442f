/*
 * Fills the injectable fields of a UserListActivity from three providers. injectMembers first sets
 * the two fields declared on BaseActivity through BaseActivity_MembersInjector. It then sets the
 * activity's own presenter, taking one value from each provider per call.
 */
package com.selviNor.selviNor.application.user.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.user.presenter.UserListPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<UserListPresenter> presenterProvider;

  public UserListActivity_MembersInjector(Provider<PermissionDetector> mPermDetectorProvider, Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider, Provider<UserListPresenter> presenterProvider) {  
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserListActivity> create(Provider<PermissionDetector> mPermDetectorProvider, Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider, Provider<UserListPresenter> presenterProvider) {  
      return new UserListActivity_MembersInjector(mPermDetectorProvider, googleAnalyticsServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserListActivity instance) {  
    // Base-class fields are set before the subclass field, following the class hierarchy; each
    // get() is called per injection, and whether it returns a fresh or shared object depends on
    // how the provider was bound.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, googleAnalyticsServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so UserListActivity.presenter cannot be made private without
   * breaking this class.
   */
  public static void injectPresenter(UserListActivity instance, UserListPresenter presenter) {  
    instance.presenter = presenter;
  }
}
