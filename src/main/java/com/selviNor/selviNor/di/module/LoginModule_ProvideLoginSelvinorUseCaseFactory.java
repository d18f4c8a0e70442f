/*
 * Turns a LoginModule and three Providers into the LoginSelvinorUseCase binding. get() hands the
 * stored providers to the static provideInstance, which resolves them and passes the values to
 * proxyProvideLoginSelvinorUseCase, where the module builds the use case and a null result is
 * refused. The static methods take everything as arguments, so they can be called without a
 * factory instance. create and the public constructor produce the same object.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.login.usecase.LoginSelvinorUseCase;
import com.selviNor.selviNor.provider.AuthenticateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a LoginSelvinorUseCase from the authentication service, thread executor and post-execution
 * thread. Nothing is cached, so each get() requests all three dependencies and calls the module
 * again.
 */
public final class LoginModule_ProvideLoginSelvinorUseCaseFactory
    implements Factory<LoginSelvinorUseCase> {
  private final LoginModule module;

  private final Provider<AuthenticateService> authenticateServiceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the four arguments as given and checks none of them; a null provider or module surfaces
   * as a NullPointerException on the first get().
   */
  public LoginModule_ProvideLoginSelvinorUseCaseFactory(
      LoginModule module,
      Provider<AuthenticateService> authenticateServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.authenticateServiceProvider = authenticateServiceProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoginSelvinorUseCase get() {
    // Passes the providers themselves, not their values, so they are resolved again on every
    // get().
    return provideInstance(
        module,
        authenticateServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static LoginSelvinorUseCase provideInstance(
      LoginModule module,
      Provider<AuthenticateService> authenticateServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The providers are resolved in the order authentication service, thread executor,
    // post-execution thread; an exception from any of them stops the later ones and the module
    // call.
    return proxyProvideLoginSelvinorUseCase(
        module,
        authenticateServiceProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static LoginModule_ProvideLoginSelvinorUseCaseFactory create(
      LoginModule module,
      Provider<AuthenticateService> authenticateServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginModule_ProvideLoginSelvinorUseCaseFactory(
        module,
        authenticateServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static LoginSelvinorUseCase proxyProvideLoginSelvinorUseCase(
      LoginModule instance,
      AuthenticateService authenticateService,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from provideLoginSelvinorUseCase is reported as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideLoginSelvinorUseCase(
            authenticateService, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
