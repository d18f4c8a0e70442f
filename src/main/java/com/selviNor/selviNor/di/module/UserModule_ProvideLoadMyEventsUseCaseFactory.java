/*
 * Builds LoadMyEventsUseCase objects for Dagger by calling UserModule.provideLoadMyEventsUseCase.
 * The factory keeps the module and three providers. get() passes them to provideInstance, which
 * asks each provider for a value and hands the results to the proxy method. The proxy method calls
 * the module and rejects a null result. Nothing is cached here, so every get() builds a new use
 * case.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.user.usecase.LoadMyEventsUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are final and set once, so a factory never changes after construction. The constructor
 * and create build identical objects.
 */
public final class UserModule_ProvideLoadMyEventsUseCaseFactory implements Factory<LoadMyEventsUseCase> {
    private final UserModule module;

    /**
     * Stored as providers rather than values, so creating the factory does not yet create a
     * client, executor or post-execution thread. They are requested only when get() runs.
     */
    private final Provider<IRestClient> restClientProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public UserModule_ProvideLoadMyEventsUseCaseFactory(UserModule module,
                                                        Provider<IRestClient> restClientProvider,
                                                        Provider<ThreadExecutor> threadExecutorProvider,
                                                        Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public LoadMyEventsUseCase get() {
        return provideInstance(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Static, so a caller that already holds the providers can produce a use case without a
     * factory object. The three get() calls run left to right, client first, and all three run on
     * every invocation.
     */
    public static LoadMyEventsUseCase provideInstance(UserModule module,
                                                      Provider<IRestClient> restClientProvider,
                                                      Provider<ThreadExecutor> threadExecutorProvider,
                                                      Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideLoadMyEventsUseCase(module,
                restClientProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    public static UserModule_ProvideLoadMyEventsUseCaseFactory create(UserModule module,
                                                                      Provider<IRestClient> restClientProvider,
                                                                      Provider<ThreadExecutor> threadExecutorProvider,
                                                                      Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UserModule_ProvideLoadMyEventsUseCaseFactory(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Takes values that are already resolved, so it can be called directly with concrete objects.
     * If the module method returns null, this throws NullPointerException with the message below
     * and never hands null to the caller.
     */
    public static LoadMyEventsUseCase proxyProvideLoadMyEventsUseCase(UserModule instance,
                                                                      IRestClient rclient,
                                                                      ThreadExecutor threadExecutor,
                                                                      PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(instance.provideLoadMyEventsUseCase(rclient, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
