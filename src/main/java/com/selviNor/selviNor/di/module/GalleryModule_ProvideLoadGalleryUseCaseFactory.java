/*
 * Supplies a LoadGalleryUseCase through GalleryModule.provideLoadGalleryUseCase. get() routes
 * through provideInstance, which resolves the rest client, thread executor and post-execution
 * thread providers and passes their values to proxyProvideLoadGalleryUseCase. That method calls
 * the module and turns a null result into an exception. No instance is kept between calls, so each
 * get() asks the module again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.album.usecase.LoadGalleryUseCase;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module and the three providers are fixed at construction and never reassigned.
 */
public final class GalleryModule_ProvideLoadGalleryUseCaseFactory implements Factory<LoadGalleryUseCase> {
  private final GalleryModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GalleryModule_ProvideLoadGalleryUseCaseFactory(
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
   * Delegates every request to provideInstance, so every request builds anew and nothing is reused
   * here.
   */
  @Override
  public LoadGalleryUseCase get() {
    return provideInstance(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Providers are resolved left to right, in the same order as the parameters of
   * provideLoadGalleryUseCase. A provider that throws aborts the build before the module is
   * called.
   */
  public static LoadGalleryUseCase provideInstance(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideLoadGalleryUseCase(
        module,
        restClientProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static counterpart of the constructor that only stores its arguments.
   */
  public static GalleryModule_ProvideLoadGalleryUseCaseFactory create(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GalleryModule_ProvideLoadGalleryUseCaseFactory(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes already resolved values and calls the module. A null return makes checkNotNull throw a
   * NullPointerException carrying the message, instead of the null reaching callers.
   */
  public static LoadGalleryUseCase proxyProvideLoadGalleryUseCase(
      GalleryModule instance,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(
        instance.provideLoadGalleryUseCase(restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
