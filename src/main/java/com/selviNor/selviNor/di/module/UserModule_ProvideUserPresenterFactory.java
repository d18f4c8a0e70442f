/*
 * Builds UserPresenter objects for Dagger through UserModule.provideUserPresenter. The factory
 * holds the module and seven use-case providers: photo, my-profiles, my-events, friends,
 * event-galleries, user-info and add-to-guest-list. Five of these are built by UserModule's own
 * provider methods, while the my-profiles and add-to-guest-list providers come from whatever the
 * caller passes in. get() goes through provideInstance, which resolves all seven use cases and
 * passes them to the proxy method. The proxy method calls the module and rejects a null presenter.
 * No result is cached, so every get() asks all seven providers again and returns a new presenter.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.user.presenter.UserPresenter;
import com.selviNor.selviNor.application.user.usecase.LoadMyEventsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserEventGalleriesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserFriendsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserInfoUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserPhotoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Immutable after construction; the public constructor and the static create method produce
 * equivalent factories.
 */
public final class UserModule_ProvideUserPresenterFactory implements Factory<UserPresenter> {
    private final UserModule module;

    /**
     * Providers rather than resolved use cases, so building this factory creates none of the
     * seven. They are produced only when get() is called.
     */
    private final Provider<LoadUserPhotoUseCase> loadUserPhotoUseCaseProvider;

    /**
     * The module has no provider method for this type, so the provider passed in must come from
     * another binding the component knows about.
     */
    private final Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider;

    private final Provider<LoadMyEventsUseCase> loadMyEventsUseCaseProvider;

    /**
     * A provider of the same type is also passed to UserModule_ProvideUserListPresenterFactory.
     * Whether both presenters receive one shared instance depends entirely on the provider each
     * factory is given.
     */
    private final Provider<LoadUserFriendsUseCase> loadUserFriendsUseCaseProvider;

    private final Provider<LoadUserEventGalleriesUseCase> loadUserEventGalleriesUseCaseProvider;

    private final Provider<LoadUserInfoUseCase> loadUserInfoUseCaseProvider;

    /**
     * Like the my-profiles provider, this one is not backed by a UserModule method and must be
     * supplied from elsewhere in the graph.
     */
    private final Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider;

    /**
     * Stores the providers without calling them, so a failing provider is noticed only on the
     * first get(), not when the factory is built.
     */
    public UserModule_ProvideUserPresenterFactory(UserModule module,
                                                  Provider<LoadUserPhotoUseCase> loadUserPhotoUseCaseProvider,
                                                  Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider,
                                                  Provider<LoadMyEventsUseCase> loadMyEventsUseCaseProvider,
                                                  Provider<LoadUserFriendsUseCase> loadUserFriendsUseCaseProvider,
                                                  Provider<LoadUserEventGalleriesUseCase> loadUserEventGalleriesUseCaseProvider,
                                                  Provider<LoadUserInfoUseCase> loadUserInfoUseCaseProvider,
                                                  Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider) {
        this.module = module;
        this.loadUserPhotoUseCaseProvider = loadUserPhotoUseCaseProvider;
        this.loadMyProfilesUseCaseProvider = loadMyProfilesUseCaseProvider;
        this.loadMyEventsUseCaseProvider = loadMyEventsUseCaseProvider;
        this.loadUserFriendsUseCaseProvider = loadUserFriendsUseCaseProvider;
        this.loadUserEventGalleriesUseCaseProvider = loadUserEventGalleriesUseCaseProvider;
        this.loadUserInfoUseCaseProvider = loadUserInfoUseCaseProvider;
        this.addToGuestListUserUseCaseProvider = addToGuestListUserUseCaseProvider;
    }

    @Override
    public UserPresenter get() {
        // Forwards the stored module and providers to the static method, so the instance and
        // static entry points share one path.
        return provideInstance(module,
                loadUserPhotoUseCaseProvider,
                loadMyProfilesUseCaseProvider,
                loadMyEventsUseCaseProvider,
                loadUserFriendsUseCaseProvider,
                loadUserEventGalleriesUseCaseProvider,
                loadUserInfoUseCaseProvider,
                addToGuestListUserUseCaseProvider);
    }

    /**
     * Calls each of the seven providers once, in parameter order: photo, my-profiles, my-events,
     * friends, event-galleries, user-info, add-to-guest-list. For example, if the event-galleries
     * provider throws, the first four have already run, while user-info and add-to-guest-list are
     * never called and no presenter is made.
     */
    public static UserPresenter provideInstance(UserModule module,
                                                Provider<LoadUserPhotoUseCase> loadUserPhotoUseCaseProvider,
                                                Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider,
                                                Provider<LoadMyEventsUseCase> loadMyEventsUseCaseProvider,
                                                Provider<LoadUserFriendsUseCase> loadUserFriendsUseCaseProvider,
                                                Provider<LoadUserEventGalleriesUseCase> loadUserEventGalleriesUseCaseProvider,
                                                Provider<LoadUserInfoUseCase> loadUserInfoUseCaseProvider,
                                                Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider) {
        return proxyProvideUserPresenter(module,
                loadUserPhotoUseCaseProvider.get(),
                loadMyProfilesUseCaseProvider.get(),
                loadMyEventsUseCaseProvider.get(),
                loadUserFriendsUseCaseProvider.get(),
                loadUserEventGalleriesUseCaseProvider.get(),
                loadUserInfoUseCaseProvider.get(),
                addToGuestListUserUseCaseProvider.get());
    }

    /**
     * Static alternative to the constructor. It takes the same eight arguments in the same order
     * and wraps them without resolving any provider.
     */
    public static UserModule_ProvideUserPresenterFactory create(UserModule module,
                                                                Provider<LoadUserPhotoUseCase> loadUserPhotoUseCaseProvider,
                                                                Provider<LoadMyProfilesUseCase> loadMyProfilesUseCaseProvider,
                                                                Provider<LoadMyEventsUseCase> loadMyEventsUseCaseProvider,
                                                                Provider<LoadUserFriendsUseCase> loadUserFriendsUseCaseProvider,
                                                                Provider<LoadUserEventGalleriesUseCase> loadUserEventGalleriesUseCaseProvider,
                                                                Provider<LoadUserInfoUseCase> loadUserInfoUseCaseProvider,
                                                                Provider<AddToGuestListUserUseCase> addToGuestListUserUseCaseProvider) {
        return new UserModule_ProvideUserPresenterFactory(module,
                loadUserPhotoUseCaseProvider,
                loadMyProfilesUseCaseProvider,
                loadMyEventsUseCaseProvider,
                loadUserFriendsUseCaseProvider,
                loadUserEventGalleriesUseCaseProvider,
                loadUserInfoUseCaseProvider,
                addToGuestListUserUseCaseProvider);
    }

    /**
     * Takes the seven use cases already built, so it can be called directly with concrete objects.
     * It passes them to the module in the same order the module method declares.
     */
    public static UserPresenter proxyProvideUserPresenter(UserModule instance,
                                                          LoadUserPhotoUseCase loadUserPhotoUseCase,
                                                          LoadMyProfilesUseCase loadMyProfilesUseCase,
                                                          LoadMyEventsUseCase loadMyEventsUseCase,
                                                          LoadUserFriendsUseCase loadUserFriendsUseCase,
                                                          LoadUserEventGalleriesUseCase loadUserEventGalleriesUseCase,
                                                          LoadUserInfoUseCase loadUserInfoUseCase,
                                                          AddToGuestListUserUseCase addToGuestListUserUseCase) {
        // A null return from provideUserPresenter is turned into a NullPointerException with the
        // message below, so every caller of get() or provideInstance receives a non-null presenter
        // or an exception.
        return Preconditions.checkNotNull(instance.provideUserPresenter(loadUserPhotoUseCase, loadMyProfilesUseCase, loadMyEventsUseCase, loadUserFriendsUseCase, loadUserEventGalleriesUseCase, loadUserInfoUseCase, addToGuestListUserUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
