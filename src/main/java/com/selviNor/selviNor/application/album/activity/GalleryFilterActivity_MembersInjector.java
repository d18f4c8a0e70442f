/*
 * Fills GalleryFilterActivity's injected fields: BaseActivity's permission detector and analytics
 * service, then its own GalleryFilterStorage. Each call to injectMembers asks every Provider for a
 * value. Whether each activity gets a shared or a fresh instance therefore depends on the
 * provider.
 */
package com.selviNor.selviNor.application.album.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFilterActivity_MembersInjector implements MembersInjector<GalleryFilterActivity> {
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<GalleryFilterStorage> galleryFilterStorageProvider;

  /**
   * Providers are kept as they are and only resolved when injectMembers runs.
   */
  public GalleryFilterActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<GalleryFilterStorage> galleryFilterStorageProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.galleryFilterStorageProvider = galleryFilterStorageProvider;
  }

  public static MembersInjector<GalleryFilterActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<GalleryFilterStorage> galleryFilterStorageProvider) {
    return new GalleryFilterActivity_MembersInjector(
        mPermDetectorProvider, googleAnalyticsServiceProvider, galleryFilterStorageProvider);
  }

  @Override
  public void injectMembers(GalleryFilterActivity instance) {
    // The base-class injector runs first, so superclass fields are set before the subclass's
    // field.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, googleAnalyticsServiceProvider.get());
    injectGalleryFilterStorage(instance, galleryFilterStorageProvider.get());
  }

  /**
   * Public and static so this one field can be set on its own; the field itself must not be
   * private.
   */
  public static void injectGalleryFilterStorage(
      GalleryFilterActivity instance, GalleryFilterStorage galleryFilterStorage) {
    instance.galleryFilterStorage = galleryFilterStorage;
  }
}
