/*
 * Builds UserListPresenter objects for Dagger via UserModule.provideUserListPresenter. The factory
 * holds the module and providers for three use cases: likes-profile, user-friends and event-users.
 * get() calls provideInstance, which resolves one instance of each use case and passes them to the
 * proxy method. The proxy method calls the module and rejects a null presenter. Nothing is cached,
 * so each get() asks every use-case provider again and builds a new presenter.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.events.usecase.LoadEventUsersUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadUserLikesProfileUseCase;
import com.selviNor.selviNor.application.user.presenter.UserListPresenter;
import com.selviNor.selviNor.application.user.usecase.LoadUserFriendsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are final; the constructor and create give equivalent factories.
 */
public final class UserModule_ProvideUserListPresenterFactory implements Factory<UserListPresenter> {
    private final UserModule module;

    /**
     * Use-case providers rather than use cases, so no use case is built until a presenter is
     * requested. Whether repeated requests share a use case depends on the provider passed in, not
     * on this class.
     */
    private final Provider<LoadUserLikesProfileUseCase> loadUserLikesProfileUseCaseProvider;

    /**
     * The same kind of provider is also passed to UserModule_ProvideUserPresenterFactory. Whether
     * the two presenters end up with one friends use case depends on what provider the caller
     * hands to each factory.
     */
    private final Provider<LoadUserFriendsUseCase> loadUserFriendsUseCaseProvider;

    private final Provider<LoadEventUsersUseCase> loadEventUsersUseCaseProvider;

    public UserModule_ProvideUserListPresenterFactory(UserModule module,
                                                      Provider<LoadUserLikesProfileUseCase> loadUserLikesProfileUseCaseProvider,
                                                      Provider<LoadUserFriendsUseCase> loadUserFriendsUseCaseProvider,
                                                      Provider<LoadEventUsersUseCase> loadEventUsersUseCaseProvider) {
        this.module = module;
        this.loadUserLikesProfileUseCaseProvider = loadUserLikesProfileUseCaseProvider;
        this.loadUserFriendsUseCaseProvider = loadUserFriendsUseCaseProvider;
        this.loadEventUsersUseCaseProvider = loadEventUsersUseCaseProvider;
    }

    @Override
    public UserListPresenter get() {
        return provideInstance(module,
                loadUserLikesProfileUseCaseProvider,
                loadUserFriendsUseCaseProvider,
                loadEventUsersUseCaseProvider);
    }

    /**
     * Each provider's get() runs once per call, in the order likes-profile, friends, event-users.
     * If one of them throws, the later ones are not called and no presenter is built.
     */
    public static UserListPresenter provideInstance(UserModule module,
                                                    Provider<LoadUserLikesProfileUseCase> loadUserLikesProfileUseCaseProvider,
                                                    Provider<LoadUserFriendsUseCase> loadUserFriendsUseCaseProvider,
                                                    Provider<LoadEventUsersUseCase> loadEventUsersUseCaseProvider) {
        return proxyProvideUserListPresenter(module,
                loadUserLikesProfileUseCaseProvider.get(),
                loadUserFriendsUseCaseProvider.get(),
                loadEventUsersUseCaseProvider.get());
    }

    public static UserModule_ProvideUserListPresenterFactory create(UserModule module,
                                                                    Provider<LoadUserLikesProfileUseCase> loadUserLikesProfileUseCaseProvider,
                                                                    Provider<LoadUserFriendsUseCase> loadUserFriendsUseCaseProvider,
                                                                    Provider<LoadEventUsersUseCase> loadEventUsersUseCaseProvider) {
        return new UserModule_ProvideUserListPresenterFactory(module,
                loadUserLikesProfileUseCaseProvider,
                loadUserFriendsUseCaseProvider,
                loadEventUsersUseCaseProvider);
    }

    /**
     * Calls the module with already-built use cases. A null presenter from the module raises
     * NullPointerException with the message below, so get() never yields null.
     */
    public static UserListPresenter proxyProvideUserListPresenter(UserModule instance,
                                                                  LoadUserLikesProfileUseCase loadUserLikesProfileUseCase,
                                                                  LoadUserFriendsUseCase loadUserFriendsUseCase,
                                                                  LoadEventUsersUseCase loadEventUsersUseCase) {
        return Preconditions.checkNotNull(instance.provideUserListPresenter(loadUserLikesProfileUseCase, loadUserFriendsUseCase, loadEventUsersUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
