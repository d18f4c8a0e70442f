/*
 * Gives the dependency graph a way to build a LoadEventsUseCase by wrapping
 * EventModule.provideLoadEventsUseCase in Dagger's Factory interface. It keeps the module plus
 * Providers for the rest client, thread executor and post-execution thread. get() forwards these
 * to provideInstance, which resolves each Provider and calls proxyProvideLoadEventsUseCase. That
 * last step invokes the module and refuses a null result.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.LoadEventsUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideLoadEventsUseCaseFactory implements Factory<LoadEventsUseCase> {
  private final EventModule module;

  /**
   * Rest-client source, queried afresh on each get() call.
   */
  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public EventModule_ProvideLoadEventsUseCaseFactory(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadEventsUseCase get() {
    // The factory caches nothing; each call builds the arguments again and asks the module for a
    // use case again.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadEventsUseCase provideInstance(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The three Providers are queried once per call, in argument order from left to right.
    return proxyProvideLoadEventsUseCase(
        module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static EventModule_ProvideLoadEventsUseCaseFactory create(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new EventModule_ProvideLoadEventsUseCaseFactory(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadEventsUseCase proxyProvideLoadEventsUseCase(
      EventModule module,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module becomes a NullPointerException with this message, so a null use case
    // never reaches a caller.
    return Preconditions.checkNotNull(
        module.provideLoadEventsUseCase(restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
