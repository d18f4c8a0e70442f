/*
 * Builds the object graph for the promotion screens using Dagger: a Builder collects a required
 * ApplicationComponent and two optional modules, and initialize wires providers that turn
 * application-level services into use cases and presenters. Adapter providers fetch each shared
 * service (analytics, REST client, thread executor, post-execution thread, filter storage, token
 * service) from the ApplicationComponent on every get(). Use cases and presenters are wrapped in
 * DoubleCheck, so each is created once per component instance. The inject methods then write those
 * presenters, plus the permission detector and analytics service, into a fragment or one of three
 * activities.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileUseCase;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity_MembersInjector;
import com.selviNor.selviNor.application.promotions.activity.PromotionListActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionListActivity_MembersInjector;
import com.selviNor.selviNor.application.promotions.activity.PromotionMapActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionMapActivity_MembersInjector;
import com.selviNor.selviNor.application.promotions.fragment.PromotionsFragment;
import com.selviNor.selviNor.application.promotions.fragment.PromotionsFragment_MembersInjector;
import com.selviNor.selviNor.application.promotions.presenter.PromotionListPresenter;
import com.selviNor.selviNor.application.promotions.presenter.PromotionMapPresenter;
import com.selviNor.selviNor.application.promotions.presenter.PromotionPresenter;
import com.selviNor.selviNor.application.promotions.presenter.PromotionsPresenter;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionUseCase;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionsUseCase;
import com.selviNor.selviNor.application.promotions.usecase.PickPromotionUseCase;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.ProfileModule;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfilePromotionUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfileUseCaseFactory;
import com.selviNor.selviNor.di.module.PromotionModule;
import com.selviNor.selviNor.di.module.PromotionModule_ProvidePromotionListPresenterFactory;
import com.selviNor.selviNor.di.module.PromotionModule_ProvidesLoadPromotionUseCaseFactory;
import com.selviNor.selviNor.di.module.PromotionModule_ProvidesLoadPromotionsUseCaseFactory;
import com.selviNor.selviNor.di.module.PromotionModule_ProvidesPickPromotionUseCaseFactory;
import com.selviNor.selviNor.di.module.PromotionModule_ProvidesPromotionMapPresenterFactory;
import com.selviNor.selviNor.di.module.PromotionModule_ProvidesPromotionPresenterFactory;
import com.selviNor.selviNor.di.module.PromotionModule_ProvidesPromotionsPresenterFactory;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements PromotionComponent. Each instance holds its own cached use cases and presenters, so
 * two injections through the same instance share presenter objects, while separate instances built
 * by separate Builder calls do not.
 */
public final class DaggerPromotionComponent implements PromotionComponent {
  /**
   * Adapters over the ApplicationComponent. They are created in initialize before any factory that
   * receives them, because the factories keep the provider references they are given.
   */
  private GoogleAnalyticsServiceProvider googleAnalyticsServiceProvider;

  private RestClientProvider restClientProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Cached by DoubleCheck: the first get() runs the module method, and every later get() returns
   * that same LoadPromotionsUseCase. It feeds the promotions, map and list presenters.
   */
  private Provider<LoadPromotionsUseCase> providesLoadPromotionsUseCaseProvider;

  private PromotionFilterStorageProvider promotionFilterStorageProvider;

  private Provider<PromotionsPresenter> providesPromotionsPresenterProvider;

  /**
   * Built from ProfileModule, not PromotionModule. Only the single-promotion presenter receives
   * it.
   */
  private Provider<LoadProfileUseCase> provideLoadProfileUseCaseProvider;

  private TokenServiceProvider tokenServiceProvider;

  private Provider<PromotionMapPresenter> providesPromotionMapPresenterProvider;

  private Provider<PickPromotionUseCase> providesPickPromotionUseCaseProvider;

  private Provider<LoadPromotionUseCase> providesLoadPromotionUseCaseProvider;

  private Provider<PromotionPresenter> providesPromotionPresenterProvider;

  private Provider<LoadProfilePromotionUseCase> provideLoadProfilePromotionUseCaseProvider;

  private Provider<PromotionListPresenter> providePromotionListPresenterProvider;

  /**
   * Stored for the injection methods, which call permissionDetector() and googleAnalyticsService()
   * on it directly rather than going through an adapter provider.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already defaulted both modules
   * and rejected a missing ApplicationComponent.
   */
  private DaggerPromotionComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Typical use is builder().applicationComponent(app).build(). Both module setters are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory is handed provider fields by value, so a field
   * that is still null when a later create call reads it would be captured as null. For example,
   * providesLoadPromotionsUseCaseProvider must be assigned before the promotions, map and list
   * presenter factories use it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.googleAnalyticsServiceProvider =
        new GoogleAnalyticsServiceProvider(builder.applicationComponent);
    this.restClientProvider = new RestClientProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // This use case depends on the REST client and both threading services. DoubleCheck makes the
    // three dependency lookups happen only on the first get().
    this.providesLoadPromotionsUseCaseProvider =
        DoubleCheck.provider(
            PromotionModule_ProvidesLoadPromotionsUseCaseFactory.create(
                builder.promotionModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Assigned before the promotions presenter factory at the next step, which reads it.
    this.promotionFilterStorageProvider =
        new PromotionFilterStorageProvider(builder.applicationComponent);
    // The presenter is created lazily on the first get(). That first get() also forces the cached
    // LoadPromotionsUseCase, so later presenters reuse the same use case object.
    this.providesPromotionsPresenterProvider =
        DoubleCheck.provider(
            PromotionModule_ProvidesPromotionsPresenterFactory.create(
                builder.promotionModule,
                googleAnalyticsServiceProvider,
                providesLoadPromotionsUseCaseProvider,
                promotionFilterStorageProvider));
    // Copied so the inject methods can reach the application-level services after the builder is
    // discarded.
    this.applicationComponent = builder.applicationComponent;
    this.tokenServiceProvider = new TokenServiceProvider(builder.applicationComponent);
    // The map presenter differs from the promotions presenter by also taking the token service,
    // which is why tokenServiceProvider is created just above.
    this.providesPromotionMapPresenterProvider =
        DoubleCheck.provider(
            PromotionModule_ProvidesPromotionMapPresenterFactory.create(
                builder.promotionModule,
                googleAnalyticsServiceProvider,
                providesLoadPromotionsUseCaseProvider,
                tokenServiceProvider,
                promotionFilterStorageProvider));
    this.providesPickPromotionUseCaseProvider =
        DoubleCheck.provider(
            PromotionModule_ProvidesPickPromotionUseCaseFactory.create(
                builder.promotionModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    this.providesLoadPromotionUseCaseProvider =
        DoubleCheck.provider(
            PromotionModule_ProvidesLoadPromotionUseCaseFactory.create(
                builder.promotionModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // provideLoadProfileUseCaseProvider must exist before the promotion presenter factory below,
    // which takes it as its last argument.
    this.provideLoadProfileUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfileUseCaseFactory.create(
                builder.profileModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // This presenter has the most inputs: token service, analytics, pick and load-single-promotion
    // use cases, filter storage and profile loading. All four of its use case providers are
    // cached, so a second PromotionActivity injected by this component gets the same presenter.
    this.providesPromotionPresenterProvider =
        DoubleCheck.provider(
            PromotionModule_ProvidesPromotionPresenterFactory.create(
                builder.promotionModule,
                tokenServiceProvider,
                googleAnalyticsServiceProvider,
                providesPickPromotionUseCaseProvider,
                providesLoadPromotionUseCaseProvider,
                promotionFilterStorageProvider,
                provideLoadProfileUseCaseProvider));
    this.provideLoadProfilePromotionUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfilePromotionUseCaseFactory.create(
                builder.profileModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // The list presenter shares the cached LoadPromotionsUseCase with the promotions and map
    // presenters, and adds the profile-promotion use case created just above.
    this.providePromotionListPresenterProvider =
        DoubleCheck.provider(
            PromotionModule_ProvidePromotionListPresenterFactory.create(
                builder.promotionModule,
                googleAnalyticsServiceProvider,
                providesLoadPromotionsUseCaseProvider,
                promotionFilterStorageProvider,
                provideLoadProfilePromotionUseCaseProvider));
  }

  /**
   * Each public inject overload delegates to a private method that returns the instance. The
   * return value is ignored here.
   */
  @Override
  public void inject(PromotionsFragment fragment) {
    injectPromotionsFragment(fragment);
  }

  @Override
  public void inject(PromotionMapActivity activity) {
    injectPromotionMapActivity(activity);
  }

  @Override
  public void inject(PromotionActivity activity) {
    injectPromotionActivity(activity);
  }

  @Override
  public void inject(PromotionListActivity activity) {
    injectPromotionListActivity(activity);
  }

  /**
   * The fragment gets only its presenter and no base-activity members. Repeated injections through
   * this component receive the same PromotionsPresenter.
   */
  private PromotionsFragment injectPromotionsFragment(PromotionsFragment instance) {
    PromotionsFragment_MembersInjector.injectPromotionPresenter(
        instance, providesPromotionsPresenterProvider.get());
    return instance;
  }

  /**
   * Base-class fields are set first, then the subclass fields. Every value from the
   * ApplicationComponent is null-checked, so a null there throws NullPointerException with the
   * given message before the activity is partly populated past that point.
   */
  private PromotionMapActivity injectPromotionMapActivity(PromotionMapActivity instance) {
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
    PromotionMapActivity_MembersInjector.injectPromotionMapPresenter(
        instance, providesPromotionMapPresenterProvider.get());
    // permissionDetector() is called a second time here rather than reusing the earlier value.
    // Whether both fields end up holding the same object depends on how ApplicationComponent
    // supplies it.
    PromotionMapActivity_MembersInjector.injectPermissionDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same base-activity injection as the map activity, followed by the single-promotion presenter.
   */
  private PromotionActivity injectPromotionActivity(PromotionActivity instance) {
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
    // The first get() on this provider builds the presenter and its cached use cases. Later calls
    // return the stored presenter.
    PromotionActivity_MembersInjector.injectPresenter(
        instance, providesPromotionPresenterProvider.get());
    return instance;
  }

  /**
   * Same base-activity injection pattern, then the list presenter.
   */
  private PromotionListActivity injectPromotionListActivity(PromotionListActivity instance) {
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
    PromotionListActivity_MembersInjector.injectPresenter(
        instance, providePromotionListPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the graph inputs. Setters reject null immediately through checkNotNull, so a missing
   * value is caught at the call site rather than in build().
   */
  public static final class Builder {
    private ProfileModule profileModule;

    private PromotionModule promotionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: calling builder().build() with no setters creates default PromotionModule and
     * ProfileModule instances, then throws IllegalStateException because no ApplicationComponent
     * was given.
     */
    public PromotionComponent build() {
      if (promotionModule == null) {
        this.promotionModule = new PromotionModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      // Checked after the module defaults, so the exception leaves this builder holding default
      // modules. Calling applicationComponent(...) and then build() again still succeeds.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromotionComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Replaces the default module that build() would otherwise create. A null argument throws
     * NullPointerException instead of silently falling back to the default.
     */
    public Builder promotionModule(PromotionModule promotionModule) {
      this.promotionModule = Preconditions.checkNotNull(promotionModule);
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    /**
     * The only input that has no default. It supplies every external service used by the graph.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges an ApplicationComponent accessor into a Provider so module factories can depend on it.
   * This adapter is not cached, so each get() asks the ApplicationComponent again.
   */
  private static class GoogleAnalyticsServiceProvider implements Provider<GoogleAnalyticsService> {
    private final ApplicationComponent applicationComponent;

    GoogleAnalyticsServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GoogleAnalyticsService get() {
      // A null result from the application component throws NullPointerException with this message
      // instead of reaching a presenter.
      return Preconditions.checkNotNull(
          applicationComponent.googleAnalyticsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by all five use case factories.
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
   * Passed to every use case factory alongside PostExecutionThreadProvider. The two are always
   * supplied as a pair.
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
   * Read by the promotions, map, promotion and list presenter factories, so filter state comes
   * from whatever object the ApplicationComponent returns on each lookup.
   */
  private static class PromotionFilterStorageProvider implements Provider<PromotionFilterStorage> {
    private final ApplicationComponent applicationComponent;

    PromotionFilterStorageProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PromotionFilterStorage get() {
      return Preconditions.checkNotNull(
          applicationComponent.promotionFilterStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the map presenter and the single-promotion presenter.
   */
  private static class TokenServiceProvider implements Provider<TokenService> {
    private final ApplicationComponent applicationComponent;

    TokenServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TokenService get() {
      // As with the other adapters, a null token service fails here at lookup time, which happens
      // the first time a dependent cached presenter is requested.
      return Preconditions.checkNotNull(
          applicationComponent.tokenService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
