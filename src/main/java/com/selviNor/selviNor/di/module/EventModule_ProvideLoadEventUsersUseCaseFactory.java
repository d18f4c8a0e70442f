/*
 * Supplies a LoadEventUsersUseCase to the dependency graph by adapting
 * EventModule.provideLoadEventUsersUseCase to Dagger's Factory interface. The module and three
 * Providers (rest client, thread executor, post-execution thread) are fixed at construction. get()
 * routes through provideInstance, which pulls one value from each Provider, and then through
 * proxyProvideLoadEventUsersUseCase, which calls the module and fails fast on null.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.LoadEventUsersUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideLoadEventUsersUseCaseFactory implements Factory<LoadEventUsersUseCase> {
  private final EventModule module;

  /**
   * Source of the rest client, resolved each time get() runs rather than once at construction.
   */
  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public EventModule_ProvideLoadEventUsersUseCaseFactory(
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
  public LoadEventUsersUseCase get() {
    // Nothing is stored between calls, so repeated get() calls repeat the Provider lookups and the
    // module call.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadEventUsersUseCase provideInstance(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments are evaluated left to right, so the rest client, the executor and the
    // post-execution thread are obtained in that order.
    return proxyProvideLoadEventUsersUseCase(
        module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static EventModule_ProvideLoadEventUsersUseCaseFactory create(
      EventModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new EventModule_ProvideLoadEventUsersUseCaseFactory(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadEventUsersUseCase proxyProvideLoadEventUsersUseCase(
      EventModule module,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideLoadEventUsersUseCase(restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
