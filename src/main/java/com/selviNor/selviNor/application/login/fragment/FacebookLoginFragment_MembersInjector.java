/*
 * Fills the three @Inject fields of FacebookLoginFragment from Dagger providers. injectMembers
 * asks each provider for a value on every call and assigns it directly to the fragment's
 * package-private fields, which works because both classes share a package. The static inject
 * methods let a single field be set on its own.
 */
package com.selviNor.selviNor.application.login.fragment;

import android.app.Application;

import com.selviNor.selviNor.application.login.presenter.FacebookLoginPresenter;
import com.selviNor.selviNor.utils.detector.ConnectionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookLoginFragment_MembersInjector implements MembersInjector<FacebookLoginFragment> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<ConnectionDetector> mConnectionDetectorProvider;

  private final Provider<FacebookLoginPresenter> mFacebookLoginPresenterProvider;

  /**
   * Only stores the providers; none is queried until injectMembers runs.
   */
  public FacebookLoginFragment_MembersInjector(Provider<Application> mApplicationProvider,
      Provider<ConnectionDetector> mConnectionDetectorProvider,
      Provider<FacebookLoginPresenter> mFacebookLoginPresenterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mConnectionDetectorProvider = mConnectionDetectorProvider;
    this.mFacebookLoginPresenterProvider = mFacebookLoginPresenterProvider;
  }

  public static MembersInjector<FacebookLoginFragment> create(
      Provider<Application> mApplicationProvider,
      Provider<ConnectionDetector> mConnectionDetectorProvider,
      Provider<FacebookLoginPresenter> mFacebookLoginPresenterProvider) {
    return new FacebookLoginFragment_MembersInjector(
        mApplicationProvider, mConnectionDetectorProvider, mFacebookLoginPresenterProvider);
  }

  @Override
  public void injectMembers(FacebookLoginFragment instance) {
    // Assignment order is application, connection detector, presenter. Whether each get() returns
    // a new or a shared instance depends on how the component scopes it.
    injectMApplication(instance, mApplicationProvider.get());
    injectMConnectionDetector(instance, mConnectionDetectorProvider.get());
    injectMFacebookLoginPresenter(instance, mFacebookLoginPresenterProvider.get());
  }

  public static void injectMApplication(
      FacebookLoginFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMConnectionDetector(
      FacebookLoginFragment instance, ConnectionDetector mConnectionDetector) {
    instance.mConnectionDetector = mConnectionDetector;
  }

  public static void injectMFacebookLoginPresenter(
      FacebookLoginFragment instance,
      FacebookLoginPresenter mFacebookLoginPresenter) {
    instance.mFacebookLoginPresenter = mFacebookLoginPresenter;
  }
}
