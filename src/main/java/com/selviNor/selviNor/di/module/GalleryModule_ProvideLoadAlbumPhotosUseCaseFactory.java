/*
 * Supplies a LoadAlbumPhotosUseCase to the dependency graph by wrapping
 * GalleryModule.provideLoadAlbumPhotosUseCase in Dagger's Factory interface. The module and
 * Providers for the rest client, thread executor and post-execution thread are fixed when the
 * factory is constructed. get() goes through provideInstance, which resolves each Provider, and
 * then proxyProvideLoadAlbumPhotosUseCase, which calls the module and fails on null. The module
 * then reorders the values into the use case's constructor, executor and post-execution thread
 * first and the rest client last.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.album.usecase.LoadAlbumPhotosUseCase;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_ProvideLoadAlbumPhotosUseCaseFactory implements Factory<LoadAlbumPhotosUseCase> {
  private final GalleryModule module;

  /**
   * Rest client source, resolved on each get() call rather than at construction.
   */
  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GalleryModule_ProvideLoadAlbumPhotosUseCaseFactory(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadAlbumPhotosUseCase get() {
    // Nothing is retained between calls; each call builds a new argument set and calls the module
    // again.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadAlbumPhotosUseCase provideInstance(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The rest client is obtained first, then the executor, then the post-execution thread,
    // following Java's left-to-right argument evaluation.
    return proxyProvideLoadAlbumPhotosUseCase(
        module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GalleryModule_ProvideLoadAlbumPhotosUseCaseFactory create(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GalleryModule_ProvideLoadAlbumPhotosUseCaseFactory(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadAlbumPhotosUseCase proxyProvideLoadAlbumPhotosUseCase(
      GalleryModule module,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive a null use case.
    return Preconditions.checkNotNull(
        module.provideLoadAlbumPhotosUseCase(restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
