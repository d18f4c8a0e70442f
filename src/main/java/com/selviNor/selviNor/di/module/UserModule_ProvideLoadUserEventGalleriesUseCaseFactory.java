/*
 * Supplies LoadUserEventGalleriesUseCase to Dagger through
 * UserModule.provideLoadUserEventGalleriesUseCase. The module and three dependency providers are
 * captured at construction. Each get() call passes them to provideInstance, which resolves a
 * client, an executor and a post-execution thread in that order. It then goes through the proxy
 * method, which calls the module and turns a null result into an exception. The factory keeps no
 * previous result, so every call returns a freshly built use case.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.user.usecase.LoadUserEventGalleriesUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Immutable after construction; the public constructor and the static create method produce
 * equivalent factories.
 */
public final class UserModule_ProvideLoadUserEventGalleriesUseCaseFactory implements Factory<LoadUserEventGalleriesUseCase> {
    private final UserModule module;

    /**
     * Not resolved until get() is called, so creating the factory never triggers creation of the
     * REST client.
     */
    private final Provider<IRestClient> restClientProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public UserModule_ProvideLoadUserEventGalleriesUseCaseFactory(UserModule module,
                                                                  Provider<IRestClient> restClientProvider,
                                                                  Provider<ThreadExecutor> threadExecutorProvider,
                                                                  Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public LoadUserEventGalleriesUseCase get() {
        // Delegates to the static path so that the instance method and direct static callers
        // follow one code path.
        return provideInstance(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Calls each provider exactly once per call, and Java evaluates the arguments left to right:
     * client, then executor, then post-execution thread. A provider that throws stops the call
     * before the module is reached.
     */
    public static LoadUserEventGalleriesUseCase provideInstance(UserModule module,
                                                                Provider<IRestClient> restClientProvider,
                                                                Provider<ThreadExecutor> threadExecutorProvider,
                                                                Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideLoadUserEventGalleriesUseCase(module,
                restClientProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    public static UserModule_ProvideLoadUserEventGalleriesUseCaseFactory create(UserModule module,
                                                                                Provider<IRestClient> restClientProvider,
                                                                                Provider<ThreadExecutor> threadExecutorProvider,
                                                                                Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UserModule_ProvideLoadUserEventGalleriesUseCaseFactory(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * The module's method is called with the three resolved values in the module's own parameter
     * order. A null return becomes a NullPointerException carrying the message below, so callers
     * of get() never receive null.
     */
    public static LoadUserEventGalleriesUseCase proxyProvideLoadUserEventGalleriesUseCase(UserModule instance,
                                                                                          IRestClient rclient,
                                                                                          ThreadExecutor threadExecutor,
                                                                                          PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(instance.provideLoadUserEventGalleriesUseCase(rclient, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
