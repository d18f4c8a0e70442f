/*
 * Builds a LoadAlbumUseCase on request by calling GalleryModule.provideLoadAlbumUseCase. get()
 * hands the stored module and providers to provideInstance, which takes one value from each
 * provider and passes them to proxyProvideLoadAlbumUseCase, where the module is called and a null
 * result is rejected. The only state is what the constructor stores, so every get() reaches the
 * module again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.album.usecase.LoadAlbumUseCase;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the module and one provider per argument. Nothing is built until get() is called.
 */
public final class GalleryModule_ProvideLoadAlbumUseCaseFactory implements Factory<LoadAlbumUseCase> {
  private final GalleryModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GalleryModule_ProvideLoadAlbumUseCaseFactory(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Nothing is cached here, so each call produces whatever the module returns on a fresh
   * invocation.
   */
  @Override
  public LoadAlbumUseCase get() {
    return provideInstance(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Reads the providers in rest client, thread executor, post-execution thread order, which is
   * also the module method's parameter order. If a provider throws, the module method is never
   * reached.
   */
  public static LoadAlbumUseCase provideInstance(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideLoadAlbumUseCase(
        module,
        restClientProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static alternative to the constructor. It wraps the given arguments and resolves none of them.
   */
  public static GalleryModule_ProvideLoadAlbumUseCaseFactory create(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GalleryModule_ProvideLoadAlbumUseCaseFactory(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the module directly with values that are already resolved. If the module returns null,
   * checkNotNull throws a NullPointerException with the given message, so null is never handed on.
   */
  public static LoadAlbumUseCase proxyProvideLoadAlbumUseCase(
      GalleryModule instance,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(
        instance.provideLoadAlbumUseCase(restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
