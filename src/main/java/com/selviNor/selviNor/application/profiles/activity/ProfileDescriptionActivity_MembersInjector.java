/*
 * Fills the injected fields of a ProfileDescriptionActivity from three providers. The two
 * BaseActivity fields go through BaseActivity_MembersInjector, and then tagStorage is assigned
 * directly. Each injectMembers call asks every provider for a value.
 */
package com.selviNor.selviNor.application.profiles.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDescriptionActivity_MembersInjector implements MembersInjector<ProfileDescriptionActivity> {
  /**
   * Providers are stored rather than values, so each injection takes whatever its provider returns
   * at that moment.
   */
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<TagStorage> tagStorageProvider;

  public ProfileDescriptionActivity_MembersInjector(Provider<PermissionDetector> mPermDetectorProvider, Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider, Provider<TagStorage> tagStorageProvider) {  
      this.mPermDetectorProvider = mPermDetectorProvider;
      this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
      this.tagStorageProvider = tagStorageProvider;
  }

  public static MembersInjector<ProfileDescriptionActivity> create(Provider<PermissionDetector> mPermDetectorProvider, Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider, Provider<TagStorage> tagStorageProvider) {
      return new ProfileDescriptionActivity_MembersInjector(mPermDetectorProvider, googleAnalyticsServiceProvider, tagStorageProvider);
  }

  @Override
  public void injectMembers(ProfileDescriptionActivity instance) {
    // Superclass fields are set first and the subclass field last.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, googleAnalyticsServiceProvider.get());
    injectTagStorage(instance, tagStorageProvider.get());
  }
  
  /**
   * Writes the activity's package-visible field directly, so tagStorage must keep at least package
   * visibility and stay in this package.
   */
  public static void injectTagStorage(ProfileDescriptionActivity instance, TagStorage tagStorage) {
    instance.tagStorage = tagStorage;
  }
}
