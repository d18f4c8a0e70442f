/*
 * Fills AlbumActivity's injected fields from three Providers. The permission detector and the
 * analytics service come from BaseActivity, and the AlbumPresenter belongs to AlbumActivity
 * itself. injectMembers calls get() on each provider every time it runs, so whether instances are
 * shared is up to the providers.
 */
package com.selviNor.selviNor.application.album.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.album.presenter.AlbumPresenter;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumActivity_MembersInjector implements MembersInjector<AlbumActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<AlbumPresenter> mAlbumPresenterProvider;

  public AlbumActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<AlbumPresenter> mAlbumPresenterProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.mAlbumPresenterProvider = mAlbumPresenterProvider;
  }

  public static MembersInjector<AlbumActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<AlbumPresenter> mAlbumPresenterProvider) {
    return new AlbumActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, mAlbumPresenterProvider);
  }

  @Override
  public void injectMembers(AlbumActivity instance) {
    // Base-class fields are set through BaseActivity_MembersInjector before the subclass's own
    // presenter field.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectMAlbumPresenter(instance, mAlbumPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs mAlbumPresenter to stay visible from this package, so
   * it cannot be made private.
   */
  public static void injectMAlbumPresenter(
      AlbumActivity instance, AlbumPresenter mAlbumPresenter) {
    instance.mAlbumPresenter = mAlbumPresenter;
  }
}
