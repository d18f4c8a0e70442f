/*
 * Implements UserComponent by building a graph of Provider objects once and then filling the
 * fields of UserListActivity and UserActivity from it. A Builder collects three modules and a
 * required ApplicationComponent, and build() hands itself to the private constructor, which runs
 * initialize() exactly once. initialize() wraps four of the ApplicationComponent's accessors in
 * small adapter providers and feeds them into module factories. Each factory result is wrapped in
 * DoubleCheck, so every use case and presenter is made at most once per component instance. The
 * inject methods read presenters from those cached providers, and both presenter factories draw on
 * the same cached friends-loader provider.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUsersUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadUserLikesProfileUseCase;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.application.user.activity.UserActivity_MembersInjector;
import com.selviNor.selviNor.application.user.activity.UserListActivity;
import com.selviNor.selviNor.application.user.activity.UserListActivity_MembersInjector;
import com.selviNor.selviNor.application.user.presenter.UserListPresenter;
import com.selviNor.selviNor.application.user.presenter.UserPresenter;
import com.selviNor.selviNor.application.user.usecase.LoadMyEventsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserEventGalleriesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserFriendsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserInfoUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserPhotoUseCase;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.EventModule;
import com.selviNor.selviNor.di.module.EventModule_ProvideAddToGuestListUserUseCaseFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideLoadEventUsersUseCaseFactory;
import com.selviNor.selviNor.di.module.LoginModule;
import com.selviNor.selviNor.di.module.ProfileModule;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadMyProfilesUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadUserLikesProfileUseCaseFactory;
import com.selviNor.selviNor.di.module.UserModule;
import com.selviNor.selviNor.di.module.UserModule_ProvideLoadMyEventsUseCaseFactory;
import com.selviNor.selviNor.di.module.UserModule_ProvideLoadUserEventGalleriesUseCaseFactory;
import com.selviNor.selviNor.di.module.UserModule_ProvideLoadUserFriendsUseCaseFactory;
import com.selviNor.selviNor.di.module.UserModule_ProvideLoadUserInfoUseCaseFactory;
import com.selviNor.selviNor.di.module.UserModule_ProvideLoadUserPhotoUseCaseFactory;
import com.selviNor.selviNor.di.module.UserModule_ProvideUserListPresenterFactory;
import com.selviNor.selviNor.di.module.UserModule_ProvideUserPresenterFactory;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUserComponent implements UserComponent {
  /**
   * Fields wrapped by DoubleCheck in initialize() hand back one cached instance for the life of
   * this component; the adapter fields instead ask applicationComponent again on every get().
   */
  private Provider<LoadUserPhotoUseCase> provideLoadUserPhotoUseCaseProvider;

  private Provider<LoadMyProfilesUseCase> provideLoadMyProfilesUseCaseProvider;

  private Provider<LoadMyEventsUseCase> provideLoadMyEventsUseCaseProvider;

  private Provider<LoadUserFriendsUseCase> provideLoadUserFriendsUseCaseProvider;

  private Provider<LoadUserEventGalleriesUseCase> provideLoadUserEventGalleriesUseCaseProvider;

  private Provider<LoadUserInfoUseCase> provideLoadUserInfoUseCaseProvider;

  /**
   * Kept because the injection helpers call permissionDetector() and googleAnalyticsService() on
   * it directly rather than through a provider.
   */
  private ApplicationComponent applicationComponent;

  private Provider<AddToGuestListUserUseCase> provideAddToGuestListUserUseCaseProvider;

  private Provider<UserPresenter> provideUserPresenterProvider;

  private ApplicationComponentRestClientProvider restClientProvider;

  private ApplicationComponentThreadExecutorProvider threadExecutorProvider;

  private ApplicationComponentPostExecutionThreadProvider postExecutionThreadProvider;

  private Provider<LoadUserLikesProfileUseCase> provideLoadUserLikesProfileUseCaseProvider;

  private Provider<LoadEventUsersUseCase> provideLoadEventUsersUseCaseProvider;

  private Provider<UserListPresenter> provideUserListPresenterProvider;

  private ApplicationComponentGoogleAnalyticsServiceProvider googleAnalyticsServiceProvider;

  /**
   * Reachable only through Builder.build(), which guarantees a non-null applicationComponent and
   * non-null modules before initialize() runs.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three adapter providers must be assigned before any factory that takes
   * them, and each use-case provider before the presenter factory that reads it, or the factory
   * would capture a null field.
   */
  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;
    this.restClientProvider =
        new ApplicationComponentRestClientProvider(builder.applicationComponent);
    this.threadExecutorProvider =
        new ApplicationComponentThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider =
        new ApplicationComponentPostExecutionThreadProvider(builder.applicationComponent);
    // DoubleCheck.provider memoizes the factory: the first get() builds the use case under a lock
    // and later calls return that same object.
    this.provideLoadUserLikesProfileUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadUserLikesProfileUseCaseFactory.create(
                builder.profileModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // This cached provider is passed to both the list presenter factory and the single-user
    // presenter factory below.
    this.provideLoadUserFriendsUseCaseProvider =
        DoubleCheck.provider(
            UserModule_ProvideLoadUserFriendsUseCaseFactory.create(
                builder.userModule
                , restClientProvider
                , threadExecutorProvider
                , postExecutionThreadProvider));

    this.provideLoadEventUsersUseCaseProvider =
        DoubleCheck.provider(
            EventModule_ProvideLoadEventUsersUseCaseFactory.create(
                builder.eventModule
                , restClientProvider
                , threadExecutorProvider
                , postExecutionThreadProvider));

    // Uses three providers assigned above, one from each module: likes profiles from
    // ProfileModule, friends from UserModule and event users from EventModule.
    this.provideUserListPresenterProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserListPresenterFactory.create(
                builder.userModule
                , provideLoadUserLikesProfileUseCaseProvider
                , provideLoadUserFriendsUseCaseProvider
                , provideLoadEventUsersUseCaseProvider));

    this.provideLoadUserPhotoUseCaseProvider =
        DoubleCheck.provider(
            UserModule_ProvideLoadUserPhotoUseCaseFactory.create(
                builder.userModule
                , restClientProvider
                , threadExecutorProvider
                , postExecutionThreadProvider));

    this.provideLoadMyProfilesUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadMyProfilesUseCaseFactory.create(
                builder.profileModule
                , restClientProvider
                , threadExecutorProvider
                , postExecutionThreadProvider));

    this.provideLoadMyEventsUseCaseProvider =
        DoubleCheck.provider(
            UserModule_ProvideLoadMyEventsUseCaseFactory.create(
                builder.userModule
                , restClientProvider
                , threadExecutorProvider
                , postExecutionThreadProvider));

    this.provideLoadUserEventGalleriesUseCaseProvider =
        DoubleCheck.provider(
            UserModule_ProvideLoadUserEventGalleriesUseCaseFactory.create(
                builder.userModule
                , restClientProvider
                , threadExecutorProvider
                , postExecutionThreadProvider));

    this.provideLoadUserInfoUseCaseProvider =
        DoubleCheck.provider(
            UserModule_ProvideLoadUserInfoUseCaseFactory.create(
                builder.userModule
                , restClientProvider
                , threadExecutorProvider
                , postExecutionThreadProvider));

    // Must be assigned before the guest-list factory below reads it; that factory is its only
    // consumer in initialize().
    this.googleAnalyticsServiceProvider =
        new ApplicationComponentGoogleAnalyticsServiceProvider(builder.applicationComponent);

    // The one use case here that takes four dependencies, adding the analytics service to the rest
    // client and the two thread objects.
    this.provideAddToGuestListUserUseCaseProvider =
        DoubleCheck.provider(
            EventModule_ProvideAddToGuestListUserUseCaseFactory.create(
                builder.eventModule
                , googleAnalyticsServiceProvider
                , restClientProvider
                , threadExecutorProvider
                , postExecutionThreadProvider));

    // Assigned last because it reads seven providers assigned above; being wrapped in DoubleCheck,
    // the presenter itself is not built until the first get().
    this.provideUserPresenterProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserPresenterFactory.create(
                builder.userModule
                , provideLoadUserPhotoUseCaseProvider
                , provideLoadMyProfilesUseCaseProvider
                , provideLoadMyEventsUseCaseProvider
                , provideLoadUserFriendsUseCaseProvider
                , provideLoadUserEventGalleriesUseCaseProvider
                , provideLoadUserInfoUseCaseProvider
                , provideAddToGuestListUserUseCaseProvider ));
  }

  /**
   * Delegates to the helper; its return value is ignored because injection changes the passed
   * activity in place.
   */
  @Override
  public void inject(UserListActivity userListActivity) {
    injectUserListActivity(userListActivity);
  }

  @Override
  public void inject(UserActivity userActivity) {
    injectUserActivity(userActivity);
  }

  /**
   * Fills the two base-activity fields first, then the list presenter. checkNotNull turns a null
   * from the parent component into a NullPointerException carrying the given message instead of
   * injecting null.
   */
  private UserListActivity injectUserListActivity(UserListActivity instance) {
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
    // Because the provider is cached, every UserListActivity injected by this component instance
    // gets the same presenter object.
    UserListActivity_MembersInjector.injectPresenter(
        instance, provideUserListPresenterProvider.get());
    return instance;
  }

  /**
   * Same base-activity steps as the list helper; only the presenter type and its provider differ.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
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
    // Cached like the list presenter, so repeated injections by one component share one
    // UserPresenter.
    UserActivity_MembersInjector.injectPresenter(instance, provideUserPresenterProvider.get());
    return instance;
  }

  /**
   * Collects modules and the parent component before build(); each setter rejects null at once and
   * returns this for chaining.
   */
  public static final class Builder {
    private UserModule userModule;

    private ProfileModule profileModule;

    private EventModule eventModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Absent modules get defaults: calling only applicationComponent(app).build() yields new
     * UserModule, ProfileModule and EventModule instances. The parent component has no default, so
     * leaving it out throws IllegalStateException.
     */
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (eventModule == null) {
        this.eventModule = new EventModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * @deprecated This module is not used by this component; the call has no effect.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is discarded, yet passing null still throws.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is not used by this component; the call has no effect.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      // As with activityModule, null throws even though the value is dropped.
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Replaces the default that build() would otherwise create; calling it twice keeps the last
     * value.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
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

    /**
     * Required: build() throws if this was never called with a non-null value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's restClient() to the Provider interface the module factories expect; it
   * holds no cache, so each get() asks the parent again and throws NullPointerException on a null
   * result.
   */
  private static class ApplicationComponentRestClientProvider implements Provider<IRestClient> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRestClientProvider(ApplicationComponent applicationComponent) {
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
   * Same uncached adapter pattern, for threadExecutor().
   */
  private static class ApplicationComponentThreadExecutorProvider
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentThreadExecutorProvider(ApplicationComponent applicationComponent) {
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
   * Same uncached adapter pattern, for postExecutionThread().
   */
  private static class ApplicationComponentPostExecutionThreadProvider
      implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentPostExecutionThreadProvider(ApplicationComponent applicationComponent) {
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
   * Same adapter for googleAnalyticsService(); the injection helpers call that accessor directly
   * rather than through this provider.
   */
  private static class ApplicationComponentGoogleAnalyticsServiceProvider
      implements Provider<GoogleAnalyticsService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentGoogleAnalyticsServiceProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GoogleAnalyticsService get() {
      return Preconditions.checkNotNull(
          applicationComponent.googleAnalyticsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
