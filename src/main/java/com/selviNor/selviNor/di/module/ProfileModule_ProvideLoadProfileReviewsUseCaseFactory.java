/*
 * Supplies LoadProfileReviewsUseCase to injection sites by calling ProfileModule with a rest
 * client, thread executor and post-execution thread. The data path is get, then provideInstance,
 * where each of the three providers is resolved, then the static proxy, where the module builds
 * the use case. The proxy null-checks that result before returning it. The final fields are fixed
 * at construction, and no created value is held.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileReviewsUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideLoadProfileReviewsUseCaseFactory implements Factory<LoadProfileReviewsUseCase> {
  /**
   * Holds the module that builds review use cases; any call on it happens inside the proxy method.
   */
  private final ProfileModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideLoadProfileReviewsUseCaseFactory(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadProfileReviewsUseCase get() {
    // Repeats the whole resolution for each request, so callers get whatever the module returns
    // each time.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfileReviewsUseCase provideInstance(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolves the rest client, thread executor and post-execution thread providers in that order
    // before calling the module.
    return proxyProvideLoadProfileReviewsUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideLoadProfileReviewsUseCaseFactory create(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProfileModule_ProvideLoadProfileReviewsUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfileReviewsUseCase proxyProvideLoadProfileReviewsUseCase(
      ProfileModule instance, IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Turns a null result from provideLoadProfileReviewsUseCase into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideLoadProfileReviewsUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
