/*
 * Builds and holds the app's object graph. A Builder collects three modules, and the constructor
 * turns each module provision into a Provider field. The accessor and inject methods then hand
 * out, or set, the objects those providers create. Wiring is lazy: initialize only links providers
 * together, and no module method runs until some get() is called. Most bindings are wrapped in
 * DoubleCheck, so within one component instance they are created once and then shared, while a few
 * unwrapped bindings call their module method again on each request.
 */
package com.selviNor.selviNor.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.AnalyticsService;
import com.selviNor.selviNor.Service.AutoUpdateService;
import com.selviNor.selviNor.Service.AutoUpdateService_MembersInjector;
import com.selviNor.selviNor.Service.BackgroundTaskService;
import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.TranslationService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.SendAutoUpdateUseCase;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.view.EventPromotionView;
import com.selviNor.selviNor.application.events.view.EventPromotionView_MembersInjector;
import com.selviNor.selviNor.application.login.usecase.LoginClientUseCase;
import com.selviNor.selviNor.application.meet.adapter.MeetMessageHolder;
import com.selviNor.selviNor.application.meet.adapter.MeetMessageHolder_MembersInjector;
import com.selviNor.selviNor.application.profiles.activity.ProfileFilterActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileFilterActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.adapter.ProfileReviewHolder;
import com.selviNor.selviNor.application.profiles.adapter.ProfileReviewHolder_MembersInjector;
import com.selviNor.selviNor.application.profiles.view.HoursItemView;
import com.selviNor.selviNor.application.profiles.view.HoursItemView_MembersInjector;
import com.selviNor.selviNor.application.profiles.view.ProfileActionView;
import com.selviNor.selviNor.application.profiles.view.ProfileActionView_MembersInjector;
import com.selviNor.selviNor.application.promotions.activity.PromotionFilterActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionFilterActivity_MembersInjector;
import com.selviNor.selviNor.config.RestApiConfigBuilder;
import com.selviNor.selviNor.di.module.ApplicationModule;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvideEventFilterStorageFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvideGalleryFilterStorageFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidePermissionDetectorFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvideProfileFilterStorageFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidePromotionFilterStorageFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvideSendGeolocationUseCaseFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvideThreadExecutorFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesAnalyticsServiceFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesApplicationFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesBackgroundTaskServiceFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesConnectionDetectorFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesGeolocationServiceFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesGoogleAnalyticsServiceFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesLoginClientUseCaseFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesSharedPreferencesFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesTagStorageFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesTranslationServiceFactory;
import com.selviNor.selviNor.di.module.ApplicationModule_ProvidesUserPrefUtilFactory;
import com.selviNor.selviNor.di.module.AuthModule;
import com.selviNor.selviNor.di.module.AuthModule_ProvidesAuthenticateServiceFactory;
import com.selviNor.selviNor.di.module.AuthModule_ProvidesTokenServiceFactory;
import com.selviNor.selviNor.di.module.RESTApiModule;
import com.selviNor.selviNor.di.module.RESTApiModule_BuildGsonConverterFactory;
import com.selviNor.selviNor.di.module.RESTApiModule_CustomTrustOkHttpBuilderFactory;
import com.selviNor.selviNor.di.module.RESTApiModule_ProvideRetrofitFactory;
import com.selviNor.selviNor.di.module.RESTApiModule_ProvideTokenAuthenticatorFactory;
import com.selviNor.selviNor.di.module.RESTApiModule_ProvideTokenInterceptorFactory;
import com.selviNor.selviNor.di.module.RESTApiModule_ProvidesAuthenticateServiceFactory;
import com.selviNor.selviNor.di.module.RESTApiModule_RestApiConfigBuilderFactory;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.domain.meet.MeetConversation_MembersInjector;
import com.selviNor.selviNor.domain.tag.Tag;
import com.selviNor.selviNor.domain.tag.Tag_MembersInjector;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.TokenAuthenticator;
import com.selviNor.selviNor.provider.TokenInterceptor;
import com.selviNor.selviNor.utils.UserPrefService;
import com.selviNor.selviNor.utils.detector.ConnectionDetector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;
import com.selviNor.selviNor.utils.executor.AsyncExecutor;
import com.selviNor.selviNor.utils.executor.AsyncExecutor_Factory;
import com.selviNor.selviNor.utils.executor.UIThread;
import com.selviNor.selviNor.utils.executor.UIThread_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent by routing each accessor to a provider field or a direct module
 * call. Every cached object belongs to the component instance that created it, so two components
 * built from the same modules do not share singletons.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * PermissionDetector built once from applicationModule alone; both BaseActivity and
   * AutoUpdateService receive this same object.
   */
  private Provider<PermissionDetector> providePermissionDetectorProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<GoogleAnalyticsService> providesGoogleAnalyticsServiceProvider;

  /**
   * Cached Retrofit, built on first request from the OkHttp builder, Gson converter, token
   * interceptor, token authenticator and config builder providers. Of those inputs, only the
   * interceptor and authenticator are themselves cached.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Single TokenService backed by SharedPreferences. It feeds the interceptor, the authenticator,
   * all four filter storages, the AuthenticateService, the send use case and six of the inject
   * methods, making it the most widely shared object here.
   */
  private Provider<TokenService> providesTokenServiceProvider;

  /**
   * This field and the next two are not wrapped in DoubleCheck, so each get() calls the
   * RESTApiModule method again. The interceptor, authenticator and Retrofit factories may
   * therefore receive separate config builder results.
   */
  private RESTApiModule_CustomTrustOkHttpBuilderFactory customTrustOkHttpBuilderProvider;

  private RESTApiModule_BuildGsonConverterFactory buildGsonConverterProvider;

  private RESTApiModule_RestApiConfigBuilderFactory restApiConfigBuilderProvider;

  private Provider<TokenInterceptor> provideTokenInterceptorProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  /**
   * Holds the IRestClient binding, which restClient() returns. The AuthenticateService binding is
   * the separate field providesAuthenticateServiceProvider2, so the two must not be swapped when
   * editing accessors.
   */
  private Provider<IRestClient> providesAuthenticateServiceProvider;

  private Provider<UserPrefService> providesUserPrefUtilProvider;

  private Provider<TagStorage> providesTagStorageProvider;

  private Provider<ProfileFilterStorage> provideProfileFilterStorageProvider;

  private Provider<PromotionFilterStorage> providePromotionFilterStorageProvider;

  private Provider<TranslationService> providesTranslationServiceProvider;

  private Provider<AsyncExecutor> asyncExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  /**
   * AuthenticateService built once from the Context, TokenService, IRestClient and
   * SharedPreferences; authenticateService() and loginClientUseCase() both read from it.
   */
  private Provider<AuthenticateService> providesAuthenticateServiceProvider2;

  /**
   * Kept after initialize because loginClientUseCase, analyticsService and backgroundTaskService
   * call module methods on it directly for every request.
   */
  private ApplicationModule applicationModule;

  private Provider<ConnectionDetector> providesConnectionDetectorProvider;

  private Provider<EventFilterStorage> provideEventFilterStorageProvider;

  private Provider<GalleryFilterStorage> provideGalleryFilterStorageProvider;

  /**
   * Kept after initialize because restApiConfigBuilder() and injectEventPromotionView call the
   * module's config method directly on each use. AuthModule has no field, since only initialize
   * uses it.
   */
  private RESTApiModule rESTApiModule;

  private Provider<GeolocationService> providesGeolocationServiceProvider;

  /**
   * Holds a SendAutoUpdateUseCase built once from the thread executor, post-execution thread,
   * IRestClient and TokenService; injectAutoUpdateService is its only consumer here.
   */
  private Provider<SendAutoUpdateUseCase> provideSendGeolocationUseCaseProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that every
   * module is set.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for constructing the component; the returned Builder needs all three modules
   * before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each provider before any factory that takes it as an argument. A factory captures the
   * Provider reference it is given at create time, so moving a line above a provider it depends on
   * would hand that factory a null. No module method is invoked here; only the wiring is set up.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory: the first get() calls the module method, and every later
    // get() returns that same object.
    this.providePermissionDetectorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePermissionDetectorFactory.create(
                builder.applicationModule));

    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));

    // Takes the Context provider, so it has to be assigned after it.
    this.providesGoogleAnalyticsServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesGoogleAnalyticsServiceFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    this.customTrustOkHttpBuilderProvider =
        RESTApiModule_CustomTrustOkHttpBuilderFactory.create(builder.rESTApiModule);

    this.buildGsonConverterProvider =
        RESTApiModule_BuildGsonConverterFactory.create(builder.rESTApiModule);

    this.providesApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule));

    // SharedPreferences comes from the Application provider rather than the Context provider, so
    // the Application binding must be assigned first.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesSharedPreferencesFactory.create(
                builder.applicationModule, providesApplicationProvider));

    // TokenService is one of only two uses of builder.authModule; the other is the
    // AuthenticateService binding below.
    this.providesTokenServiceProvider =
        DoubleCheck.provider(
            AuthModule_ProvidesTokenServiceFactory.create(
                builder.authModule, providesSharedPreferencesProvider));

    this.restApiConfigBuilderProvider =
        RESTApiModule_RestApiConfigBuilderFactory.create(builder.rESTApiModule);

    // The interceptor and authenticator both take the TokenService and the uncached config builder
    // provider. Retrofit and IRestClient then receive these same cached instances.
    this.provideTokenInterceptorProvider =
        DoubleCheck.provider(
            RESTApiModule_ProvideTokenInterceptorFactory.create(
                builder.rESTApiModule, providesTokenServiceProvider, restApiConfigBuilderProvider));

    this.provideTokenAuthenticatorProvider =
        DoubleCheck.provider(
            RESTApiModule_ProvideTokenAuthenticatorFactory.create(
                builder.rESTApiModule, providesTokenServiceProvider, restApiConfigBuilderProvider));

    // Retrofit needs all five providers assigned above it. The OkHttp builder and Gson converter
    // factories run only when Retrofit itself is first built, which happens once.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RESTApiModule_ProvideRetrofitFactory.create(
                builder.rESTApiModule,
                customTrustOkHttpBuilderProvider,
                buildGsonConverterProvider,
                provideTokenInterceptorProvider,
                provideTokenAuthenticatorProvider,
                restApiConfigBuilderProvider));

    // Receives the interceptor and authenticator again besides Retrofit, so the same cached
    // objects reach both Retrofit and the rest client.
    this.providesAuthenticateServiceProvider =
        DoubleCheck.provider(
            RESTApiModule_ProvidesAuthenticateServiceFactory.create(
                builder.rESTApiModule,
                provideRetrofitProvider,
                provideTokenInterceptorProvider,
                provideTokenAuthenticatorProvider));

    this.providesUserPrefUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesUserPrefUtilFactory.create(
                builder.applicationModule, providesSharedPreferencesProvider));

    // TagStorage needs the network client, so requesting it first triggers the whole chain:
    // Application, SharedPreferences, TokenService, interceptor and authenticator, Retrofit, then
    // IRestClient.
    this.providesTagStorageProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesTagStorageFactory.create(
                builder.applicationModule,
                providesAuthenticateServiceProvider,
                providesUserPrefUtilProvider));

    this.provideProfileFilterStorageProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProfileFilterStorageFactory.create(
                builder.applicationModule, providesTokenServiceProvider));

    this.providePromotionFilterStorageProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePromotionFilterStorageFactory.create(
                builder.applicationModule, providesTokenServiceProvider));

    this.providesTranslationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesTranslationServiceFactory.create(
                builder.applicationModule,
                provideApplicationContextProvider,
                providesSharedPreferencesProvider));

    // AsyncExecutor and UIThread come from their own no-argument factories rather than a module;
    // applicationModule then adapts them into ThreadExecutor and PostExecutionThread.
    this.asyncExecutorProvider =
        DoubleCheck.provider(AsyncExecutor_Factory.create());

    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, asyncExecutorProvider));

    this.uIThreadProvider =
        DoubleCheck.provider(UIThread_Factory.create());

    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uIThreadProvider));

    // Must follow the Context, TokenService, IRestClient and SharedPreferences providers it
    // receives.
    this.providesAuthenticateServiceProvider2 =
        DoubleCheck.provider(
            AuthModule_ProvidesAuthenticateServiceFactory.create(
                builder.authModule,
                provideApplicationContextProvider,
                providesTokenServiceProvider,
                providesAuthenticateServiceProvider,
                providesSharedPreferencesProvider));

    // Stored midway, but it is read only by accessor methods after construction, so its position
    // among the provider assignments has no effect.
    this.applicationModule = builder.applicationModule;

    this.providesConnectionDetectorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesConnectionDetectorFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    // The event and gallery filter storages, like the profile and promotion ones, depend only on
    // the TokenService.
    this.provideEventFilterStorageProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideEventFilterStorageFactory.create(
                builder.applicationModule, providesTokenServiceProvider));

    this.provideGalleryFilterStorageProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideGalleryFilterStorageFactory.create(
                builder.applicationModule, providesTokenServiceProvider));

    this.rESTApiModule = builder.rESTApiModule;

    // GeolocationService takes only the module; no inject method here uses it, only
    // geolocationService().
    this.providesGeolocationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesGeolocationServiceFactory.create(
                builder.applicationModule));

    // Placed last because it depends on both executors, the IRestClient and the TokenService, all
    // set earlier.
    this.provideSendGeolocationUseCaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSendGeolocationUseCaseFactory.create(
                builder.applicationModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                providesAuthenticateServiceProvider,
                providesTokenServiceProvider));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // Member injection: the activity already exists, and this fills its injectable fields rather
    // than constructing it.
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(ProfileFilterActivity profileFilterActivity) {
    injectProfileFilterActivity(profileFilterActivity);
  }

  @Override
  public void inject(PromotionFilterActivity promotionFilterActivity) {
    injectPromotionFilterActivity(promotionFilterActivity);
  }

  @Override
  public void inject(HoursItemView hoursItemView) {
    injectHoursItemView(hoursItemView);
  }

  @Override
  public void inject(ProfileReviewHolder profileReviewHolder) {
    injectProfileReviewHolder(profileReviewHolder);
  }

  @Override
  public void inject(ProfileActionView profileActionView) {
    injectProfileActionView(profileActionView);
  }

  @Override
  public void inject(MeetMessageHolder meetMessageHolder) {
    injectMeetMessageHolder(meetMessageHolder);
  }

  @Override
  public Application application() {
    // Returns the same Application object on every call, because the provider is
    // DoubleCheck-wrapped.
    return providesApplicationProvider.get();
  }

  /**
   * Gets Application Context.
   */
  @Override
  public Context context() {
    // Served by a provider separate from application(). SharedPreferences is built from the
    // Application binding, while the analytics, translation, connection and authenticate bindings
    // take this Context.
    return provideApplicationContextProvider.get();
  }

  /**
   * Gets ThreadExecutor.
   */
  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  /**
   * Gets PostExecutionThread.
   */
  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  /**
   * Gets AuthenticateService.
   */
  @Override
  public AuthenticateService authenticateService() {
    return providesAuthenticateServiceProvider2.get();
  }

  /**
   * Gets IRestClient.
   */
  @Override
  public IRestClient restClient() {
    // Returns the IRestClient binding. Contrast authenticateService(), which returns a different
    // type from providesAuthenticateServiceProvider2.
    return providesAuthenticateServiceProvider.get();
  }

  /**
   * Gets LoginClientUseCase.
   */
  @Override
  public LoginClientUseCase loginClientUseCase() {
    // Not cached at the component level: each call runs the module method again with the shared
    // AuthenticateService, executor and post-execution thread. Whether two calls return the same
    // use case rests on the module method.
    return ApplicationModule_ProvidesLoginClientUseCaseFactory.proxyProvidesLoginClientUseCase(
        applicationModule,
        providesAuthenticateServiceProvider2.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Gets TokenService.
   */
  @Override
  public TokenService tokenService() {
    return providesTokenServiceProvider.get();
  }

  /**
   * Gets ConnectionDetector.
   */
  @Override
  public ConnectionDetector connectionDetector() {
    return providesConnectionDetectorProvider.get();
  }

  /**
   * Gets UserPrefService.
   */
  @Override
  public UserPrefService userPrefUtil() {
    return providesUserPrefUtilProvider.get();
  }

  /**
   * Gets TagStorage.
   */
  @Override
  public TagStorage tagStorage() {
    return providesTagStorageProvider.get();
  }

  /**
   * Gets SharedPreferences.
   */
  @Override
  public SharedPreferences sharedPreferences() {
    return providesSharedPreferencesProvider.get();
  }

  /**
   * Gets ProfileFilterStorage.
   */
  @Override
  public ProfileFilterStorage profileFilterStorage() {
    return provideProfileFilterStorageProvider.get();
  }

  /**
   * Gets PromotionFilterStorage.
   */
  @Override
  public PromotionFilterStorage promotionFilterStorage() {
    return providePromotionFilterStorageProvider.get();
  }

  /**
   * Gets EventFilterStorage.
   */
  @Override
  public EventFilterStorage eventFilterStorage() {
    return provideEventFilterStorageProvider.get();
  }

  /**
   * Gets GalleryFilterStorage.
   */
  @Override
  public GalleryFilterStorage galleryFilterStorage() {
    return provideGalleryFilterStorageProvider.get();
  }

  /**
   * Gets TranslationService.
   */
  @Override
  public TranslationService translationService() {
    return providesTranslationServiceProvider.get();
  }

  /**
   * Gets RestApiConfigBuilder.
   */
  @Override
  public RestApiConfigBuilder restApiConfigBuilder() {
    // Calls the module method directly on each request, matching the uncached factory used during
    // wiring.
    return RESTApiModule_RestApiConfigBuilderFactory.proxyRestApiConfigBuilder(rESTApiModule);
  }

  /**
   * Gets PermissionDetector.
   */
  @Override
  public PermissionDetector permissionDetector() {
    return providePermissionDetectorProvider.get();
  }

  /**
   * Gets GeolocationService.
   */
  @Override
  public GeolocationService geolocationService() {
    return providesGeolocationServiceProvider.get();
  }

  /**
   * Gets GoogleAnalyticsService.
   */
  @Override
  public GoogleAnalyticsService googleAnalyticsService() {
    return providesGoogleAnalyticsServiceProvider.get();
  }

  /**
   * Gets AnalyticsService.
   */
  @Override
  public AnalyticsService analyticsService() {
    // Like backgroundTaskService(), this is not cached by the component and passes the cached
    // IRestClient to the module on each call.
    return ApplicationModule_ProvidesAnalyticsServiceFactory.proxyProvidesAnalyticsService(applicationModule, providesAuthenticateServiceProvider.get());
  }

  /**
   * Gets BackgroundTaskService.
   */
  @Override
  public BackgroundTaskService backgroundTaskService() {
    return ApplicationModule_ProvidesBackgroundTaskServiceFactory.proxyProvidesBackgroundTaskService(applicationModule, providesAuthenticateServiceProvider.get());
  }

  @Override
  public void inject(AutoUpdateService autoUpdateService) {
    // AutoUpdateService receives the permission detector, the SendAutoUpdateUseCase and the
    // TokenService.
    injectAutoUpdateService(autoUpdateService);
  }

  @Override
  public void inject(MeetConversation meetConversation) {
    injectMeetConversation(meetConversation);
  }

  @Override
  public void inject(EventPromotionView eventPromotionView) {
    injectEventPromotionView(eventPromotionView);
  }

  @Override
  public void inject(Tag tag) {
    injectTag(tag);
  }

  /**
   * Each setter takes a value from a cached provider, so every BaseActivity injected by this
   * component shares one PermissionDetector and one GoogleAnalyticsService.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(instance, providePermissionDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, providesGoogleAnalyticsServiceProvider.get());
    return instance;
  }

  private ProfileFilterActivity injectProfileFilterActivity(ProfileFilterActivity instance) {
    // Both filter activities get the same TagStorage; only the filter storage differs between
    // ProfileFilterActivity and PromotionFilterActivity.
    ProfileFilterActivity_MembersInjector.injectTagStorage(instance, providesTagStorageProvider.get());
    ProfileFilterActivity_MembersInjector.injectProfileFilterStorage(instance, provideProfileFilterStorageProvider.get());
    return instance;
  }

  private PromotionFilterActivity injectPromotionFilterActivity(PromotionFilterActivity instance) {
    PromotionFilterActivity_MembersInjector.injectTagStorage(instance, providesTagStorageProvider.get());
    PromotionFilterActivity_MembersInjector.injectPromotionFilterStorage(instance, providePromotionFilterStorageProvider.get());
    return instance;
  }

  private HoursItemView injectHoursItemView(HoursItemView instance) {
    HoursItemView_MembersInjector.injectMTranslationService(instance, providesTranslationServiceProvider.get());
    return instance;
  }

  private ProfileReviewHolder injectProfileReviewHolder(ProfileReviewHolder instance) {
    // Returns the instance with only the TokenService field set; inject(ProfileReviewHolder)
    // ignores the return value.
    ProfileReviewHolder_MembersInjector.injectTokenService(instance, providesTokenServiceProvider.get());
    return instance;
  }

  private ProfileActionView injectProfileActionView(ProfileActionView instance) {
    ProfileActionView_MembersInjector.injectTokenService(instance, providesTokenServiceProvider.get());
    return instance;
  }

  private MeetMessageHolder injectMeetMessageHolder(MeetMessageHolder instance) {
    MeetMessageHolder_MembersInjector.injectTokenService(instance, providesTokenServiceProvider.get());
    return instance;
  }

  private AutoUpdateService injectAutoUpdateService(AutoUpdateService instance) {
    AutoUpdateService_MembersInjector.injectPermissionDetector(instance, providePermissionDetectorProvider.get());
    // The SendAutoUpdateUseCase comes from the field named provideSendGeolocationUseCaseProvider.
    // Requesting it builds the executors and the network chain if they do not exist yet.
    AutoUpdateService_MembersInjector.injectSendAutoUpdateUseCase(instance, provideSendGeolocationUseCaseProvider.get());
    AutoUpdateService_MembersInjector.injectTokenService(instance, providesTokenServiceProvider.get());
    return instance;
  }

  private MeetConversation injectMeetConversation(MeetConversation instance) {
    MeetConversation_MembersInjector.injectTokenService(instance, providesTokenServiceProvider.get());
    return instance;
  }

  private EventPromotionView injectEventPromotionView(EventPromotionView instance) {
    EventPromotionView_MembersInjector.injectTokenService(instance, providesTokenServiceProvider.get());
    // Unlike the TokenService, the RestApiConfigBuilder is obtained by a direct module call for
    // each view injected, with no caching.
    EventPromotionView_MembersInjector.injectRestApiConfigBuilder(instance, RESTApiModule_RestApiConfigBuilderFactory.proxyRestApiConfigBuilder(rESTApiModule));
    return instance;
  }

  private Tag injectTag(Tag instance) {
    // Tag receives the cached TranslationService, the same object HoursItemView gets.
    Tag_MembersInjector.injectTranslationService(instance, providesTranslationServiceProvider.get());
    return instance;
  }

  /**
   * Collects the three modules. Setters reject null at once via checkNotNull, and build rejects
   * any module that was never set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AuthModule authModule;

    private RESTApiModule rESTApiModule;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first missing module, checked in the order
     * ApplicationModule, RESTApiModule, AuthModule. For example, with only ApplicationModule set,
     * the message names RESTApiModule.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (rESTApiModule == null) {
        throw new IllegalStateException(RESTApiModule.class.getCanonicalName() + " must be set");
      }
      if (authModule == null) {
        throw new IllegalStateException(AuthModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument throws here rather than at build, so the stack trace points at the caller
      // that passed it.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder rESTApiModule(RESTApiModule rESTApiModule) {
      this.rESTApiModule = Preconditions.checkNotNull(rESTApiModule);
      return this;
    }
  }
}
