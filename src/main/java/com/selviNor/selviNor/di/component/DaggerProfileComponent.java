/*
 * Wires the profile screens. Use cases and presenters come from ProfileModule and EventModule,
 * built on services taken from an ApplicationComponent, and are handed to activities and fragments
 * through the inject methods. A caller fills a Builder, and build() runs initialize() once to link
 * a chain of lazy, caching providers; no use case or presenter is created at that point. Each
 * later inject call pulls from those providers: the first request creates the object and every
 * later request on the same component reuses it. Services from the application component are not
 * cached here; each request fetches them again and rejects a null result.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.home.fragment.TestListFragment;
import com.selviNor.selviNor.application.home.fragment.TestListFragment_MembersInjector;
import com.selviNor.selviNor.application.home.presenter.TestListPresenter;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.activity.ProfileDescriptionActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileDescriptionActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.activity.ProfileListActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileListActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.activity.ProfileMapActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileMapActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.activity.ProfileNewReviewActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileNewReviewActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewDetailsActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewDetailsActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewListActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewListActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment;
import com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment_MembersInjector;
import com.selviNor.selviNor.application.profiles.presenter.ProfileListPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfileMapPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfileNewReviewPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfilePresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfileReviewListPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfilesPresenter;
import com.selviNor.selviNor.application.profiles.usecase.AddProfileReviewUseCase;
import com.selviNor.selviNor.application.profiles.usecase.DeleteProfileReviewUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LikeProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsGalleryUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePhotosUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileReviewsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadUserLikesProfileUseCase;
import com.selviNor.selviNor.application.user.fragment.MyProfileFragment;
import com.selviNor.selviNor.application.user.fragment.MyProfileFragment_MembersInjector;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.EventModule;
import com.selviNor.selviNor.di.module.EventModule_ProvideAddToGuestListUserUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideAddProfileReviewUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideDeleteProfileReviewUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLikeProfileUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadMyProfilesUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfileEventsGalleryUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfileEventsUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfilePhotosUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfilePromotionUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfileReviewsUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfileUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfilesUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadUserLikesProfileUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideProfileListPresenterFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideProfileMapPresenterFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideProfileNewReviewPresenterFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideProfilePresenterFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideProfileReviewListPresenterFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideProfilesPresenterFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideTestListPresenterFactory;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance holds its own set of caches. Two components built from builders therefore hand out
 * separate presenter and use case objects, even when they share modules and the same application
 * component.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Read only by the inject methods, which take services straight from it. It is assigned partway
   * through initialize(), after providers that read builder.applicationComponent directly. That
   * order is harmless because no inject call can run before construction finishes.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Each Provider field below wraps a module factory in DoubleCheck. The first get() calls the
   * factory, and every later get() returns that same object for the life of this component. For
   * example, the one LoadProfilesUseCase held here is shared by the profiles, profile list,
   * profile map and test list presenters.
   */
  private Provider<LoadProfilesUseCase> provideLoadProfilesUseCaseProvider;

  private Provider<ProfilesPresenter> provideProfilesPresenterProvider;

  private Provider<LoadMyProfilesUseCase> provideLoadMyProfilesUseCaseProvider;

  /**
   * Unlike the other application-level wrappers, one instance is kept and passed to three
   * presenter factories. It caches nothing, so sharing it behaves exactly like creating a new
   * wrapper for each factory.
   */
  private TokenServiceProvider tokenServiceProvider;

  private Provider<ProfileListPresenter> provideProfileListPresenterProvider;

  private Provider<ProfileMapPresenter> provideProfileMapPresenterProvider;

  private Provider<LoadProfilePhotosUseCase> provideLoadProfilePhotosUseCaseProvider;

  private Provider<LoadProfileUseCase> provideLoadProfileUseCaseProvider;

  private Provider<LoadProfileEventsUseCase> provideLoadProfileEventsUseCaseProvider;

  private Provider<LoadProfileReviewsUseCase> provideLoadProfileReviewsUseCaseProvider;

  private Provider<LoadProfileEventsGalleryUseCase> provideLoadProfileEventsGalleryUseCaseProvider;

  private Provider<LoadUserLikesProfileUseCase> provideLoadUserLikesProfileUseCaseProvider;

  private Provider<LikeProfileUseCase> provideLikeProfileUseCaseProvider;

  private Provider<AddToGuestListUserUseCase> provideAddToGuestListUserUseCaseProvider;

  private Provider<LoadProfilePromotionUseCase> provideLoadProfilePromotionUseCaseProvider;

  private Provider<ProfilePresenter> provideProfilePresenterProvider;

  private Provider<AddProfileReviewUseCase> provideAddProfileReviewUseCaseProvider;

  private Provider<ProfileNewReviewPresenter> provideProfileNewReviewPresenterProvider;

  private Provider<ProfileReviewListPresenter> provideProfileReviewListPresenterProvider;

  private Provider<DeleteProfileReviewUseCase> provideDeleteProfileReviewUseCaseProvider;

  private Provider<TestListPresenter> provideTestListPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already supplied default modules and
   * confirmed that the application component is set.
   */
  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty builder; applicationComponent must be supplied before build() or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Links the providers in dependency order. A factory receives the Provider objects it depends on
   * when it is created. Every provider field passed as an argument must therefore be assigned
   * earlier in this method; otherwise the factory would capture null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The RestClient, ThreadExecutor and PostExecutionThread wrappers are created fresh for each
    // use case. They hold nothing but the application component, so the extra instances do not
    // change what any get() returns.
    this.provideLoadProfilesUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfilesUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    // Depends on the load-profiles provider assigned just above. Moving this assignment earlier
    // would pass null into the factory.
    this.provideProfilesPresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfilesPresenterFactory.create(
                builder.profileModule,
                provideLoadProfilesUseCaseProvider,
                new GeolocationServiceProvider(builder.applicationComponent),
                new GoogleAnalyticsServiceProvider(builder.applicationComponent),
                new ProfileFilterStorageProvider(builder.applicationComponent)));
    // Assigned before the profile list presenter and the profile presenter, both of which take it.
    this.provideLoadMyProfilesUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadMyProfilesUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    // Assigned here because the list presenter factory right below is the first to take it.
    this.tokenServiceProvider = new TokenServiceProvider(builder.applicationComponent);
    // Shares the load-profiles use case object with the profiles presenter, and also takes the
    // my-profiles use case and the token service. MyProfileFragment and ProfileListActivity
    // receive this same presenter object when injected by one component.
    this.provideProfileListPresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfileListPresenterFactory.create(
                builder.profileModule,
                provideLoadProfilesUseCaseProvider,
                new GeolocationServiceProvider(builder.applicationComponent),
                new GoogleAnalyticsServiceProvider(builder.applicationComponent),
                new ProfileFilterStorageProvider(builder.applicationComponent),
                provideLoadMyProfilesUseCaseProvider,
                tokenServiceProvider));
    this.applicationComponent = builder.applicationComponent;
    // Takes the shared load-profiles use case, the token service and analytics. It receives no
    // geolocation or filter storage wrapper; ProfileMapActivity gets filter storage injected
    // directly instead.
    this.provideProfileMapPresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfileMapPresenterFactory.create(
                builder.profileModule,
                provideLoadProfilesUseCaseProvider,
                tokenServiceProvider,
                new GoogleAnalyticsServiceProvider(builder.applicationComponent)));
    // The use cases assigned from here through the promotion use case all feed the profile
    // presenter further down, so they must stay above it.
    this.provideLoadProfilePhotosUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfilePhotosUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    this.provideLoadProfileUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfileUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    this.provideLoadProfileEventsUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfileEventsUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    // This reviews use case is also handed to the review list presenter later. Both presenters
    // therefore hold one object from this component.
    this.provideLoadProfileReviewsUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfileReviewsUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    this.provideLoadProfileEventsGalleryUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfileEventsGalleryUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    this.provideLoadUserLikesProfileUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadUserLikesProfileUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    // Unlike the plain loading use cases, the like, guest-list and add-review use cases also take
    // the analytics service, as their first dependency.
    this.provideLikeProfileUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLikeProfileUseCaseFactory.create(
                builder.profileModule,
                new GoogleAnalyticsServiceProvider(builder.applicationComponent),
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    // Comes from EventModule rather than ProfileModule. This is why build() supplies a default
    // EventModule when none was set.
    this.provideAddToGuestListUserUseCaseProvider =
        DoubleCheck.provider(
            EventModule_ProvideAddToGuestListUserUseCaseFactory.create(
                builder.eventModule,
                new GoogleAnalyticsServiceProvider(builder.applicationComponent),
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    this.provideLoadProfilePromotionUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoadProfilePromotionUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    // Takes ten use case providers plus the token, geolocation and analytics services. DoubleCheck
    // defers every factory call until get(). The first ProfileActivity injection therefore creates
    // this presenter together with any of those use cases not yet made, and later profile
    // activities reuse them all.
    this.provideProfilePresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfilePresenterFactory.create(
                builder.profileModule,
                tokenServiceProvider,
                provideLoadProfilePhotosUseCaseProvider,
                provideLoadProfileUseCaseProvider,
                provideLoadProfileEventsUseCaseProvider,
                provideLoadProfileReviewsUseCaseProvider,
                provideLoadProfileEventsGalleryUseCaseProvider,
                provideLoadUserLikesProfileUseCaseProvider,
                new GeolocationServiceProvider(builder.applicationComponent),
                new GoogleAnalyticsServiceProvider(builder.applicationComponent),
                provideLikeProfileUseCaseProvider,
                provideLoadMyProfilesUseCaseProvider,
                provideAddToGuestListUserUseCaseProvider,
                provideLoadProfilePromotionUseCaseProvider));
    // Assigned before the new-review presenter, its only consumer in this component.
    this.provideAddProfileReviewUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideAddProfileReviewUseCaseFactory.create(
                builder.profileModule,
                new GoogleAnalyticsServiceProvider(builder.applicationComponent),
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    // Depends only on the add-review use case assigned just above.
    this.provideProfileNewReviewPresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfileNewReviewPresenterFactory.create(
                builder.profileModule, provideAddProfileReviewUseCaseProvider));
    // Reuses the reviews use case object that the profile presenter also holds.
    this.provideProfileReviewListPresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfileReviewListPresenterFactory.create(
                builder.profileModule, provideLoadProfileReviewsUseCaseProvider));
    // Not passed to any presenter; ProfileReviewDetailsActivity receives this use case directly.
    this.provideDeleteProfileReviewUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideDeleteProfileReviewUseCaseFactory.create(
                builder.profileModule,
                new RestClientProvider(builder.applicationComponent),
                new ThreadExecutorProvider(builder.applicationComponent),
                new PostExecutionThreadProvider(builder.applicationComponent)));
    // Built from the same four dependencies as the profiles presenter, but through its own factory
    // and cache. It is therefore a different object from the ProfilesPresenter, while sharing its
    // load-profiles use case.
    this.provideTestListPresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideTestListPresenterFactory.create(
                builder.profileModule,
                provideLoadProfilesUseCaseProvider,
                new GeolocationServiceProvider(builder.applicationComponent),
                new GoogleAnalyticsServiceProvider(builder.applicationComponent),
                new ProfileFilterStorageProvider(builder.applicationComponent)));
  }

  /**
   * Java picks each public overload by the static type of the argument, and each one forwards to a
   * private helper whose return value is ignored. A MyProfileFragment held in a ProfilesFragment
   * variable reaches this overload and receives only the profiles presenter, not the list
   * presenter.
   */
  @Override
  public void inject(ProfilesFragment profilesFragment) {
    injectProfilesFragment(profilesFragment);
  }

  @Override
  public void inject(MyProfileFragment myProfileFragment) {
    injectMyProfileFragment(myProfileFragment);
  }

  @Override
  public void inject(ProfileMapActivity profileMapActivity) {
    injectProfileMapActivity(profileMapActivity);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(ProfileNewReviewActivity profileNewReviewActivity) {
    injectProfileNewReviewActivity(profileNewReviewActivity);
  }

  @Override
  public void inject(ProfileReviewListActivity profileReviewListActivity) {
    injectProfileReviewListActivity(profileReviewListActivity);
  }

  @Override
  public void inject(ProfileReviewDetailsActivity profileReviewDetailsActivity) {
    injectProfileReviewDetailsActivity(profileReviewDetailsActivity);
  }

  @Override
  public void inject(ProfileDescriptionActivity profileDescriptionActivity) {
    injectProfileDescriptionActivity(profileDescriptionActivity);
  }

  @Override
  public void inject(ProfileListActivity profileListActivity) {
    injectProfileListActivity(profileListActivity);
  }

  @Override
  public void inject(TestListFragment testListFragment) {
    injectTestListFragment(testListFragment);
  }

  /**
   * Every ProfilesFragment injected by this component receives the same cached ProfilesPresenter
   * object.
   */
  private ProfilesFragment injectProfilesFragment(ProfilesFragment instance) {
    ProfilesFragment_MembersInjector.injectProfilePresenter(
        instance, provideProfilesPresenterProvider.get());
    return instance;
  }

  /**
   * The ProfilesFragment injector accepts this instance, so MyProfileFragment is a
   * ProfilesFragment. It first receives the shared profiles presenter for its inherited field,
   * then the shared profile list presenter for its own field.
   */
  private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
    ProfilesFragment_MembersInjector.injectProfilePresenter(
        instance, provideProfilesPresenterProvider.get());
    MyProfileFragment_MembersInjector.injectPresenter(
        instance, provideProfileListPresenterProvider.get());
    return instance;
  }

  /**
   * Fills the BaseActivity fields first, then the map-specific ones. The permission detector is
   * requested twice, once for the inherited field and once for the activity's own, and each
   * request goes to the application component separately. A null from any of these calls throws
   * NullPointerException and stops injection, leaving the earlier fields already set.
   */
  private ProfileMapActivity injectProfileMapActivity(ProfileMapActivity instance) {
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
    ProfileMapActivity_MembersInjector.injectProfileMapPresenter(
        instance, provideProfileMapPresenterProvider.get());
    ProfileMapActivity_MembersInjector.injectProfileFilterStorage(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.profileFilterStorage(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileMapActivity_MembersInjector.injectPermissionDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the same two BaseActivity fields, then the cached profile presenter and the tag storage.
   * The first call here triggers creation of the profile presenter and its use cases.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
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
    ProfileActivity_MembersInjector.injectProfilePresenter(
        instance, provideProfilePresenterProvider.get());
    ProfileActivity_MembersInjector.injectTagStorage(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tagStorage(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter injected here wraps the cached add-review use case; nothing else from this
   * component's caches is used.
   */
  private ProfileNewReviewActivity injectProfileNewReviewActivity(
      ProfileNewReviewActivity instance) {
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
    ProfileNewReviewActivity_MembersInjector.injectProfileNewReviewPresenter(
        instance, provideProfileNewReviewPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the review list presenter, which shares its reviews use case with the profile
   * presenter.
   */
  private ProfileReviewListActivity injectProfileReviewListActivity(
      ProfileReviewListActivity instance) {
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
    ProfileReviewListActivity_MembersInjector.injectPresenter(
        instance, provideProfileReviewListPresenterProvider.get());
    return instance;
  }

  /**
   * Gets no presenter. It receives the token service and the cached delete-review use case
   * directly, the only use case in this component handed straight to a view.
   */
  private ProfileReviewDetailsActivity injectProfileReviewDetailsActivity(
      ProfileReviewDetailsActivity instance) {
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
    ProfileReviewDetailsActivity_MembersInjector.injectTokenService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenService(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileReviewDetailsActivity_MembersInjector.injectDeleteProfileReviewUseCase(
        instance, provideDeleteProfileReviewUseCaseProvider.get());
    return instance;
  }

  /**
   * Only services are injected here, the BaseActivity fields and the tag storage; none of this
   * component's cached providers are touched.
   */
  private ProfileDescriptionActivity injectProfileDescriptionActivity(
      ProfileDescriptionActivity instance) {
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
    ProfileDescriptionActivity_MembersInjector.injectTagStorage(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tagStorage(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the same ProfileListPresenter object that MyProfileFragment gets from this component.
   */
  private ProfileListActivity injectProfileListActivity(ProfileListActivity instance) {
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
    ProfileListActivity_MembersInjector.injectPresenter(
        instance, provideProfileListPresenterProvider.get());
    return instance;
  }

  /**
   * Sets only the test list presenter; no BaseActivity fields are set here.
   */
  private TestListFragment injectTestListFragment(TestListFragment instance) {
    TestListFragment_MembersInjector.injectTestListPresenter(
        instance, provideTestListPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the modules and the application component. The setters return the builder for
   * chaining and throw NullPointerException on a null argument.
   */
  public static final class Builder {
    private ProfileModule profileModule;

    private EventModule eventModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both modules default to fresh instances when unset, but the application component is
     * required. Calling build() a second time returns a new component with its own caches that
     * shares the module objects stored by the first call.
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (eventModule == null) {
        this.eventModule = new EventModule();
      }
      // Example: builder().build() with no application component throws IllegalStateException,
      // whose message is the canonical name of ApplicationComponent followed by " must be set".
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument still throws NullPointerException, even though the value is then dropped.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A module passed here replaces the default instance that build() would otherwise create.
     */
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder eventModule(EventModule eventModule) {
      this.eventModule = Preconditions.checkNotNull(eventModule);
      return this;
    }

    /**
     * Required; build() throws if this was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application component method into a Provider without caching. Each get() asks the
   * application component again and throws NullPointerException with the given message if the
   * answer is null. The wrapper classes below follow the same pattern, each for its own service.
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
   * Every use case factory in this component takes this executor together with the post-execution
   * thread.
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
   * Paired with the thread executor in every use case factory in this component.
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
   * Used by the profiles, profile list, test list and profile presenters.
   */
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
   * Used by the profiles, profile list, profile map, profile and test list presenters, and by the
   * like, guest-list and add-review use cases. The BaseActivity analytics field reads the same
   * application method directly rather than through this class.
   */
  private static class GoogleAnalyticsServiceProvider
      implements Provider<GoogleAnalyticsService> {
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
   * Used by the profiles, profile list and test list presenters. ProfileMapActivity reads filter
   * storage directly from the application component instead.
   */
  private static class ProfileFilterStorageProvider
      implements Provider<ProfileFilterStorage> {
    private final ApplicationComponent applicationComponent;

    ProfileFilterStorageProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProfileFilterStorage get() {
      return Preconditions.checkNotNull(
          applicationComponent.profileFilterStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only wrapper kept in a field. ProfileReviewDetailsActivity does not use it and calls
   * tokenService() on the application component directly.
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
}
