/*
 * Produces LoadUserAlbumUseCase objects for Dagger from a ThreadExecutor, a PostExecutionThread
 * and an IRestClient, using MeetModule.provideLoadUserAlbumUseCase to do the building. The
 * providers are captured by create or the constructor and are resolved only when get() is called.
 * get() delegates to provideInstance, which hands the resolved objects to a proxy method that
 * insists on a non-null result.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.LoadUserAlbumUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideLoadUserAlbumUseCaseFactory
    implements Factory<LoadUserAlbumUseCase> {
  /**
   * Module providing the use case; it is consulted again on every request.
   */
  private final MeetModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> restClientProvider;

  /**
   * Records the providers as given and resolves none of them here.
   */
  public MeetModule_ProvideLoadUserAlbumUseCaseFactory(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.restClientProvider = restClientProvider;
  }

  /**
   * With no stored result, repeated calls invoke the module method repeatedly.
   */
  @Override
  public LoadUserAlbumUseCase get() {
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static LoadUserAlbumUseCase provideInstance(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // Resolution order follows the argument list: executor, post-execution thread, rest client. If
    // one provider throws, the remaining ones are skipped.
    return proxyProvideLoadUserAlbumUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
  }

  public static MeetModule_ProvideLoadUserAlbumUseCaseFactory create(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    return new MeetModule_ProvideLoadUserAlbumUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  /**
   * Available to callers that build the use case from already-resolved dependencies.
   */
  public static LoadUserAlbumUseCase proxyProvideLoadUserAlbumUseCase(MeetModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      IRestClient restClient) {
    // If the module returns null, the caller gets a NullPointerException with this message instead
    // of the null.
    return Preconditions.checkNotNull(instance.provideLoadUserAlbumUseCase(threadExecutor, postExecutionThread, restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
