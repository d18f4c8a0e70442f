/*
 * Builds LoadMeetUserUseCase objects for Dagger by pulling an IRestClient, a ThreadExecutor and a
 * PostExecutionThread from providers and passing them to MeetModule.provideLoadMeetUserUseCase.
 * The constructor and create only record the providers. get() forwards them to provideInstance,
 * which resolves each one and calls the proxy, and the proxy refuses a null return from the
 * module.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetUserUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideLoadMeetUserUseCaseFactory
    implements Factory<LoadMeetUserUseCase> {
  /**
   * Target of every build; its provideLoadMeetUserUseCase method is invoked once per get().
   */
  private final MeetModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the providers unresolved; their get() is deferred until an instance is actually
   * requested.
   */
  public MeetModule_ProvideLoadMeetUserUseCaseFactory(MeetModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Nothing is cached here, so two calls produce two separate invocations of the module method.
   */
  @Override
  public LoadMeetUserUseCase get() {
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadMeetUserUseCase provideInstance(MeetModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Unlike the picture use case, the rest client comes first in this file, so it is resolved
    // before the executor and the post-execution thread. A provider that throws stops the later
    // lookups.
    return proxyProvideLoadMeetUserUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MeetModule_ProvideLoadMeetUserUseCaseFactory create(MeetModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MeetModule_ProvideLoadMeetUserUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Entry point for callers that already hold concrete dependencies, for example in a hand-built
   * graph.
   */
  public static LoadMeetUserUseCase proxyProvideLoadMeetUserUseCase(MeetModule instance,
      IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Throws NullPointerException with this text if the module returns null, so consumers never
    // receive a missing use case.
    return Preconditions.checkNotNull(instance.provideLoadMeetUserUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
