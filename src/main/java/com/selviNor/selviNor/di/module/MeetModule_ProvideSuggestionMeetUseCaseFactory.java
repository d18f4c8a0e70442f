/*
 * Builds a SuggestionMeetUseCase on request by resolving an IRestClient, a ThreadExecutor and a
 * PostExecutionThread and passing them to MeetModule.provideSuggestionMeetUseCase. get() forwards
 * the stored module and providers to the static provideInstance, which resolves them and calls the
 * static proxy method. The proxy method checks the result for null. Nothing is cached here, so
 * every get() produces whatever the module method returns on that call.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.SuggestionMeetUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideSuggestionMeetUseCaseFactory implements Factory<SuggestionMeetUseCase> {
  private final MeetModule module;

  /**
   * Unlike the send-replies factory, the REST client comes first here, matching the order of this
   * module method's parameters.
   */
  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MeetModule_ProvideSuggestionMeetUseCaseFactory(MeetModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SuggestionMeetUseCase get() {
    // Only the stored module and providers are passed on. The dependencies themselves are fetched
    // fresh inside provideInstance on each call.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SuggestionMeetUseCase provideInstance(MeetModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are resolved in argument order: REST client, then thread executor, then
    // post-execution thread. A provider that throws stops the build before the module method runs.
    return proxyProvideSuggestionMeetUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MeetModule_ProvideSuggestionMeetUseCaseFactory create(MeetModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only wraps the given providers. Resolving them is deferred until get(), so building the
    // factory triggers no dependency creation.
    return new MeetModule_ProvideSuggestionMeetUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SuggestionMeetUseCase proxyProvideSuggestionMeetUseCase(MeetModule instance,
      IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null use case.
    return Preconditions.checkNotNull(instance.provideSuggestionMeetUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
