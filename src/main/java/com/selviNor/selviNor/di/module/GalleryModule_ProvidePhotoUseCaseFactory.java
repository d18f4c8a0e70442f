/*
 * Hands out a LoadPhotoUseCase by calling GalleryModule.providePhotoUseCase. get() forwards to
 * provideInstance, which pulls one value from each of the rest client, thread executor and
 * post-execution thread providers and passes them to proxyProvidePhotoUseCase. That method calls
 * the module and refuses a null result. With no cached instance, each get() invokes the module
 * afresh.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.album.usecase.LoadPhotoUseCase;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the providers for the module method's three arguments.
 */
public final class GalleryModule_ProvidePhotoUseCaseFactory implements Factory<LoadPhotoUseCase> {
  private final GalleryModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GalleryModule_ProvidePhotoUseCaseFactory(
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
   * Each call reaches the module through provideInstance. No previously built object is returned.
   */
  @Override
  public LoadPhotoUseCase get() {
    return provideInstance(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Resolves providers in rest client, thread executor, post-execution thread order, matching
   * providePhotoUseCase's parameters. An exception from any provider ends the build early.
   */
  public static LoadPhotoUseCase provideInstance(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvidePhotoUseCase(
        module,
        restClientProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static builder that stores its arguments and resolves none of them.
   */
  public static GalleryModule_ProvidePhotoUseCaseFactory create(
      GalleryModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GalleryModule_ProvidePhotoUseCaseFactory(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Invokes the module with resolved values. checkNotNull throws a NullPointerException with the
   * message if the module returns null.
   */
  public static LoadPhotoUseCase proxyProvidePhotoUseCase(
      GalleryModule instance,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(
        instance.providePhotoUseCase(restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
