/*
 * Wires LoginModule.provideSelvinorRegisterUseCase into a Factory. get() forwards the stored
 * providers to provideInstance, which reads one value from each and passes them to
 * proxyProvideSelvinorRegisterUseCase, where the module is called and a null is refused.
 * provideInstance and the proxy are static and take all inputs as parameters, so they work without
 * a factory object, while create is a static equivalent of the constructor.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.login.usecase.SelviNorRegisterUseCase;
import com.selviNor.selviNor.provider.AuthenticateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SelviNorRegisterUseCase from the authentication service, thread executor and
 * post-execution thread. It takes the same dependency types as the login use case factory, but it
 * requests them anew on each get() and keeps nothing.
 */
public final class LoginModule_ProvideSelvinorRegisterUseCaseFactory
    implements Factory<SelviNorRegisterUseCase> {
  private final LoginModule module;

  private final Provider<AuthenticateService> authenticateServiceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only assigns the fields; nulls are not checked here, so a missing module or provider shows up
   * later as a NullPointerException when get() runs.
   */
  public LoginModule_ProvideSelvinorRegisterUseCaseFactory(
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
  public SelviNorRegisterUseCase get() {
    // Nothing from an earlier call is reused here; the providers decide whether their values are
    // shared.
    return provideInstance(
        module,
        authenticateServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static SelviNorRegisterUseCase provideInstance(
      LoginModule module,
      Provider<AuthenticateService> authenticateServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Argument values are computed left to right, so the authentication service is obtained first
    // and the post-execution thread last; a throwing provider prevents both the remaining lookups
    // and the module call.
    return proxyProvideSelvinorRegisterUseCase(
        module,
        authenticateServiceProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static LoginModule_ProvideSelvinorRegisterUseCaseFactory create(
      LoginModule module,
      Provider<AuthenticateService> authenticateServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Returns a new factory on each call, with the same fields the constructor sets.
    return new LoginModule_ProvideSelvinorRegisterUseCaseFactory(
        module,
        authenticateServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static SelviNorRegisterUseCase proxyProvideSelvinorRegisterUseCase(
      LoginModule instance,
      AuthenticateService authenticateService,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null result from provideSelvinorRegisterUseCase is turned into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideSelvinorRegisterUseCase(
            authenticateService, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
