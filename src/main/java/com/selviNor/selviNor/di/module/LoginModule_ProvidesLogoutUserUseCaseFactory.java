/*
 * Supplies a LogoutUserUseCase from LoginModule.providesLogoutUserUseCase, which receives an
 * authentication service, a thread executor and a post-execution thread. get() forwards the stored
 * Providers to provideInstance, which resolves them and passes the values to
 * proxyProvidesLogoutUserUseCase, where the module is called and a null result is refused. Nothing
 * is cached, so each get() repeats the provider lookups and the module call. create builds the
 * same factory as the constructor.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.home.usecase.LogoutUserUseCase;
import com.selviNor.selviNor.provider.AuthenticateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLogoutUserUseCaseFactory
    implements Factory<LogoutUserUseCase> {
  /**
   * This module is the target of the module call on every get(); a null here fails only at that
   * point.
   */
  private final LoginModule module;

  private final Provider<AuthenticateService> authenticateServiceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LoginModule_ProvidesLogoutUserUseCaseFactory(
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
  public LogoutUserUseCase get() {
    return provideInstance(
        module,
        authenticateServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static LogoutUserUseCase provideInstance(
      LoginModule module,
      Provider<AuthenticateService> authenticateServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The three providers are resolved in parameter order; an exception from one stops the rest
    // and leaves the module uncalled.
    return proxyProvidesLogoutUserUseCase(
        module,
        authenticateServiceProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static LoginModule_ProvidesLogoutUserUseCaseFactory create(
      LoginModule module,
      Provider<AuthenticateService> authenticateServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginModule_ProvidesLogoutUserUseCaseFactory(
        module,
        authenticateServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static LogoutUserUseCase proxyProvidesLogoutUserUseCase(
      LoginModule instance,
      AuthenticateService authenticateService,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Turns a null use case from the module into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        instance.providesLogoutUserUseCase(
            authenticateService, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
