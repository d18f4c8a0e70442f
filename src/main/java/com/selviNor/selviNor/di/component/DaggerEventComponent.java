/*
 * Connects the event screens (two fragments and five activities) to their presenters and use cases
 * through a graph of providers built once per component. The Builder collects the modules, creates
 * any left unset, and insists on a parent ApplicationComponent; the private constructor then runs
 * initialize, which wires every factory. Each use case and presenter factory is wrapped in
 * DoubleCheck, so its object is created on first demand and then reused by every screen this
 * component injects. Shared services come from the parent component through small Provider
 * adapters that reject null. Each public inject overload hands its target to a private method that
 * sets base-activity fields first and screen fields after.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.events.activity.EventActivity_MembersInjector;
import com.selviNor.selviNor.application.events.activity.EventFilterActivity;
import com.selviNor.selviNor.application.events.activity.EventFilterActivity_MembersInjector;
import com.selviNor.selviNor.application.events.activity.EventListActivity;
import com.selviNor.selviNor.application.events.activity.EventListActivity_MembersInjector;
import com.selviNor.selviNor.application.events.activity.EventMapActivity;
import com.selviNor.selviNor.application.events.activity.EventMapActivity_MembersInjector;
import com.selviNor.selviNor.application.events.activity.EventMoreActivity;
import com.selviNor.selviNor.application.events.fragment.EventsFragment;
import com.selviNor.selviNor.application.events.fragment.EventsFragment_MembersInjector;
import com.selviNor.selviNor.application.events.presenter.EventFilterPresenter;
import com.selviNor.selviNor.application.events.presenter.EventListPresenter;
import com.selviNor.selviNor.application.events.presenter.EventMapPresenter;
import com.selviNor.selviNor.application.events.presenter.EventPresenter;
import com.selviNor.selviNor.application.events.presenter.EventsPresenter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUserInformationUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUsersUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LikeProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.user.fragment.MyEventsFragment;
import com.selviNor.selviNor.application.user.fragment.MyEventsFragment_MembersInjector;
import com.selviNor.selviNor.application.user.usecase.LoadMyEventsUseCase;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.EventModule;
import com.selviNor.selviNor.di.module.EventModule_ProvideAddToGuestListUserUseCaseFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideEventFilterPresenterFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideEventListPresenterFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideEventMapPresenterFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideEventPresenterFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideEventsPresenterFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideLoadEventUseCaseFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideLoadEventUserUseCaseFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideLoadEventUsersUseCaseFactory;
import com.selviNor.selviNor.di.module.EventModule_ProvideLoadEventsUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLikeProfileUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfileEventsUseCaseFactory;
import com.selviNor.selviNor.di.module.ProfileModule_ProvideLoadProfilePromotionUseCaseFactory;
import com.selviNor.selviNor.di.module.UserModule;
import com.selviNor.selviNor.di.module.UserModule_ProvideLoadMyEventsUseCaseFactory;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.UserPrefService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only reachable through builder(), since the constructor is private; callers depend on the
 * EventComponent interface, not on this class.
 */
public final class DaggerEventComponent
        implements EventComponent {
    /**
     * Each Provider field holds a DoubleCheck-wrapped factory set once in initialize and read by
     * the inject methods; calling get() on one always yields the same object for the life of this
     * component.
     */
    private Provider<AddToGuestListUserUseCase> provideAddToGuestListUserUseCaseProvider;
    private Provider<LoadEventsUseCase> provideLoadEventsUseCaseProvider;
    private Provider<EventsPresenter> provideEventsPresenterProvider;
    private Provider<LoadProfileEventsUseCase> provideLoadProfileEventsUseCaseProvider;
    private Provider<LoadMyEventsUseCase> provideLoadMyEventsUseCaseProvider;
    private Provider<EventListPresenter> provideEventListPresenterProvider;
    /**
     * Plain adapters, not memoized, so each get() asks the application component again; they are
     * fields but only read while initialize wires the factories.
     */
    private TokenServiceProvider tokenServiceProvider;
    private UserPrefUtilProvider userPrefUtilProvider;
    private Provider<EventMapPresenter> provideEventMapPresenterProvider;
    private Provider<LoadProfilePromotionUseCase> provideLoadProfilePromotionUseCaseProvider;
    private Provider<LoadEventUseCase> provideLoadEventUseCaseProvider;
    private Provider<LoadEventUserInformationUseCase> provideLoadEventUserUseCaseProvider;
    private Provider<LoadEventUsersUseCase> provideLoadEventUsersUseCaseProvider;
    private Provider<LikeProfileUseCase> provideLikeProfileUseCaseProvider;
    private TagStorageProvider tagStorageProvider;
    private Provider<EventPresenter> provideEventPresenterProvider;
    private Provider<EventFilterPresenter> provideEventFilterPresenterProvider;
    /**
     * Kept so the inject methods can fetch permissionDetector, googleAnalyticsService and
     * tokenService directly rather than through the adapters.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Only Builder.build calls this, and only after it has checked that
     * builder.applicationComponent is non-null, so initialize can pass it on without checking
     * again.
     */
    private DaggerEventComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statement order is a dependency order: every provider must be assigned before a later
     * factory receives it, otherwise that factory would be handed null. For example, the
     * guest-list and load-events providers (set first) feed the events, list, map and event
     * presenters built further down.
     */
    private void initialize(final Builder builder) {
        // One adapter of each kind is created here and shared by every factory that needs it, e.g.
        // this analytics adapter reaches the guest-list and like-profile use cases and four
        // presenters.
        GoogleAnalyticsServiceProvider googleAnalyticsServiceProvider = new GoogleAnalyticsServiceProvider(builder.applicationComponent);

        RestClientProvider restClientProvider = new RestClientProvider(builder.applicationComponent);

        ThreadExecutorProvider threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);

        PostExecutionThreadProvider postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);

        // DoubleCheck.provider caches the first result of the wrapped factory, so all presenters
        // given this provider see one AddToGuestListUserUseCase instance rather than one each.
        this.provideAddToGuestListUserUseCaseProvider = DoubleCheck.provider(EventModule_ProvideAddToGuestListUserUseCaseFactory.create(builder.eventModule, googleAnalyticsServiceProvider, restClientProvider, threadExecutorProvider, postExecutionThreadProvider));


        // Like most use cases here, this one takes only the REST client plus the worker and
        // post-execution thread providers.
        this.provideLoadEventsUseCaseProvider = DoubleCheck.provider(EventModule_ProvideLoadEventsUseCaseFactory.create(builder.eventModule, restClientProvider, threadExecutorProvider, postExecutionThreadProvider));


        // Created here, just before the first presenter that needs them; the use cases above do
        // not take these two adapters.
        GeolocationServiceProvider geolocationServiceProvider = new GeolocationServiceProvider(builder.applicationComponent);

        EventFilterStorageProvider eventFilterStorageProvider = new EventFilterStorageProvider(builder.applicationComponent);

        // Must follow both use-case providers above, which it receives as providers rather than as
        // built objects.
        this.provideEventsPresenterProvider = DoubleCheck.provider(EventModule_ProvideEventsPresenterFactory.create(builder.eventModule, provideAddToGuestListUserUseCaseProvider, provideLoadEventsUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, eventFilterStorageProvider));


        // Built before the list presenter, which is the only factory in this graph that takes the
        // profile-events and my-events use cases.
        this.provideLoadProfileEventsUseCaseProvider = DoubleCheck.provider(ProfileModule_ProvideLoadProfileEventsUseCaseFactory.create(builder.profileModule, restClientProvider, threadExecutorProvider, postExecutionThreadProvider));


        this.provideLoadMyEventsUseCaseProvider = DoubleCheck.provider(UserModule_ProvideLoadMyEventsUseCaseFactory.create(builder.userModule, restClientProvider, threadExecutorProvider, postExecutionThreadProvider));


        // The list presenter takes seven providers, the events presenter's five plus
        // profile-events and my-events; both presenters use the same cached use-case providers, so
        // they share those instances.
        this.provideEventListPresenterProvider = DoubleCheck.provider(EventModule_ProvideEventListPresenterFactory.create(builder.eventModule, provideAddToGuestListUserUseCaseProvider, provideLoadEventsUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, provideLoadProfileEventsUseCaseProvider, eventFilterStorageProvider, provideLoadMyEventsUseCaseProvider));

        // Where this assignment sits has no effect on wiring: every adapter above was given
        // builder.applicationComponent, and the inject methods can only run once construction has
        // finished.
        this.applicationComponent = builder.applicationComponent;
        // Must be set before the map presenter, the load-event-user use case and the event
        // presenter, the three factories that take the token service.
        this.tokenServiceProvider = new TokenServiceProvider(builder.applicationComponent);

        this.userPrefUtilProvider = new UserPrefUtilProvider(builder.applicationComponent);

        // Adds the token and user-preference adapters to the same use cases and services the
        // events presenter takes.
        this.provideEventMapPresenterProvider = DoubleCheck.provider(EventModule_ProvideEventMapPresenterFactory.create(builder.eventModule, tokenServiceProvider, provideAddToGuestListUserUseCaseProvider, provideLoadEventsUseCaseProvider, userPrefUtilProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, eventFilterStorageProvider));


        this.provideLoadProfilePromotionUseCaseProvider = DoubleCheck.provider(ProfileModule_ProvideLoadProfilePromotionUseCaseFactory.create(builder.profileModule, restClientProvider, threadExecutorProvider, postExecutionThreadProvider));


        // Single-event loading, consumed only by the event presenter further down.
        this.provideLoadEventUseCaseProvider = DoubleCheck.provider(EventModule_ProvideLoadEventUseCaseFactory.create(builder.eventModule, restClientProvider, threadExecutorProvider, postExecutionThreadProvider));


        // The only use case in this graph that needs the token service in addition to the REST
        // client and thread providers.
        this.provideLoadEventUserUseCaseProvider = DoubleCheck.provider(EventModule_ProvideLoadEventUserUseCaseFactory.create(builder.eventModule, restClientProvider, tokenServiceProvider, threadExecutorProvider, postExecutionThreadProvider));


        this.provideLoadEventUsersUseCaseProvider = DoubleCheck.provider(EventModule_ProvideLoadEventUsersUseCaseFactory.create(builder.eventModule, restClientProvider, threadExecutorProvider, postExecutionThreadProvider));


        // Like the guest-list use case, this one also takes the analytics adapter besides the REST
        // and thread providers.
        this.provideLikeProfileUseCaseProvider = DoubleCheck.provider(ProfileModule_ProvideLikeProfileUseCaseFactory.create(builder.profileModule, googleAnalyticsServiceProvider, restClientProvider, threadExecutorProvider, postExecutionThreadProvider));

        // The tag storage adapter is used only by the event presenter, so it is created just
        // before that factory.
        this.tagStorageProvider = new TagStorageProvider(builder.applicationComponent);

        // The widest factory here, with ten providers; it has to come after each of them, which is
        // why it sits near the end of initialize.
        this.provideEventPresenterProvider = DoubleCheck.provider(EventModule_ProvideEventPresenterFactory.create(builder.eventModule, tokenServiceProvider, provideAddToGuestListUserUseCaseProvider, provideLoadProfilePromotionUseCaseProvider, provideLoadEventUseCaseProvider, provideLoadEventUserUseCaseProvider, provideLoadEventUsersUseCaseProvider, provideLikeProfileUseCaseProvider, geolocationServiceProvider, googleAnalyticsServiceProvider, tagStorageProvider));


        this.provideEventFilterPresenterProvider = DoubleCheck.provider(EventModule_ProvideEventFilterPresenterFactory.create(builder.eventModule, eventFilterStorageProvider));
    }

    /**
     * Each public overload delegates to a private inject method; that method's return value is
     * discarded here.
     */
    @Override
    public void inject(EventsFragment eventsFragment) {
        injectEventsFragment(eventsFragment);
    }

    @Override
    public void inject(MyEventsFragment myEventsFragment) {
        injectMyEventsFragment(myEventsFragment);
    }

    @Override
    public void inject(EventMapActivity activity) {
        injectEventMapActivity(activity);
    }

    @Override
    public void inject(EventActivity activity) {
        injectEventActivity(activity);
    }

    /**
     * Only the two base-activity fields are set for this screen; no presenter is injected.
     */
    @Override
    public void inject(EventMoreActivity activity) {
        injectEventMoreActivity(activity);
    }

    @Override
    public void inject(EventFilterActivity activity) {
        injectEventFilterActivity(activity);
    }

    @Override
    public void inject(EventListActivity activity) {
        injectEventListActivity(activity);
    }

    /**
     * get() on the cached provider means every EventsFragment injected by this component receives
     * the same EventsPresenter instance.
     */
    private EventsFragment injectEventsFragment(EventsFragment instance) {
        EventsFragment_MembersInjector.injectEventsPresenter(instance, provideEventsPresenterProvider.get());
        return instance;
    }

    /**
     * Sets the events presenter through EventsFragment's injector as well as its own presenter and
     * token service, so this screen holds both the events and list presenters.
     */
    private MyEventsFragment injectMyEventsFragment(MyEventsFragment instance) {
        EventsFragment_MembersInjector.injectEventsPresenter(instance, provideEventsPresenterProvider.get());
        MyEventsFragment_MembersInjector.injectPresenter(instance, provideEventListPresenterProvider.get());
        // Reads the token service straight from the application component instead of through
        // tokenServiceProvider; both paths throw NullPointerException with the same message when
        // the parent returns null.
        MyEventsFragment_MembersInjector.injectTokenService(instance, Preconditions.checkNotNull(applicationComponent.tokenService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Base-activity fields are set before the screen's own fields, the same order used for every
     * activity here.
     */
    private EventMapActivity injectEventMapActivity(EventMapActivity instance) {
        BaseActivity_MembersInjector.injectMPermDetector(instance, Preconditions.checkNotNull(applicationComponent.permissionDetector(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, Preconditions.checkNotNull(applicationComponent.googleAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
        EventMapActivity_MembersInjector.injectEventMapPresenter(instance, provideEventMapPresenterProvider.get());
        // permissionDetector() is called a second time for the activity's own field; whether both
        // fields get the same object depends on the application component.
        EventMapActivity_MembersInjector.injectPermissionDetector(instance, Preconditions.checkNotNull(applicationComponent.permissionDetector(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The event presenter is the first get() on its cached provider, so the first injection here
     * triggers building all ten of its dependencies that were not yet created.
     */
    private EventActivity injectEventActivity(EventActivity instance) {
        BaseActivity_MembersInjector.injectMPermDetector(instance, Preconditions.checkNotNull(applicationComponent.permissionDetector(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, Preconditions.checkNotNull(applicationComponent.googleAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
        EventActivity_MembersInjector.injectEventPresenter(instance, provideEventPresenterProvider.get());
        return instance;
    }

    private EventMoreActivity injectEventMoreActivity(EventMoreActivity instance) {
        BaseActivity_MembersInjector.injectMPermDetector(instance, Preconditions.checkNotNull(applicationComponent.permissionDetector(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, Preconditions.checkNotNull(applicationComponent.googleAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The filter presenter is cached, so every filter screen injected by this component shares it
     * and, through it, the filter storage it was given.
     */
    private EventFilterActivity injectEventFilterActivity(EventFilterActivity instance) {
        BaseActivity_MembersInjector.injectMPermDetector(instance, Preconditions.checkNotNull(applicationComponent.permissionDetector(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, Preconditions.checkNotNull(applicationComponent.googleAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
        EventFilterActivity_MembersInjector.injectPresenter(instance, provideEventFilterPresenterProvider.get());
        return instance;
    }

    /**
     * Gets the same cached list presenter that injectMyEventsFragment hands out.
     */
    private EventListActivity injectEventListActivity(EventListActivity instance) {
        BaseActivity_MembersInjector.injectMPermDetector(instance, Preconditions.checkNotNull(applicationComponent.permissionDetector(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, Preconditions.checkNotNull(applicationComponent.googleAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
        EventListActivity_MembersInjector.injectPresenter(instance, provideEventListPresenterProvider.get());
        return instance;
    }

    /**
     * Modules are optional and are created on build() when missing; the application component is
     * the one required input.
     */
    public static final class Builder {
        private EventModule eventModule;
        private ProfileModule profileModule;
        private UserModule userModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public EventComponent build() {
            // Unset modules fall back to their no-argument constructors, so a caller only passes a
            // module to supply a customised one.
            if (eventModule == null) {
                this.eventModule = new EventModule();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            // Rejected at build time with an IllegalStateException whose message starts with the
            // canonical class name of ApplicationComponent, instead of failing later at the first
            // get().
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEventComponent(this);
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Null is rejected here, at the call, by Preconditions.checkNotNull; calling a setter
         * twice keeps the last module given.
         */
        public Builder eventModule(EventModule eventModule) {
            this.eventModule = Preconditions.checkNotNull(eventModule);
            return this;
        }

        public Builder profileModule(ProfileModule profileModule) {
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        /**
         * Required: without this call build() throws, and every adapter and inject method in the
         * component reads from this object.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Bridges the parent's googleAnalyticsService() into the Provider type the factories expect;
     * the other adapters below repeat the same pattern, one per service.
     */
    private static class GoogleAnalyticsServiceProvider
            implements Provider<GoogleAnalyticsService> {
        private final ApplicationComponent applicationComponent;

        GoogleAnalyticsServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public GoogleAnalyticsService get() {
            // Called on every get(), with no caching of its own, so repeated calls return whatever
            // the application component returns each time.
            GoogleAnalyticsService googleAnalyticsService = applicationComponent.googleAnalyticsService();
            // A null here surfaces as a NullPointerException on the first get() of a dependent
            // provider, which usually happens during an inject call rather than at build().
            if (googleAnalyticsService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return googleAnalyticsService;
        }
    }

    /**
     * Supplies the REST client given to every use case in the graph.
     */
    private static class RestClientProvider
            implements Provider<IRestClient> {
        private final ApplicationComponent applicationComponent;

        RestClientProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IRestClient get() {
            IRestClient restClient = applicationComponent.restClient();
            if (restClient == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return restClient;
        }
    }

    /**
     * Supplies the worker-side executor each use case receives alongside the post-execution
     * thread.
     */
    private static class ThreadExecutorProvider
            implements Provider<ThreadExecutor> {
        private final ApplicationComponent applicationComponent;

        ThreadExecutorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ThreadExecutor get() {
            ThreadExecutor threadExecutor = applicationComponent.threadExecutor();
            if (threadExecutor == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return threadExecutor;
        }
    }

    /**
     * Pairs with ThreadExecutorProvider; every use case factory above takes both.
     */
    private static class PostExecutionThreadProvider
            implements Provider<PostExecutionThread> {
        private final ApplicationComponent applicationComponent;

        PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PostExecutionThread get() {
            PostExecutionThread postExecutionThread = applicationComponent.postExecutionThread();
            if (postExecutionThread == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return postExecutionThread;
        }
    }

    /**
     * Feeds the events, list, map and event presenters.
     */
    private static class GeolocationServiceProvider
            implements Provider<GeolocationService> {
        private final ApplicationComponent applicationComponent;

        GeolocationServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public GeolocationService get() {
            GeolocationService geolocationService = applicationComponent.geolocationService();
            if (geolocationService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return geolocationService;
        }
    }

    /**
     * Feeds the four presenters that read the saved event filters: events, list, map and filter.
     */
    private static class EventFilterStorageProvider
            implements Provider<EventFilterStorage> {
        private final ApplicationComponent applicationComponent;

        EventFilterStorageProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public EventFilterStorage get() {
            EventFilterStorage eventFilterStorage = applicationComponent.eventFilterStorage();
            if (eventFilterStorage == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return eventFilterStorage;
        }
    }

    /**
     * Used for the map presenter, the load-event-user use case and the event presenter;
     * injectMyEventsFragment bypasses it.
     */
    private static class TokenServiceProvider
            implements Provider<TokenService> {
        private final ApplicationComponent applicationComponent;

        TokenServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TokenService get() {
            TokenService tokenService = applicationComponent.tokenService();
            if (tokenService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return tokenService;
        }
    }

    /**
     * Reads userPrefUtil() from the parent; the only consumer in this graph is the map presenter.
     */
    private static class UserPrefUtilProvider
            implements Provider<UserPrefService> {
        private final ApplicationComponent applicationComponent;

        UserPrefUtilProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserPrefService get() {
            UserPrefService userPrefService = applicationComponent.userPrefUtil();
            if (userPrefService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return userPrefService;
        }
    }

    /**
     * Supplies tag storage to the event presenter only.
     */
    private static class TagStorageProvider
            implements Provider<TagStorage> {
        private final ApplicationComponent applicationComponent;

        TagStorageProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TagStorage get() {
            TagStorage tagStorage = applicationComponent.tagStorage();
            if (tagStorage == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return tagStorage;
        }
    }
}
