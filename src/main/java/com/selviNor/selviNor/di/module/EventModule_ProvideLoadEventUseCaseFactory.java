/*
 * Lets the dependency graph build a LoadEventUseCase on demand by wrapping
 * EventModule.provideLoadEventUseCase in Dagger's Factory interface. The constructor stores the
 * module and three Providers. get() passes them to provideInstance, which takes one value from
 * each Provider and calls proxyProvideLoadEventUseCase. That method asks the module for the use
 * case and rejects a null result.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.LoadEventUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideLoadEventUseCaseFactory implements Factory<LoadEventUseCase> {
  /**
   * The module whose provider method does the actual construction; this factory only gathers its
   * arguments.
   */
  private final EventModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public EventModule_ProvideLoadEventUseCaseFactory(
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
  public LoadEventUseCase get() {
    // No instance is cached here: each call asks every Provider again and calls the module again,
    // so any reuse depends on those Providers and on the module.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadEventUseCase provideInstance(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Java evaluates arguments left to right, so the rest client is obtained first, then the
    // thread executor, then the post-execution thread.
    return proxyProvideLoadEventUseCase(
        module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static EventModule_ProvideLoadEventUseCaseFactory create(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new EventModule_ProvideLoadEventUseCaseFactory(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadEventUseCase proxyProvideLoadEventUseCase(
      EventModule module,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null use case.
    return Preconditions.checkNotNull(
        module.provideLoadEventUseCase(restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
