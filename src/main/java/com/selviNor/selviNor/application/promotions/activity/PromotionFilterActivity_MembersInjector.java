/*
 * Fills PromotionFilterActivity's two @Inject fields, tagStorage and promotionFilterStorage, from
 * providers. injectMembers asks each provider for a value on every call, tag storage first. The
 * static inject methods write the fields directly, which is why those fields cannot be private.
 */
package com.selviNor.selviNor.application.promotions.activity;

import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.Storage.TagStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionFilterActivity_MembersInjector
    implements MembersInjector<PromotionFilterActivity> {
  private final Provider<TagStorage> tagStorageProvider;

  private final Provider<PromotionFilterStorage> promotionFilterStorageProvider;

  public PromotionFilterActivity_MembersInjector(Provider<TagStorage> tagStorageProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    this.tagStorageProvider = tagStorageProvider;
    this.promotionFilterStorageProvider = promotionFilterStorageProvider;
  }

  /**
   * Same result as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<PromotionFilterActivity> create(
      Provider<TagStorage> tagStorageProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    return new PromotionFilterActivity_MembersInjector(
        tagStorageProvider, promotionFilterStorageProvider);
  }

  /**
   * Called from initializeInjection through the application component; the fields stay null until
   * then.
   */
  @Override
  public void injectMembers(PromotionFilterActivity instance) {
    injectTagStorage(instance, tagStorageProvider.get());
    injectPromotionFilterStorage(instance, promotionFilterStorageProvider.get());
  }

  public static void injectTagStorage(
      PromotionFilterActivity instance, TagStorage tagStorage) {
    instance.tagStorage = tagStorage;
  }

  public static void injectPromotionFilterStorage(
      PromotionFilterActivity instance,
      PromotionFilterStorage promotionFilterStorage) {
    instance.promotionFilterStorage = promotionFilterStorage;
  }
}
