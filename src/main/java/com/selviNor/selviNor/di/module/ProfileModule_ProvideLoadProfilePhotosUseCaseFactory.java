/*
 * Produces LoadProfilePhotosUseCase objects by delegating to ProfileModule with a rest client, a
 * thread executor and a post-execution thread. The constructor or create stores the module and the
 * three providers. get forwards them to provideInstance, which resolves each provider and calls
 * the static proxy. The proxy invokes provideLoadProfilePhotosUseCase and refuses a null return.
 * Every request repeats this path, since no result is stored.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePhotosUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideLoadProfilePhotosUseCaseFactory implements Factory<LoadProfilePhotosUseCase> {
  /**
   * Holds the module whose provideLoadProfilePhotosUseCase method is called for each request.
   */
  private final ProfileModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideLoadProfilePhotosUseCaseFactory(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadProfilePhotosUseCase get() {
    // Delegates each time, so the use case is never cached by this factory.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfilePhotosUseCase provideInstance(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The rest client provider is resolved first, then the thread executor, then the
    // post-execution thread, before the module call.
    return proxyProvideLoadProfilePhotosUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideLoadProfilePhotosUseCaseFactory create(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProfileModule_ProvideLoadProfilePhotosUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfilePhotosUseCase proxyProvideLoadProfilePhotosUseCase(ProfileModule instance,
      IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Any null from the module triggers a NullPointerException here rather than being returned.
    return Preconditions.checkNotNull(instance.provideLoadProfilePhotosUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
