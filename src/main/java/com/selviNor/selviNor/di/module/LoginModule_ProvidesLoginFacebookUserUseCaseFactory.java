/*
 * Supplies a LoginFacebookUserUseCase, which LoginModule.providesLoginFacebookUserUseCase builds
 * from an authentication service, a thread executor and a post-execution thread. The three
 * Providers are stored by the constructor or by create and are read only when get() calls
 * provideInstance. The factory holds no use case and asks the providers and the module again on
 * every call. proxyProvidesLoginFacebookUserUseCase wraps the module call in a null check.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.login.usecase.LoginFacebookUserUseCase;
import com.selviNor.selviNor.provider.AuthenticateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginFacebookUserUseCaseFactory
    implements Factory<LoginFacebookUserUseCase> {
  private final LoginModule module;

  private final Provider<AuthenticateService> authenticateServiceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Assigns the four fields without checking them; a null argument surfaces as a
   * NullPointerException on get().
   */
  public LoginModule_ProvidesLoginFacebookUserUseCaseFactory(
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
  public LoginFacebookUserUseCase get() {
    return provideInstance(
        module,
        authenticateServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static LoginFacebookUserUseCase provideInstance(
      LoginModule module,
      Provider<AuthenticateService> authenticateServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments are evaluated left to right: authentication service, thread executor,
    // post-execution thread. If any provider throws, the later ones and the module are not called.
    return proxyProvidesLoginFacebookUserUseCase(
        module,
        authenticateServiceProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static LoginModule_ProvidesLoginFacebookUserUseCaseFactory create(
      LoginModule module,
      Provider<AuthenticateService> authenticateServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginModule_ProvidesLoginFacebookUserUseCaseFactory(
        module,
        authenticateServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static LoginFacebookUserUseCase proxyProvidesLoginFacebookUserUseCase(
      LoginModule instance,
      AuthenticateService authenticateService,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module becomes a NullPointerException with the message below, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(
        instance.providesLoginFacebookUserUseCase(
            authenticateService, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
