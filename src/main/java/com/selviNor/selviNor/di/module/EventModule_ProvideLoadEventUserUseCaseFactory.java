/*
 * Builds a LoadEventUserInformationUseCase for the dependency graph by delegating to
 * EventModule.provideLoadEventUserUseCase through Dagger's Factory interface. It keeps the module
 * and four Providers: rest client, token service, thread executor and post-execution thread. get()
 * forwards them to provideInstance, which resolves each Provider once and hands the values to
 * proxyProvideLoadEventUserUseCase. That method calls the module and turns a null result into an
 * immediate failure.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.LoadEventUserInformationUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideLoadEventUserUseCaseFactory implements Factory<LoadEventUserInformationUseCase> {
  private final EventModule module;

  private final Provider<IRestClient> restClientProvider;

  /**
   * The TokenService is this factory's one input beyond the rest client, executor and
   * post-execution thread. It is passed to the module in second place, between the rest client and
   * the executor.
   */
  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public EventModule_ProvideLoadEventUserUseCaseFactory(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadEventUserInformationUseCase get() {
    // Every call runs the whole chain again and holds no result, so whether two calls share a use
    // case depends on the Providers and the module method.
    return provideInstance(
        module, restClientProvider, tokenServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadEventUserInformationUseCase provideInstance(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The five values are resolved left to right in this argument order. If any Provider throws,
    // the module method is never reached.
    return proxyProvideLoadEventUserUseCase(
        module, restClientProvider.get(), tokenServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static EventModule_ProvideLoadEventUserUseCaseFactory create(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new EventModule_ProvideLoadEventUserUseCaseFactory(
        module, restClientProvider, tokenServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadEventUserInformationUseCase proxyProvideLoadEventUserUseCase(
      EventModule module,
      IRestClient restClient,
      TokenService tokenService,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module ends here in a NullPointerException carrying this message, not later
    // at the point of use.
    return Preconditions.checkNotNull(
        module.provideLoadEventUserUseCase(restClient, tokenService, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
