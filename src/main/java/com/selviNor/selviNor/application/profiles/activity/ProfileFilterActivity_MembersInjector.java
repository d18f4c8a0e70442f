/*
 * Fills ProfileFilterActivity's two injected storage fields from providers, first tagStorage and
 * then profileFilterStorage, each through its own static method. Each injectMembers call asks both
 * providers for a value.
 */
package com.selviNor.selviNor.application.profiles.activity;

import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.Storage.TagStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFilterActivity_MembersInjector implements MembersInjector<ProfileFilterActivity> {
  /**
   * Providers are stored rather than values, so each injection takes whatever its provider returns
   * at that moment.
   */
  private final Provider<TagStorage> tagStorageProvider;

  private final Provider<ProfileFilterStorage> profileFilterStorageProvider;

  public ProfileFilterActivity_MembersInjector(Provider<TagStorage> tagStorageProvider, Provider<ProfileFilterStorage> profileFilterStorageProvider) {  
      this.tagStorageProvider = tagStorageProvider;
      this.profileFilterStorageProvider = profileFilterStorageProvider;
  }

  public static MembersInjector<ProfileFilterActivity> create(Provider<TagStorage> tagStorageProvider, Provider<ProfileFilterStorage> profileFilterStorageProvider) {
      return new ProfileFilterActivity_MembersInjector(tagStorageProvider, profileFilterStorageProvider);
  }

  @Override
  public void injectMembers(ProfileFilterActivity instance) {
    injectTagStorage(instance, tagStorageProvider.get());
    injectProfileFilterStorage(instance, profileFilterStorageProvider.get());
  }
  
  /**
   * These static setters write the activity's fields directly, so both fields must keep at least
   * package visibility and stay in this package.
   */
  public static void injectTagStorage(ProfileFilterActivity instance, TagStorage tagStorage) {
    instance.tagStorage = tagStorage;
  }
  
  public static void injectProfileFilterStorage(ProfileFilterActivity instance, ProfileFilterStorage profileFilterStorage) {
    instance.profileFilterStorage = profileFilterStorage;
  }
}
