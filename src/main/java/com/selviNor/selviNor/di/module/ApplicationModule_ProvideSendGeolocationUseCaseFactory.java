/*
 * Supplies SendAutoUpdateUseCase from the module's provideSendGeolocationUseCase, which needs four
 * dependencies, each held behind its own provider. The constructor or create() stores the module
 * and the providers. get() resolves all four only when called and passes them to the module
 * method. A null result is turned into a NullPointerException, and no result is cached in this
 * class.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.SendAutoUpdateUseCase;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSendGeolocationUseCaseFactory implements Factory<SendAutoUpdateUseCase> {
  private final ApplicationModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> iRestClientProvider;

  private final Provider<TokenService> tokenServiceProvider;

  /**
   * Each provider is stored, not resolved, so constructing the factory does not build any of the
   * four dependencies.
   */
  public ApplicationModule_ProvideSendGeolocationUseCaseFactory(ApplicationModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> iRestClientProvider, Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.iRestClientProvider = iRestClientProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public SendAutoUpdateUseCase get() {
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, iRestClientProvider, tokenServiceProvider);
  }

  public static SendAutoUpdateUseCase provideInstance(ApplicationModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> iRestClientProvider, Provider<TokenService> tokenServiceProvider) {
    // Java evaluates these arguments left to right, so the ThreadExecutor provider is called first
    // and the TokenService provider last. If one provider throws, the ones after it are never
    // called and the module method is not reached.
    return proxyProvideSendGeolocationUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), iRestClientProvider.get(), tokenServiceProvider.get());
  }

  public static ApplicationModule_ProvideSendGeolocationUseCaseFactory create(
      ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> iRestClientProvider, Provider<TokenService> tokenServiceProvider) {
    return new ApplicationModule_ProvideSendGeolocationUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, iRestClientProvider, tokenServiceProvider);
  }

  public static SendAutoUpdateUseCase proxyProvideSendGeolocationUseCase(ApplicationModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      IRestClient iRestClient, TokenService tokenService) {
    // Static, so it can be called with already-resolved dependencies and no factory instance. A
    // null from the module still raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSendGeolocationUseCase(threadExecutor, postExecutionThread, iRestClient, tokenService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
