/*
 * Builds and holds the object graph for the gallery, album, photo and gallery-filter screens, then
 * fills their injectable fields on request. A Builder gathers four feature modules, defaulting any
 * that are absent, plus a required ApplicationComponent. The private constructor runs initialize
 * to wire providers in dependency order: parent-backed providers first, then use-case providers,
 * then the presenters that consume them. Every use case and presenter is wrapped in DoubleCheck,
 * so one component instance hands out a single shared object per binding, while parent-backed
 * values are requested from ApplicationComponent again on each get().
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.album.activity.AlbumActivity_MembersInjector;
import com.selviNor.selviNor.application.album.activity.GalleryFilterActivity;
import com.selviNor.selviNor.application.album.activity.GalleryFilterActivity_MembersInjector;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.album.activity.PhotoActivity_MembersInjector;
import com.selviNor.selviNor.application.album.fragment.GalleryFragment;
import com.selviNor.selviNor.application.album.fragment.GalleryFragment_MembersInjector;
import com.selviNor.selviNor.application.album.fragment.PhotoItemFragment;
import com.selviNor.selviNor.application.album.fragment.PhotoItemFragment_MembersInjector;
import com.selviNor.selviNor.application.album.presenter.AlbumPresenter;
import com.selviNor.selviNor.application.album.presenter.GalleryPresenter;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumPhotosUseCase;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumUseCase;
import com.selviNor.selviNor.application.album.usecase.LoadGalleryUseCase;
import com.selviNor.selviNor.application.album.usecase.LoadPhotoUseCase;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.LoadEventUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsGalleryUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserEventGalleriesUseCase;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.EventModule;
import com.selviNor.selviNor.di.module.EventModule_ProvideLoadEventUseCaseFactory;
import com.selviNor.selviNor.di.module.GalleryModule;
import com.selviNor.selviNor.di.module.GalleryModule_ProvideAlbumPresenterFactory;
import com.selviNor.selviNor.di.module.GalleryModule_ProvideGalleryPresenterFactory;
import com.selviNor.selviNor.di.module.GalleryModule_ProvideLoadAlbumPhotosUseCaseFactory;
import com.selviNor.selviNor.di.module.GalleryModule_ProvideLoadAlbumUseCaseFactory;
import com.selviNor.selviNor.di.module.GalleryModule_ProvideLoadGalleryUseCaseFactory;
import com.selviNor.selviNor.di.module.GalleryModule_ProvidePhotoUseCaseFactory;
import com.selviNor.selviNor.di.module.LoginModule;
import com.selviNor.selviNor.di.module.ProfileModule;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfileEventsGalleryUseCaseFactory;
import com.selviNor.selviNor.di.module.UserModule;
import com.selviNor.selviNor.di.module.UserModule_ProvideLoadUserEventGalleriesUseCaseFactory;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGalleryComponent implements GalleryComponent {
  /**
   * Parent graph for app-wide services. It is assigned in initialize and read directly by the
   * inject helpers, separately from the wrapper providers that also hold it.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Each Provider field is set once in initialize and never reassigned. Until its assignment it is
   * null, so no step in initialize may pass a field before the line that sets it.
   */
  private Provider<AlbumPresenter> provideAlbumPresenterProvider;

  private Provider<LoadAlbumPhotosUseCase> provideLoadAlbumPhotosUseCaseProvider;

  private Provider<LoadAlbumUseCase> provideLoadAlbumUseCaseProvider;

  private Provider<LoadEventUseCase> provideLoadEventUseCaseProvider;

  private Provider<GalleryPresenter> provideGalleryPresenterProvider;

  private Provider<LoadGalleryUseCase> provideLoadGalleryUseCaseProvider;

  private Provider<LoadPhotoUseCase> providePhotoUseCaseProvider;

  /**
   * Private so instances come only from Builder.build(), which has already defaulted or validated
   * every builder field that initialize reads.
   */
  private DaggerGalleryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create call captures the provider fields passed to it at
   * that moment, so a field must be assigned before any line that passes it. Moving the presenter
   * blocks above the use-case blocks, for example, would hand them null providers that fail only
   * later, at get().
   */
  private void initialize(final Builder builder) {
    // These three parent-backed providers feed every use-case factory below, so they are built
    // first.
    this.restClientProvider = new RestClientProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // DoubleCheck.provider caches the first object the factory produces, so repeated get() calls
    // on this component return the same LoadGalleryUseCase.
    this.provideLoadGalleryUseCaseProvider = 
        DoubleCheck.provider(
            GalleryModule_ProvideLoadGalleryUseCaseFactory.create(
                builder.galleryModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideLoadProfileEventsGalleryUseCaseProvider = 
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfileEventsGalleryUseCaseFactory.create(
                builder.profileModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideLoadUserEventGalleriesUseCaseProvider = 
        DoubleCheck.provider(
            UserModule_ProvideLoadUserEventGalleriesUseCaseFactory.create(
                builder.userModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Four more parent-backed providers. The gallery presenter is the first consumer of all four,
    // and the album presenter later reuses the analytics one.
    this.galleryFilterStorageProvider = new GalleryFilterStorageProvider(builder.applicationComponent);
    this.tokenServiceProvider = new TokenServiceProvider(builder.applicationComponent);
    this.geolocationServiceProvider = new GeolocationServiceProvider(builder.applicationComponent);
    this.googleAnalyticsServiceProvider = new GoogleAnalyticsServiceProvider(builder.applicationComponent);
    // Takes all three gallery-source use cases plus four app services. Because the use-case
    // providers are themselves cached, the presenter and any other consumer of them within this
    // component share those instances.
    this.provideGalleryPresenterProvider = 
        DoubleCheck.provider(
            GalleryModule_ProvideGalleryPresenterFactory.create(
                builder.galleryModule,
                provideLoadGalleryUseCaseProvider,
                provideLoadProfileEventsGalleryUseCaseProvider,
                provideLoadUserEventGalleriesUseCaseProvider,
                galleryFilterStorageProvider,
                tokenServiceProvider,
                geolocationServiceProvider,
                googleAnalyticsServiceProvider));
    // Stored here because only the inject helpers read it, and they can run only after the
    // constructor returns.
    this.applicationComponent = builder.applicationComponent;
    this.provideLoadAlbumPhotosUseCaseProvider = 
        DoubleCheck.provider(
            GalleryModule_ProvideLoadAlbumPhotosUseCaseFactory.create(
                builder.galleryModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideLoadAlbumUseCaseProvider = 
        DoubleCheck.provider(
            GalleryModule_ProvideLoadAlbumUseCaseFactory.create(
                builder.galleryModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Built from eventModule rather than galleryModule, yet consumed in this component only by the
    // album presenter below.
    this.provideLoadEventUseCaseProvider = 
        DoubleCheck.provider(
            EventModule_ProvideLoadEventUseCaseFactory.create(
                builder.eventModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // googleAnalyticsServiceProvider was created earlier for the gallery presenter and is reused
    // here rather than rebuilt.
    this.provideAlbumPresenterProvider = 
        DoubleCheck.provider(
            GalleryModule_ProvideAlbumPresenterFactory.create(
                builder.galleryModule,
                provideLoadAlbumPhotosUseCaseProvider,
                provideLoadAlbumUseCaseProvider,
                provideLoadEventUseCaseProvider,
                googleAnalyticsServiceProvider));
    // PhotoActivity takes this use case directly; no presenter sits in between.
    this.providePhotoUseCaseProvider = 
        DoubleCheck.provider(
            GalleryModule_ProvidePhotoUseCaseFactory.create(
                builder.galleryModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
  }

  /**
   * Each public inject overload delegates to a private helper that returns the same instance it
   * was given; the return value is ignored here.
   */
  @Override
  public void inject(GalleryFragment fragment) {
    injectGalleryFragment(fragment);
  }

  @Override
  public void inject(AlbumActivity activity) {
    injectAlbumActivity(activity);
  }

  @Override
  public void inject(PhotoActivity activity) {
    injectPhotoActivity(activity);
  }

  @Override
  public void inject(PhotoItemFragment fragment) {
    injectPhotoItemFragment(fragment);
  }

  @Override
  public void inject(GalleryFilterActivity activity) {
    injectGalleryFilterActivity(activity);
  }

  /**
   * Java allows fields after methods. Like those above, these are assigned only in initialize.
   */
  private Provider<LoadProfileEventsGalleryUseCase> provideLoadProfileEventsGalleryUseCaseProvider;

  private Provider<LoadUserEventGalleriesUseCase> provideLoadUserEventGalleriesUseCaseProvider;

  private GalleryFilterStorageProvider galleryFilterStorageProvider;

  private TokenServiceProvider tokenServiceProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private GeolocationServiceProvider geolocationServiceProvider;

  private GoogleAnalyticsServiceProvider googleAnalyticsServiceProvider;

  private RestClientProvider restClientProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  /**
   * Because get() is called on a cached provider, two GalleryFragments injected by one component
   * receive the same GalleryPresenter object.
   */
  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    GalleryFragment_MembersInjector.injectGalleryPresenter(
        instance, provideGalleryPresenterProvider.get());
    return instance;
  }

  /**
   * Base-class fields are filled before the subclass presenter. Each parent call is null-checked,
   * so a null from applicationComponent throws a NullPointerException carrying the message instead
   * of injecting null.
   */
  private AlbumActivity injectAlbumActivity(AlbumActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance, Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, Preconditions.checkNotNull(
            applicationComponent.googleAnalyticsService(),
            "Cannot return null from a non-@Nullable component method"));
    AlbumActivity_MembersInjector.injectMAlbumPresenter(
        instance, provideAlbumPresenterProvider.get());
    return instance;
  }

  /**
   * Same base-class steps as AlbumActivity, then the photo use case taken straight from its cached
   * provider.
   */
  private PhotoActivity injectPhotoActivity(PhotoActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance, Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, Preconditions.checkNotNull(
            applicationComponent.googleAnalyticsService(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoActivity_MembersInjector.injectLoadPhotoUseCase(
        instance, providePhotoUseCaseProvider.get());
    return instance;
  }

  /**
   * Fills only the analytics field, using the parent's analyticsService() method. That is a
   * separate method from the googleAnalyticsService() used for the activities, and no base-class
   * fields are set here.
   */
  private PhotoItemFragment injectPhotoItemFragment(PhotoItemFragment instance) {
    PhotoItemFragment_MembersInjector.injectAnalyticsService(
        instance, Preconditions.checkNotNull(
            applicationComponent.analyticsService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No presenter here. The filter storage is read directly from the parent on each injection, not
   * through galleryFilterStorageProvider, so none of this component's caches are involved.
   */
  private GalleryFilterActivity injectGalleryFilterActivity(GalleryFilterActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance, Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance, Preconditions.checkNotNull(
            applicationComponent.googleAnalyticsService(),
            "Cannot return null from a non-@Nullable component method"));
    GalleryFilterActivity_MembersInjector.injectGalleryFilterStorage(
        instance, Preconditions.checkNotNull(
            applicationComponent.galleryFilterStorage(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each setter replaces any earlier value and returns this for chaining. Calling build() twice
   * yields two components with separate DoubleCheck caches that share the same module objects.
   */
  public static final class Builder {
    private GalleryModule galleryModule;

    private ProfileModule profileModule;

    private UserModule userModule;

    private EventModule eventModule;

    /**
     * The only dependency with no default; build() rejects a builder where it was never set.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * @deprecated the module is not used by this component; it is only checked for null.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated the module is not used by this component; it is only checked for null.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Rejects null at once, so an explicit null fails here instead of falling back to the default
     * module in build().
     */
    public Builder galleryModule(GalleryModule galleryModule) {
      this.galleryModule = Preconditions.checkNotNull(galleryModule);
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder eventModule(EventModule eventModule) {
      this.eventModule = Preconditions.checkNotNull(eventModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Modules left unset get fresh no-argument instances; for example, a builder given only
     * applicationComponent ends up with four new modules. The parent check comes last, so those
     * defaults are stored even when it then throws.
     */
    public GalleryComponent build() {
      if (galleryModule == null) {
        this.galleryModule = new GalleryModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (eventModule == null) {
        this.eventModule = new EventModule();
      }
      // The exception message is the parent interface's canonical class name followed by "must be
      // set".
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGalleryComponent(this);
    }
  }

  /**
   * Adapts a parent component method to Provider so factories can take it. Nothing is cached at
   * this level: each get() calls the parent again and returns whatever it returns.
   */
  private static class GalleryFilterStorageProvider implements Provider<GalleryFilterStorage> {
    private final ApplicationComponent applicationComponent;

    GalleryFilterStorageProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GalleryFilterStorage get() {
      // A null result throws NullPointerException with this message rather than being passed on to
      // a factory.
      return Preconditions.checkNotNull(
          applicationComponent.galleryFilterStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the storage provider; in this component only the gallery presenter factory
   * receives it.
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

  private static class GeolocationServiceProvider implements Provider<GeolocationService> {
    private final ApplicationComponent applicationComponent;

    GeolocationServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeolocationService get() {
      return Preconditions.checkNotNull(
          applicationComponent.geolocationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both presenter factories, the only provider here with two consumers among the
   * presenters.
   */
  private static class GoogleAnalyticsServiceProvider implements Provider<GoogleAnalyticsService> {
    private final ApplicationComponent applicationComponent;

    GoogleAnalyticsServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GoogleAnalyticsService get() {
      return Preconditions.checkNotNull(
          applicationComponent.googleAnalyticsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to all seven use-case factories; the REST client is looked up from the parent whenever
   * a factory calls get().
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
   * Also passed to all seven use-case factories, always alongside the post-execution thread
   * provider.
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
   * Completes the trio given to every use-case factory, next to the REST client and thread
   * executor providers.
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
}
