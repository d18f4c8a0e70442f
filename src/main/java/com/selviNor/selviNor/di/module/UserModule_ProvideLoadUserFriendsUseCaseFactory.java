/*
 * Produces LoadUserFriendsUseCase objects for Dagger via UserModule.provideLoadUserFriendsUseCase.
 * The factory holds the module plus providers for the REST client, ThreadExecutor and
 * PostExecutionThread. get() goes through provideInstance, which pulls one value from each
 * provider and passes them to the proxy method. The proxy method calls the module and rejects
 * null. Because nothing is stored between calls, each get() gives a new use case.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.user.usecase.LoadUserFriendsUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Both presenter factories take a provider of this use case as input, so whatever this factory
 * returns reaches UserPresenter and UserListPresenter.
 */
public final class UserModule_ProvideLoadUserFriendsUseCaseFactory implements Factory<LoadUserFriendsUseCase> {
    private final UserModule module;

    /**
     * Kept as a provider, so building this factory does not create a client; one is requested on
     * each get().
     */
    private final Provider<IRestClient> restClientProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public UserModule_ProvideLoadUserFriendsUseCaseFactory(UserModule module,
                                                           Provider<IRestClient> restClientProvider,
                                                           Provider<ThreadExecutor> threadExecutorProvider,
                                                           Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public LoadUserFriendsUseCase get() {
        return provideInstance(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Static, so the use case can be built from providers without an instance. The three get()
     * calls run in argument order, client first, and are repeated on every call.
     */
    public static LoadUserFriendsUseCase provideInstance(UserModule module,
                                                         Provider<IRestClient> restClientProvider,
                                                         Provider<ThreadExecutor> threadExecutorProvider,
                                                         Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideLoadUserFriendsUseCase(module,
                restClientProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    public static UserModule_ProvideLoadUserFriendsUseCaseFactory create(UserModule module,
                                                                         Provider<IRestClient> restClientProvider,
                                                                         Provider<ThreadExecutor> threadExecutorProvider,
                                                                         Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UserModule_ProvideLoadUserFriendsUseCaseFactory(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Usable with concrete values directly. It passes them to the module in the module's parameter
     * order, and a null result is turned into a NullPointerException with the message below
     * instead of being returned.
     */
    public static LoadUserFriendsUseCase proxyProvideLoadUserFriendsUseCase(UserModule instance,
                                                                            IRestClient rclient,
                                                                            ThreadExecutor threadExecutor,
                                                                            PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(instance.provideLoadUserFriendsUseCase(rclient, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
