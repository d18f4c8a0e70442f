/*
 * Supplies the home screen's activity and two fragments with their dependencies. A Builder
 * collects three optional modules and a required ApplicationComponent, and the private constructor
 * builds every provider once in initialize. App-wide objects come through small adapters that ask
 * the ApplicationComponent on each get and reject null. Use cases, services and the presenter are
 * wrapped in DoubleCheck, so each is created at most once per component and then shared. The
 * inject methods push these objects into fields through the members-injector helpers, which is
 * only possible after initialize has run; the constructor ensures that.
 */
package com.selviNor.selviNor.di.component;

import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.NotificationService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.UserMatchService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.home.activity.HomeActivity_MembersInjector;
import com.selviNor.selviNor.application.home.fragment.NotificationFragment;
import com.selviNor.selviNor.application.home.fragment.NotificationFragment_MembersInjector;
import com.selviNor.selviNor.application.home.presenter.NotificationPresenter;
import com.selviNor.selviNor.application.home.usecase.LoadMeNotificationUseCase;
import com.selviNor.selviNor.application.home.usecase.LogoutUserUseCase;
import com.selviNor.selviNor.application.home.usecase.SeemsNotificationUseCase;
import com.selviNor.selviNor.application.login.usecase.LoadAppInfoUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadUserMatchesUseCase;
import com.selviNor.selviNor.application.user.fragment.QrCodeFragment;
import com.selviNor.selviNor.application.user.fragment.QrCodeFragment_MembersInjector;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.HomeModule;
import com.selviNor.selviNor.di.module.HomeModule_ProvideLoadMeNotificationUseCaseFactory;
import com.selviNor.selviNor.di.module.HomeModule_ProvideNotificationPresenterFactory;
import com.selviNor.selviNor.di.module.HomeModule_ProvideNotificationServiceFactory;
import com.selviNor.selviNor.di.module.HomeModule_ProvideSeemsNotificationUseCaseFactory;
import com.selviNor.selviNor.di.module.LoginModule;
import com.selviNor.selviNor.di.module.LoginModule_ProvidesLoadAppInfoUseCaseFactory;
import com.selviNor.selviNor.di.module.LoginModule_ProvidesLogoutUserUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule;
import com.selviNor.selviNor.di.module.MeetModule_LoadUserMatchesUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_UserMatchServiceFactory;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider field is assigned once in initialize and never reassigned, so one component
 * instance hands the same scoped objects to every activity or fragment it injects.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Kept for direct lookups in the inject helpers, which call it fresh for each injection instead
   * of going through a provider field.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Adapter providers such as this one have no cache; they forward each get to
   * applicationComponent.
   */
  private AuthenticateServiceProvider authenticateServiceProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Fields typed as Provider hold DoubleCheck wrappers, so the first get runs the module factory
   * and later gets return that same object.
   */
  private Provider<LogoutUserUseCase> providesLogoutUserUseCaseProvider;

  private RestClientProvider restClientProvider;

  private Provider<LoadAppInfoUseCase> providesLoadAppInfoUseCaseProvider;

  private TokenServiceProvider tokenServiceProvider;

  private SharedPreferencesProvider sharedPreferencesProvider;

  private Provider<LoadUserMatchesUseCase> loadUserMatchesUseCaseProvider;

  private Provider<UserMatchService> userMatchServiceProvider;

  private Provider<LoadMeNotificationUseCase> provideLoadMeNotificationUseCaseProvider;

  private Provider<NotificationService> provideNotificationServiceProvider;

  private Provider<SeemsNotificationUseCase> provideSeemsNotificationUseCaseProvider;

  private Provider<NotificationPresenter> provideNotificationPresenterProvider;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider returns a raw-typed provider, hence the unchecked suppression on the
   * assignments below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters in this method: each adapter is assigned before any factory that takes it,
    // because a factory created earlier would capture the still-null field.
    this.applicationComponent = builder.applicationComponent;
    this.authenticateServiceProvider =
        new AuthenticateServiceProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // Logout use case built from the authentication service plus the worker and result-thread
    // executors, and created only when HomeActivity is first injected.
    this.providesLogoutUserUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvidesLogoutUserUseCaseFactory.create(
                builder.loginModule,
                authenticateServiceProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Shared by the app-info, user-matches and both notification use cases, so it must precede all
    // of them.
    this.restClientProvider = new RestClientProvider(builder.applicationComponent);
    this.providesLoadAppInfoUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvidesLoadAppInfoUseCaseFactory.create(
                builder.loginModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.tokenServiceProvider = new TokenServiceProvider(builder.applicationComponent);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(builder.applicationComponent);
    // Must be assigned before userMatchServiceProvider, which takes it as a dependency.
    this.loadUserMatchesUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_LoadUserMatchesUseCaseFactory.create(
                builder.meetModule, restClientProvider, threadExecutorProvider, postExecutionThreadProvider));
    // Asking for the user match service lazily pulls the token service, shared preferences and the
    // matches use case.
    this.userMatchServiceProvider =
        DoubleCheck.provider(
            MeetModule_UserMatchServiceFactory.create(
                builder.meetModule, tokenServiceProvider, sharedPreferencesProvider, loadUserMatchesUseCaseProvider));
    // Shared by the notification service and the presenter; because it is double-checked, both
    // receive the very same LoadMeNotificationUseCase instance.
    this.provideLoadMeNotificationUseCaseProvider =
        DoubleCheck.provider(
            HomeModule_ProvideLoadMeNotificationUseCaseFactory.create(
                builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));
    this.provideNotificationServiceProvider =
        DoubleCheck.provider(
            HomeModule_ProvideNotificationServiceFactory.create(
                builder.homeModule, tokenServiceProvider, provideLoadMeNotificationUseCaseProvider));
    this.provideSeemsNotificationUseCaseProvider =
        DoubleCheck.provider(
            HomeModule_ProvideSeemsNotificationUseCaseFactory.create(
                builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));
    // The presenter depends on both notification use cases, so it is assigned last, after
    // everything it references.
    this.provideNotificationPresenterProvider =
        DoubleCheck.provider(
            HomeModule_ProvideNotificationPresenterFactory.create(
                builder.homeModule,
                provideSeemsNotificationUseCaseProvider,
                provideLoadMeNotificationUseCaseProvider,
                tokenServiceProvider));
  }

  /**
   * Each public inject delegates to a private helper that returns the instance; the return value
   * is ignored here.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(QrCodeFragment qrCodeFragment) {
    injectQrCodeFragment(qrCodeFragment);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  /**
   * Fills BaseActivity fields first, then HomeActivity fields. Values from applicationComponent
   * are fetched at each call, while the use cases and services come from the scoped providers.
   * permissionDetector is requested twice, once for the base field and once for the subclass
   * field, so both hold what the application component returns on each call.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.googleAnalyticsService(),
            "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectMTranslationService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.translationService(),
            "Cannot return null from a non-@Nullable component method"));
    // The first HomeActivity injection creates the logout use case; any later one in the same
    // component reuses it.
    HomeActivity_MembersInjector.injectMLogoutUserUseCase(
        instance, providesLogoutUserUseCaseProvider.get());
    HomeActivity_MembersInjector.injectLoadAppInfoUseCase(
        instance, providesLoadAppInfoUseCaseProvider.get());
    HomeActivity_MembersInjector.injectConnectionDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.connectionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    // Reads the token service straight from applicationComponent rather than through
    // tokenServiceProvider; both use the same source method.
    HomeActivity_MembersInjector.injectMTokenService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenService(),
            "Cannot return null from a non-@Nullable component method"));
    // On first get this builds the matches use case and the service in one chain.
    HomeActivity_MembersInjector.injectUserMatchService(
        instance, userMatchServiceProvider.get());
    HomeActivity_MembersInjector.injectNotificationService(
        instance, provideNotificationServiceProvider.get());
    HomeActivity_MembersInjector.injectPermissionDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectEventFilterStorage(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFilterStorage(),
            "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectGalleryFilterStorage(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.galleryFilterStorage(),
            "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectProfileFilterStorage(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.profileFilterStorage(),
            "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectPromotionFilterStorage(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.promotionFilterStorage(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * QrCodeFragment needs only app-wide objects, so no module-provided binding is touched here.
   */
  private QrCodeFragment injectQrCodeFragment(QrCodeFragment instance) {
    QrCodeFragment_MembersInjector.injectMTokenService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenService(),
            "Cannot return null from a non-@Nullable component method"));
    QrCodeFragment_MembersInjector.injectRestApiConfigBuilder(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.restApiConfigBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    // The first call builds the presenter with its two use cases and the token service. A second
    // NotificationFragment from the same component gets the same presenter object.
    NotificationFragment_MembersInjector.injectPresenter(instance, provideNotificationPresenterProvider.get());
    return instance;
  }

  /**
   * Module setters are optional because build fills in defaults. The application component is
   * mandatory because every adapter provider reads from it.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private MeetModule meetModule;

    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() creates default LoginModule, MeetModule
     * and HomeModule instances. Leaving out applicationComponent throws IllegalStateException
     * naming that class, after the default modules have already been assigned to the builder.
     */
    public HomeComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (meetModule == null) {
        this.meetModule = new MeetModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Accepts an ActivityModule only to reject null. The module is not stored, since no binding in
     * this component reads from it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder, so calls can
     * be chained; a later call replaces an earlier value.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder meetModule(MeetModule meetModule) {
      this.meetModule = Preconditions.checkNotNull(meetModule);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent accessor to Provider. Each get calls the accessor again
   * without caching, and a null result fails with the non-nullable message instead of being passed
   * on to a factory.
   */
  private static class AuthenticateServiceProvider implements Provider<AuthenticateService> {
    private final ApplicationComponent applicationComponent;

    AuthenticateServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthenticateService get() {
      return Preconditions.checkNotNull(
          applicationComponent.authenticateService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Worker-side executor used by every use case factory in initialize.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Result-thread counterpart of ThreadExecutorProvider, paired with it in every use case factory.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the REST client, which the app-info, matches and notification use cases all take.
   */
  private static class RestClientProvider implements Provider<IRestClient> {
    private final ApplicationComponent applicationComponent;

    RestClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRestClient get() {
      return Preconditions.checkNotNull(
          applicationComponent.restClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the user match service, the notification service and the presenter; the inject helpers
   * bypass it and call tokenService directly.
   */
  private static class TokenServiceProvider implements Provider<TokenService> {
    private final ApplicationComponent applicationComponent;

    TokenServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TokenService get() {
      return Preconditions.checkNotNull(
          applicationComponent.tokenService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the user match service factory consumes this adapter.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    SharedPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
