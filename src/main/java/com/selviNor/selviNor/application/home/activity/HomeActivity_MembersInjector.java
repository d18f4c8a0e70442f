/*
 * Dagger members injector for HomeActivity, built with one provider per dependency. On
 * injectMembers it first fills the fields HomeActivity inherits from its base activity through
 * BaseActivity_MembersInjector, then fills its own fields through the static inject methods below.
 * Values are pulled from the providers at call time, so the providers' scoping decides whether
 * instances are shared with other objects. The static methods assign package-visible fields
 * directly and can also be called on their own to set a single dependency.
 */
package com.selviNor.selviNor.application.home.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.NotificationService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.TranslationService;
import com.selviNor.selviNor.Service.UserMatchService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.home.usecase.LogoutUserUseCase;
import com.selviNor.selviNor.application.login.usecase.LoadAppInfoUseCase;
import com.selviNor.selviNor.utils.detector.ConnectionDetector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * This provider is used twice per injection: once for the base class's permission detector and
   * once for HomeActivity's own permissionDetector field.
   */
  private final Provider<PermissionDetector> permissionDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<TranslationService> mTranslationServiceProvider;

  private final Provider<LogoutUserUseCase> mLogoutUserUseCaseProvider;

  private final Provider<LoadAppInfoUseCase> loadAppInfoUseCaseProvider;

  private final Provider<ConnectionDetector> connectionDetectorProvider;

  private final Provider<TokenService> mTokenServiceProvider;

  private final Provider<UserMatchService> userMatchServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  /**
   * Each of the four filter storage providers feeds exactly one storage field; none is shared with
   * another field.
   */
  private final Provider<EventFilterStorage> eventFilterStorageProvider;

  private final Provider<GalleryFilterStorage> galleryFilterStorageProvider;

  private final Provider<ProfileFilterStorage> profileFilterStorageProvider;

  private final Provider<PromotionFilterStorage> promotionFilterStorageProvider;

  /**
   * Stores the thirteen providers without calling any of them, so no dependency is created until
   * injectMembers runs.
   */
  public HomeActivity_MembersInjector(Provider<PermissionDetector> permissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<TranslationService> mTranslationServiceProvider,
      Provider<LogoutUserUseCase> mLogoutUserUseCaseProvider,
      Provider<LoadAppInfoUseCase> loadAppInfoUseCaseProvider,
      Provider<ConnectionDetector> connectionDetectorProvider,
      Provider<TokenService> mTokenServiceProvider,
      Provider<UserMatchService> userMatchServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider,
      Provider<GalleryFilterStorage> galleryFilterStorageProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    this.permissionDetectorProvider = permissionDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.mTranslationServiceProvider = mTranslationServiceProvider;
    this.mLogoutUserUseCaseProvider = mLogoutUserUseCaseProvider;
    this.loadAppInfoUseCaseProvider = loadAppInfoUseCaseProvider;
    this.connectionDetectorProvider = connectionDetectorProvider;
    this.mTokenServiceProvider = mTokenServiceProvider;
    this.userMatchServiceProvider = userMatchServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.eventFilterStorageProvider = eventFilterStorageProvider;
    this.galleryFilterStorageProvider = galleryFilterStorageProvider;
    this.profileFilterStorageProvider = profileFilterStorageProvider;
    this.promotionFilterStorageProvider = promotionFilterStorageProvider;
  }

  /**
   * Static factory that returns a new injector over the same thirteen providers, in the same
   * positional order as the constructor.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<PermissionDetector> permissionDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<TranslationService> mTranslationServiceProvider,
      Provider<LogoutUserUseCase> mLogoutUserUseCaseProvider,
      Provider<LoadAppInfoUseCase> loadAppInfoUseCaseProvider,
      Provider<ConnectionDetector> connectionDetectorProvider,
      Provider<TokenService> mTokenServiceProvider,
      Provider<UserMatchService> userMatchServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<EventFilterStorage> eventFilterStorageProvider,
      Provider<GalleryFilterStorage> galleryFilterStorageProvider,
      Provider<ProfileFilterStorage> profileFilterStorageProvider,
      Provider<PromotionFilterStorage> promotionFilterStorageProvider) {
    return new HomeActivity_MembersInjector(permissionDetectorProvider, googleAnalyticsServiceProvider, mTranslationServiceProvider, mLogoutUserUseCaseProvider, loadAppInfoUseCaseProvider, connectionDetectorProvider, mTokenServiceProvider, userMatchServiceProvider, notificationServiceProvider, eventFilterStorageProvider, galleryFilterStorageProvider, profileFilterStorageProvider, promotionFilterStorageProvider);
  }

  /**
   * Base-class fields are injected first, then HomeActivity's own. A provider that throws stops
   * the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // These two fields belong to the base activity, so their setters live in
    // BaseActivity_MembersInjector rather than here.
    BaseActivity_MembersInjector.injectMPermDetector(instance, permissionDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, googleAnalyticsServiceProvider.get());
    // Own fields are set in a fixed order. No setter depends on another, so the order only decides
    // which providers are called first.
    injectMTranslationService(instance, mTranslationServiceProvider.get());
    injectMLogoutUserUseCase(instance, mLogoutUserUseCaseProvider.get());
    injectLoadAppInfoUseCase(instance, loadAppInfoUseCaseProvider.get());
    injectConnectionDetector(instance, connectionDetectorProvider.get());
    injectMTokenService(instance, mTokenServiceProvider.get());
    injectUserMatchService(instance, userMatchServiceProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    // permissionDetectorProvider.get() is called a second time here. Whether this field and the
    // base class's detector hold the same object depends on the provider's scope.
    injectPermissionDetector(instance, permissionDetectorProvider.get());
    injectEventFilterStorage(instance, eventFilterStorageProvider.get());
    injectGalleryFilterStorage(instance, galleryFilterStorageProvider.get());
    injectProfileFilterStorage(instance, profileFilterStorageProvider.get());
    injectPromotionFilterStorage(instance, promotionFilterStorageProvider.get());
  }

  /**
   * Each static inject method assigns just one field and does no null check, so passing null
   * clears that dependency on the activity.
   */
  public static void injectMTranslationService(HomeActivity instance,
      TranslationService mTranslationService) {
    instance.mTranslationService = mTranslationService;
  }

  /**
   * Like every setter here, this reads no other field, so the setters can be called in any order
   * when used outside injectMembers.
   */
  public static void injectMLogoutUserUseCase(HomeActivity instance,
      LogoutUserUseCase mLogoutUserUseCase) {
    instance.mLogoutUserUseCase = mLogoutUserUseCase;
  }

  public static void injectLoadAppInfoUseCase(HomeActivity instance,
      LoadAppInfoUseCase loadAppInfoUseCase) {
    instance.loadAppInfoUseCase = loadAppInfoUseCase;
  }

  public static void injectConnectionDetector(HomeActivity instance,
      ConnectionDetector connectionDetector) {
    instance.connectionDetector = connectionDetector;
  }

  public static void injectMTokenService(HomeActivity instance, TokenService mTokenService) {
    instance.mTokenService = mTokenService;
  }

  public static void injectUserMatchService(HomeActivity instance,
      UserMatchService userMatchService) {
    instance.userMatchService = userMatchService;
  }

  public static void injectNotificationService(HomeActivity instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  /**
   * Sets HomeActivity's own permissionDetector field, which is separate from the base activity
   * field set by injectMPermDetector.
   */
  public static void injectPermissionDetector(HomeActivity instance,
      PermissionDetector permissionDetector) {
    instance.permissionDetector = permissionDetector;
  }

  public static void injectEventFilterStorage(HomeActivity instance,
      EventFilterStorage eventFilterStorage) {
    instance.eventFilterStorage = eventFilterStorage;
  }

  public static void injectGalleryFilterStorage(HomeActivity instance,
      GalleryFilterStorage galleryFilterStorage) {
    instance.galleryFilterStorage = galleryFilterStorage;
  }

  public static void injectProfileFilterStorage(HomeActivity instance,
      ProfileFilterStorage profileFilterStorage) {
    instance.profileFilterStorage = profileFilterStorage;
  }

  /**
   * This is the last field set by injectMembers. Once it returns without any provider having
   * thrown, all fourteen fields this injector handles have been assigned.
   */
  public static void injectPromotionFilterStorage(HomeActivity instance,
      PromotionFilterStorage promotionFilterStorage) {
    instance.promotionFilterStorage = promotionFilterStorage;
  }
}
