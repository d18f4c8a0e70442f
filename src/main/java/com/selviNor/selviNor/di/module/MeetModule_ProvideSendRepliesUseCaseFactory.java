/*
 * Builds a SendRepliesUseCase on request by taking a ThreadExecutor, a PostExecutionThread and an
 * IRestClient from their providers and passing them to MeetModule.provideSendRepliesUseCase. get()
 * hands the stored module and providers to the static provideInstance. That method resolves each
 * provider and passes the values to the static proxy method, which checks the module's result for
 * null. The factory keeps no built instance, so each get() resolves the providers and calls the
 * module method again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.SendRepliesUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideSendRepliesUseCaseFactory implements Factory<SendRepliesUseCase> {
  private final MeetModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> restClientProvider;

  public MeetModule_ProvideSendRepliesUseCaseFactory(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public SendRepliesUseCase get() {
    // Delegates to the static path, so callers that hold only the providers can build the use case
    // the same way without an instance of this factory.
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static SendRepliesUseCase provideInstance(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // The providers are resolved left to right in this order. The values must match the module
    // method's parameter order of threadExecutor, postExecutionThread, restClient, because swapped
    // arguments of different types would not compile.
    return proxyProvideSendRepliesUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only stores the providers and resolves none of them,
   * so no dependency is built until get() is called.
   */
  public static MeetModule_ProvideSendRepliesUseCaseFactory create(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    return new MeetModule_ProvideSendRepliesUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static SendRepliesUseCase proxyProvideSendRepliesUseCase(MeetModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      IRestClient restClient) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on to the caller.
    return Preconditions.checkNotNull(instance.provideSendRepliesUseCase(threadExecutor, postExecutionThread, restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
