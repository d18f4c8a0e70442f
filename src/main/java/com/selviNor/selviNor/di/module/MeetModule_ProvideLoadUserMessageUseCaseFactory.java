/*
 * Supplies LoadMyConversationUseCase objects to Dagger through
 * MeetModule.provideLoadUserMessageUseCase, feeding it an IRestClient, a ThreadExecutor and a
 * PostExecutionThread taken from providers. The constructor and create capture the providers
 * without touching them. Each get() passes through provideInstance, which resolves the
 * dependencies, and then through the proxy, which turns a null module result into an exception.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.LoadMyConversationUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class and method names mention messages, but the type built and returned is
 * LoadMyConversationUseCase.
 */
public final class MeetModule_ProvideLoadUserMessageUseCaseFactory
    implements Factory<LoadMyConversationUseCase> {
  /**
   * Module whose provideLoadUserMessageUseCase method yields every result.
   */
  private final MeetModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Assignment only, which defers all dependency resolution to get().
   */
  public MeetModule_ProvideLoadUserMessageUseCaseFactory(MeetModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Every call builds anew, because no earlier result is retained.
   */
  @Override
  public LoadMyConversationUseCase get() {
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadMyConversationUseCase provideInstance(MeetModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The rest client is resolved before the executor and the post-execution thread, matching the
    // module method's parameter order. A throwing provider halts the remaining lookups.
    return proxyProvideLoadUserMessageUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MeetModule_ProvideLoadUserMessageUseCaseFactory create(MeetModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MeetModule_ProvideLoadUserMessageUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct route for callers that already have the three dependencies.
   */
  public static LoadMyConversationUseCase proxyProvideLoadUserMessageUseCase(MeetModule instance,
      IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Rejects a null module return with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLoadUserMessageUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
