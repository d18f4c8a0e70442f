/*
 * Supplies LoadUserPhotoUseCase objects to Dagger through UserModule.provideLoadUserPhotoUseCase.
 * The factory captures the module and three providers. get() calls provideInstance, which takes
 * one value from each provider and passes them to the proxy method. The proxy method calls the
 * module and refuses a null result. Since the factory caches nothing, each get() builds a new use
 * case.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.user.usecase.LoadUserPhotoUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Never changes after construction; the constructor and create produce the same kind of factory.
 */
public final class UserModule_ProvideLoadUserPhotoUseCaseFactory implements Factory<LoadUserPhotoUseCase> {
    private final UserModule module;

    /**
     * Stored as a provider, so no REST client exists until get() asks for one.
     */
    private final Provider<IRestClient> restClientProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public UserModule_ProvideLoadUserPhotoUseCaseFactory(UserModule module,
                                                         Provider<IRestClient> restClientProvider,
                                                         Provider<ThreadExecutor> threadExecutorProvider,
                                                         Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public LoadUserPhotoUseCase get() {
        return provideInstance(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Static, so callers with providers can build the use case directly. The three providers are
     * read left to right, client first, on every call.
     */
    public static LoadUserPhotoUseCase provideInstance(UserModule module,
                                                       Provider<IRestClient> restClientProvider,
                                                       Provider<ThreadExecutor> threadExecutorProvider,
                                                       Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideLoadUserPhotoUseCase(module,
                restClientProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    public static UserModule_ProvideLoadUserPhotoUseCaseFactory create(UserModule module,
                                                                       Provider<IRestClient> restClientProvider,
                                                                       Provider<ThreadExecutor> threadExecutorProvider,
                                                                       Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UserModule_ProvideLoadUserPhotoUseCaseFactory(module,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Passes the resolved values to the module in the module's parameter order. If the module
     * returns null, this throws NullPointerException with the message below and never returns
     * null.
     */
    public static LoadUserPhotoUseCase proxyProvideLoadUserPhotoUseCase(UserModule instance,
                                                                        IRestClient rclient,
                                                                        ThreadExecutor threadExecutor,
                                                                        PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(instance.provideLoadUserPhotoUseCase(rclient, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
