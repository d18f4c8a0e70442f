/*
 * Supplies LoadUserMatchesUseCase by calling MeetModule.loadUserMatchesUseCase. The factory stores
 * the module and three Providers, and each get() runs provideInstance, which resolves them in
 * order and passes the values to proxyLoadUserMatchesUseCase. That method invokes the module and
 * turns a null result into an exception. The arguments keep the module method's order: rest
 * client, thread executor, post-execution thread.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.LoadUserMatchesUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_LoadUserMatchesUseCaseFactory implements Factory<LoadUserMatchesUseCase> {
  /**
   * The module instance on which every get() invokes loadUserMatchesUseCase.
   */
  private final MeetModule module;

  /**
   * Held unresolved until get() runs, like the other two Providers.
   */
  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MeetModule_LoadUserMatchesUseCaseFactory(
      MeetModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadUserMatchesUseCase get() {
    // Each call builds through the module again; this class keeps no instance between calls.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadUserMatchesUseCase provideInstance(
      MeetModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The rest client is resolved before the executor and post-execution thread because Java
    // evaluates arguments left to right; a throwing Provider stops the later ones.
    return proxyLoadUserMatchesUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MeetModule_LoadUserMatchesUseCaseFactory create(
      MeetModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only forwards to the constructor with the arguments in the same order.
    return new MeetModule_LoadUserMatchesUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadUserMatchesUseCase proxyLoadUserMatchesUseCase(
      MeetModule instance,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Dagger's checkNotNull throws a NullPointerException with the given message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.loadUserMatchesUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
