/*
 * Builds LoadUserInfoUseCase objects for Dagger by calling UserModule.provideLoadUserInfoUseCase.
 * The module and three providers are stored when the factory is made. On each get(),
 * provideInstance resolves a client, an executor and a post-execution thread, and the proxy method
 * asks the module for the use case and throws if it gets null. No result is kept, so repeated
 * get() calls yield separate use cases.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.user.usecase.LoadUserInfoUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Final fields set once in the constructor; create is an equivalent static way to build the
 * factory.
 */
public final class UserModule_ProvideLoadUserInfoUseCaseFactory implements Factory<LoadUserInfoUseCase> {
    private final UserModule module;

    /**
     * Resolved lazily: holding a provider means the REST client is requested only when a use case
     * is actually built.
     */
    private final Provider<IRestClient> restClientProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public UserModule_ProvideLoadUserInfoUseCaseFactory(UserModule module,
                                                        Provider<IRestClient> restClientProvider,
                                                        Provider<ThreadExecutor> threadExecutorProvider,
                                                        Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public LoadUserInfoUseCase get() {
        // Forwards the stored module and providers to the static method, so both entry points
        // behave the same.
        return provideInstance(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Each provider is queried once per call, in the order client, executor, post-execution
     * thread. An exception from any of them ends the call before the module runs.
     */
    public static LoadUserInfoUseCase provideInstance(UserModule module,
                                                      Provider<IRestClient> restClientProvider,
                                                      Provider<ThreadExecutor> threadExecutorProvider,
                                                      Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideLoadUserInfoUseCase(module,
                restClientProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    public static UserModule_ProvideLoadUserInfoUseCaseFactory create(UserModule module,
                                                                      Provider<IRestClient> restClientProvider,
                                                                      Provider<ThreadExecutor> threadExecutorProvider,
                                                                      Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UserModule_ProvideLoadUserInfoUseCaseFactory(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Accepts resolved values, so the module can be driven without providers. A null from
     * provideLoadUserInfoUseCase raises NullPointerException with the message below rather than
     * propagating null.
     */
    public static LoadUserInfoUseCase proxyProvideLoadUserInfoUseCase(UserModule instance,
                                                                      IRestClient rclient,
                                                                      ThreadExecutor threadExecutor,
                                                                      PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(instance.provideLoadUserInfoUseCase(rclient, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
