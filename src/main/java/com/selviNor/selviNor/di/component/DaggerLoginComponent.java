/*
 * Builds the object graph for the login screens. A builder takes an application-level component
 * and a login module. The constructor then wires small adapters, which pull shared services from
 * that component, into module factories that make presenters and use cases. Presenters and use
 * cases are wrapped in DoubleCheck, so each is created on first request and reused for the life of
 * this component, while services are re-read from the application component on every request. Each
 * inject method fills one screen's fields from these providers. The application component must be
 * set on the builder before build(), and build() is the only way to construct this class.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.Service.BackgroundTaskService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.login.activity.ChooseCityActivity;
import com.selviNor.selviNor.application.login.activity.ChooseCityActivity_MembersInjector;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.application.login.activity.WelcomeActivity;
import com.selviNor.selviNor.application.login.activity.WelcomeActivity_MembersInjector;
import com.selviNor.selviNor.application.login.activity.SelviNorLoginActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorLoginActivity_MembersInjector;
import com.selviNor.selviNor.application.login.activity.SelviNorRegistrationActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorRegistrationActivity_MembersInjector;
import com.selviNor.selviNor.application.login.fragment.FacebookLoginFragment;
import com.selviNor.selviNor.application.login.fragment.FacebookLoginFragment_MembersInjector;
import com.selviNor.selviNor.application.login.fragment.LoginFragment;
import com.selviNor.selviNor.application.login.fragment.LoginFragment_MembersInjector;
import com.selviNor.selviNor.application.login.presenter.ChooseCityPresenter;
import com.selviNor.selviNor.application.login.presenter.FacebookLoginPresenter;
import com.selviNor.selviNor.application.login.presenter.LoginPresenter;
import com.selviNor.selviNor.application.login.presenter.WelcomePresenter;
import com.selviNor.selviNor.application.login.usecase.LoadProfileCitiesUseCase;
import com.selviNor.selviNor.application.login.usecase.LoginClientUseCase;
import com.selviNor.selviNor.application.login.usecase.LoginFacebookUserUseCase;
import com.selviNor.selviNor.application.login.usecase.LoginSelvinorUseCase;
import com.selviNor.selviNor.application.login.usecase.StartUseCase;
import com.selviNor.selviNor.application.login.usecase.SelviNorRegisterUseCase;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.LoginModule;
import com.selviNor.selviNor.di.module.LoginModule_ProvideChooseCityPresenterFactory;
import com.selviNor.selviNor.di.module.LoginModule_ProvideFacebookLoginPresenterFactory;
import com.selviNor.selviNor.di.module.LoginModule_ProvideLoginPresenterFactory;
import com.selviNor.selviNor.di.module.LoginModule_ProvideLoginSelvinorUseCaseFactory;
import com.selviNor.selviNor.di.module.LoginModule_ProvideWelcomePresenterFactory;
import com.selviNor.selviNor.di.module.LoginModule_ProvideSelvinorRegisterUseCaseFactory;
import com.selviNor.selviNor.di.module.LoginModule_ProvidesLoadProfileCitiesUseCaseFactory;
import com.selviNor.selviNor.di.module.LoginModule_ProvidesLoginFacebookUserUseCaseFactory;
import com.selviNor.selviNor.di.module.LoginModule_ProvidesStartUseCaseFactory;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Every provider field is assigned once, in initialize, and never reassigned. Fields typed as a
   * concrete adapter class forward to the application component without caching.
   */
  private PostExecutionThreadProvider postExecutionThreadProvider;
  private RestClientProvider restClientProvider;
  private TokenServiceProvider tokenServiceProvider;
  private ThreadExecutorProvider threadExecutorProvider;
  /**
   * Fields typed as Provider hold DoubleCheck wrappers, so their get() returns one shared instance
   * per component.
   */
  private Provider<StartUseCase> providesStartUseCaseProvider;
  private LoginClientUseCaseProvider loginClientUseCaseProvider;
  private Provider<WelcomePresenter> provideWelcomePresenterProvider;
  private Provider<LoadProfileCitiesUseCase> providesLoadProfileCitiesUseCaseProvider;
  private BackgroundTaskServiceProvider backgroundTaskServiceProvider;
  private Provider<ChooseCityPresenter> provideChooseCityPresenterProvider;
  private AuthenticateServiceProvider authenticateServiceProvider;
  private Provider<LoginFacebookUserUseCase> providesLoginFacebookUserUseCaseProvider;
  private Provider<FacebookLoginPresenter> provideFacebookLoginPresenterProvider;
  private Provider<LoginSelvinorUseCase> provideLoginSelvinorUseCaseProvider;
  private Provider<SelviNorRegisterUseCase> provideSelvinorRegisterUseCaseProvider;
  private Provider<LoginPresenter> provideLoginPresenterProvider;
  private TagStorageProvider tagStorageProvider;
  /**
   * Kept so the inject methods can read services such as tokenService() directly, apart from the
   * adapters.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Reached only from Builder.build, which has already checked that applicationComponent is set
   * and filled in a default loginModule, so initialize never sees a null builder field.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider objects passed to it at creation time.
   * If an adapter or cached provider were assigned after the factory that uses it, the factory
   * would hold null and fail on first get(). For example, loginClientUseCaseProvider and
   * providesStartUseCaseProvider must both exist before the welcome presenter factory is built.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.loginClientUseCaseProvider = new LoginClientUseCaseProvider(builder.applicationComponent);
    this.tagStorageProvider = new TagStorageProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.applicationComponent);
    this.restClientProvider = new RestClientProvider(builder.applicationComponent);
    this.tokenServiceProvider = new TokenServiceProvider(builder.applicationComponent);
    // This single cached StartUseCase is passed to both the welcome and choose-city presenter
    // factories, so both presenters in one component receive the same instance.
    this.providesStartUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvidesStartUseCaseFactory.create(
                builder.loginModule,
                tagStorageProvider,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider,
                tokenServiceProvider));
    this.provideWelcomePresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideWelcomePresenterFactory.create(
                builder.loginModule,
                loginClientUseCaseProvider,
                providesStartUseCaseProvider));
    // Created before provideChooseCityPresenterProvider, its only consumer.
    this.providesLoadProfileCitiesUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvidesLoadProfileCitiesUseCaseFactory.create(
                builder.loginModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Uncached: each get() asks the application component again, so whatever that component
    // returns is what the choose-city presenter factory gets.
    this.backgroundTaskServiceProvider =
        new BackgroundTaskServiceProvider(builder.applicationComponent);
    this.provideChooseCityPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideChooseCityPresenterFactory.create(
                builder.loginModule,
                providesLoadProfileCitiesUseCaseProvider,
                providesStartUseCaseProvider,
                tokenServiceProvider,
                backgroundTaskServiceProvider));
    // Must be assigned before the three authentication use-case factories below, which all read
    // it.
    this.authenticateServiceProvider = new AuthenticateServiceProvider(builder.applicationComponent);
    this.providesLoginFacebookUserUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvidesLoginFacebookUserUseCaseFactory.create(
                builder.loginModule,
                authenticateServiceProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // The Facebook presenter depends only on the cached Facebook use case, so it is created after
    // that wrapper.
    this.provideFacebookLoginPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideFacebookLoginPresenterFactory.create(
                builder.loginModule, providesLoginFacebookUserUseCaseProvider));
    this.provideLoginSelvinorUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginSelvinorUseCaseFactory.create(
                builder.loginModule,
                authenticateServiceProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideSelvinorRegisterUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvideSelvinorRegisterUseCaseFactory.create(
                builder.loginModule,
                authenticateServiceProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // The login presenter factory takes only the module, with no services from the application
    // component.
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginPresenterFactory.create(builder.loginModule));
  }

  /**
   * Each inject overload delegates to a private method whose returned instance is discarded here;
   * only the field side effects matter.
   */
  @Override
  public void inject(WelcomeActivity target) {
    injectWelcomeActivity(target);
  }

  @Override
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  @Override
  public void inject(ChooseCityActivity target) {
    injectChooseCityActivity(target);
  }

  @Override
  public void inject(FacebookLoginFragment target) {
    injectFacebookLoginFragment(target);
  }

  @Override
  public void inject(SelviNorLoginActivity target) {
    injectSelviNorLoginActivity(target);
  }

  @Override
  public void inject(SelviNorRegistrationActivity target) {
    injectSelviNorRegistrationActivity(target);
  }

  @Override
  public void inject(LoginFragment target) {
    injectLoginFragment(target);
  }

  /**
   * Base activity fields are set before subclass fields. Each checkNotNull throws
   * NullPointerException with the given message if the application component returns null.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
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
    // get() on the cached provider returns the same WelcomePresenter for every WelcomeActivity
    // injected by this component, for example after a screen is recreated.
    WelcomeActivity_MembersInjector.injectMWelcomePresenter(
        instance, provideWelcomePresenterProvider.get());
    // Read straight from the application component on each injection rather than through
    // tokenServiceProvider, which is used only by factories.
    WelcomeActivity_MembersInjector.injectMTokenService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenService(),
            "Cannot return null from a non-@Nullable component method"));
    WelcomeActivity_MembersInjector.injectMTranslationService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.translationService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * LoginActivity receives only the two base activity fields; it has no presenter or use case of
   * its own here.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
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
    return instance;
  }

  /**
   * The choose-city presenter is cached, so its StartUseCase, which is shared with the welcome
   * presenter, is also the same object across screens.
   */
  private ChooseCityActivity injectChooseCityActivity(ChooseCityActivity instance) {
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
    ChooseCityActivity_MembersInjector.injectMChooseCityPresenter(
        instance, provideChooseCityPresenterProvider.get());
    return instance;
  }

  /**
   * The fragment gets none of the base activity fields, only the application, a connection
   * detector and the cached Facebook presenter.
   */
  private FacebookLoginFragment injectFacebookLoginFragment(FacebookLoginFragment instance) {
    FacebookLoginFragment_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    FacebookLoginFragment_MembersInjector.injectMConnectionDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.connectionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    FacebookLoginFragment_MembersInjector.injectMFacebookLoginPresenter(
        instance, provideFacebookLoginPresenterProvider.get());
    return instance;
  }

  private SelviNorLoginActivity injectSelviNorLoginActivity(SelviNorLoginActivity instance) {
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
    // The first injection creates the login use case through its factory with the authenticate
    // service, thread executor and post-execution thread. Later injections reuse it.
    SelviNorLoginActivity_MembersInjector.injectLoginSelvinorUseCase(
        instance, provideLoginSelvinorUseCaseProvider.get());
    SelviNorLoginActivity_MembersInjector.injectTokenService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SelviNorRegistrationActivity injectSelviNorRegistrationActivity(
      SelviNorRegistrationActivity instance) {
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
    // Like the login use case below, the register use case is cached, so repeated registration
    // screens injected by this component share it.
    SelviNorRegistrationActivity_MembersInjector.injectSelvinorRegisterUseCase(
        instance, provideSelvinorRegisterUseCaseProvider.get());
    // This LoginSelvinorUseCase comes from the same cached provider used for SelviNorLoginActivity.
    // Both activities, when injected by one component, share a single instance.
    SelviNorRegistrationActivity_MembersInjector.injectLoginSelvinorUseCase(
        instance, provideLoginSelvinorUseCaseProvider.get());
    SelviNorRegistrationActivity_MembersInjector.injectTokenService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike the activities, no permission detector or analytics service is set; the presenter is
   * the cached one, whose factory uses only the module.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectMLoginPresenter(
        instance, provideLoginPresenterProvider.get());
    LoginFragment_MembersInjector.injectMTokenService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects inputs for build(). Setters reject null immediately with NullPointerException, and
   * each returns this for chaining.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, builder().applicationComponent(app).build() gets a default LoginModule, while
     * builder().build() throws IllegalStateException naming ApplicationComponent. Each build()
     * call makes a new component with its own cached presenters and use cases.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Optional: if it is never called, build() creates a new LoginModule.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Required: build() fails without it. Every adapter and inject method reads from this object.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * The adapters below share one pattern. Each stores the application component and, on every
   * get(), calls one of its methods and rejects a null result with NullPointerException. They do
   * no caching of their own, so reuse depends only on what the application component returns.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      // Used by every use-case factory in initialize for delivering results.
      return Preconditions.checkNotNull(
          applicationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RestClientProvider implements Provider<IRestClient> {
    private final ApplicationComponent applicationComponent;

    RestClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRestClient get() {
      // Used by the start and profile-cities use-case factories.
      return Preconditions.checkNotNull(
          applicationComponent.restClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TokenServiceProvider implements Provider<TokenService> {
    private final ApplicationComponent applicationComponent;

    TokenServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TokenService get() {
      // Feeds the start use case and choose-city presenter factories; the inject methods call
      // tokenService() directly instead.
      return Preconditions.checkNotNull(
          applicationComponent.tokenService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      // Shared by every use-case factory except the login presenter's.
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoginClientUseCaseProvider implements Provider<LoginClientUseCase> {
    private final ApplicationComponent applicationComponent;

    LoginClientUseCaseProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginClientUseCase get() {
      // Only the welcome presenter factory reads this adapter.
      return Preconditions.checkNotNull(
          applicationComponent.loginClientUseCase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BackgroundTaskServiceProvider implements Provider<BackgroundTaskService> {
    private final ApplicationComponent applicationComponent;

    BackgroundTaskServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BackgroundTaskService get() {
      // Only the choose-city presenter factory reads this adapter.
      return Preconditions.checkNotNull(
          applicationComponent.backgroundTaskService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached adapter shared by the Facebook login, SelviNor login and register use case factories.
   * Each of those factories reads it separately.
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

  private static class TagStorageProvider implements Provider<TagStorage> {
    private final ApplicationComponent applicationComponent;

    TagStorageProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TagStorage get() {
      // Only the start use-case factory reads this adapter.
      return Preconditions.checkNotNull(
          applicationComponent.tagStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
