/*
 * Fills PhotoActivity's injected fields in two steps. First come BaseActivity's permission
 * detector and analytics service, set through BaseActivity_MembersInjector. Then comes
 * PhotoActivity's own LoadPhotoUseCase. The three Providers are stored at construction and only
 * read when injectMembers runs, once per call.
 */
package com.selviNor.selviNor.application.album.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.album.usecase.LoadPhotoUseCase;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoActivity_MembersInjector implements MembersInjector<PhotoActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  /**
   * Resolved only inside injectMembers, never at construction.
   */
  private final Provider<LoadPhotoUseCase> loadPhotoUseCaseProvider;

  public PhotoActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPhotoUseCase> loadPhotoUseCaseProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.loadPhotoUseCaseProvider = loadPhotoUseCaseProvider;
  }

  public static MembersInjector<PhotoActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<LoadPhotoUseCase> loadPhotoUseCaseProvider) {
    return new PhotoActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, loadPhotoUseCaseProvider);
  }

  /**
   * Calling this again reads all three providers again and overwrites the fields.
   */
  @Override
  public void injectMembers(PhotoActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectLoadPhotoUseCase(instance, loadPhotoUseCaseProvider.get());
  }

  /**
   * Sets the field directly, so loadPhotoUseCase in PhotoActivity has to be reachable from this
   * package.
   */
  public static void injectLoadPhotoUseCase(
      PhotoActivity instance, LoadPhotoUseCase loadPhotoUseCase) {
    instance.loadPhotoUseCase = loadPhotoUseCase;
  }
}
