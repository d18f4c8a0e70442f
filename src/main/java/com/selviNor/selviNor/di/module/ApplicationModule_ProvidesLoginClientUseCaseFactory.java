/*
 * Builds a LoginClientUseCase from an AuthenticateService, a ThreadExecutor and a
 * PostExecutionThread, each drawn from its own Provider and handed to
 * ApplicationModule.providesLoginClientUseCase. get() delegates to the static provideInstance,
 * which resolves all three providers before the module is called. The static proxy method then
 * enforces a non-null result. The module and the three providers are set once in the constructor
 * and never replaced, so every get() reads through the same providers.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.login.usecase.LoginClientUseCase;
import com.selviNor.selviNor.provider.AuthenticateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps only references to its dependencies; nothing is resolved until get() or provideInstance
 * runs.
 */
public final class ApplicationModule_ProvidesLoginClientUseCaseFactory implements Factory<LoginClientUseCase> {
    private final ApplicationModule module;
    private final Provider<AuthenticateService> authenticateServiceProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public ApplicationModule_ProvidesLoginClientUseCaseFactory(ApplicationModule module, Provider<AuthenticateService> authenticateServiceProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.authenticateServiceProvider = authenticateServiceProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public LoginClientUseCase get() {
        return provideInstance(module, authenticateServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static LoginClientUseCase provideInstance(ApplicationModule module, Provider<AuthenticateService> authenticateServiceProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Java evaluates these arguments left to right, so the authenticate service is resolved
        // first, then the executor, then the post-execution thread. If one provider throws, the
        // later ones are not asked and the module method is not called.
        return proxyProvidesLoginClientUseCase(module, authenticateServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static ApplicationModule_ProvidesLoginClientUseCaseFactory create(ApplicationModule module, Provider<AuthenticateService> authenticateServiceProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // create only wraps the arguments in a new factory; it resolves no provider, so a missing
        // dependency surfaces on the first get(), not here.
        return new ApplicationModule_ProvidesLoginClientUseCaseFactory(module, authenticateServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static LoginClientUseCase proxyProvidesLoginClientUseCase(ApplicationModule instance,
            AuthenticateService authenticateService, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        // A null LoginClientUseCase from the module ends in a NullPointerException with this
        // message instead of reaching the caller.
        return Preconditions.checkNotNull(instance.providesLoginClientUseCase(authenticateService, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
    }
}
