/*
 * Creates LoadRepliesUseCase objects for Dagger by resolving a ThreadExecutor, a
 * PostExecutionThread and an IRestClient and giving them to MeetModule.provideLoadRepliesUseCase.
 * Wiring uses create or the constructor, which store the providers only. Each get() walks through
 * provideInstance to the proxy method, and the proxy guards against a null module result.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.LoadRepliesUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideLoadRepliesUseCaseFactory
    implements Factory<LoadRepliesUseCase> {
  /**
   * Module instance whose provideLoadRepliesUseCase method produces each result.
   */
  private final MeetModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> restClientProvider;

  /**
   * Only assigns fields; no provider is queried during construction.
   */
  public MeetModule_ProvideLoadRepliesUseCaseFactory(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Returns a freshly built use case each time, since this class holds no previous result.
   */
  @Override
  public LoadRepliesUseCase get() {
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static LoadRepliesUseCase provideInstance(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // The providers are asked in argument order: executor, then post-execution thread, then rest
    // client. An exception from one leaves the rest unasked and the module uncalled.
    return proxyProvideLoadRepliesUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
  }

  public static MeetModule_ProvideLoadRepliesUseCaseFactory create(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    return new MeetModule_ProvideLoadRepliesUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three objects.
   */
  public static LoadRepliesUseCase proxyProvideLoadRepliesUseCase(MeetModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      IRestClient restClient) {
    // A null from the module raises NullPointerException with this message rather than reaching
    // the presenter that depends on it.
    return Preconditions.checkNotNull(instance.provideLoadRepliesUseCase(threadExecutor, postExecutionThread, restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
