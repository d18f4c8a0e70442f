/*
 * Builds LoadProfileEventsGalleryUseCase instances for dependency injection by calling
 * ProfileModule.provideLoadProfileEventsGalleryUseCase. get hands its stored module and providers
 * to provideInstance. provideInstance turns each provider into a concrete rest client, thread
 * executor and post-execution thread. The static proxy then calls the module and checks that the
 * result is not null. Because the static methods take every input as an argument, callers can use
 * them without creating a factory. No state changes after construction.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsGalleryUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideLoadProfileEventsGalleryUseCaseFactory implements Factory<LoadProfileEventsGalleryUseCase> {
  /**
   * Holds the module instance the proxy method calls into; it is kept exactly as passed to the
   * constructor.
   */
  private final ProfileModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideLoadProfileEventsGalleryUseCaseFactory(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadProfileEventsGalleryUseCase get() {
    // Runs the full resolution on each call, so a new provider lookup happens for every injection.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfileEventsGalleryUseCase provideInstance(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolves the three providers left to right, so a failing provider stops the chain before the
    // module is called.
    return proxyProvideLoadProfileEventsGalleryUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideLoadProfileEventsGalleryUseCaseFactory create(
      ProfileModule module, Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProfileModule_ProvideLoadProfileEventsGalleryUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfileEventsGalleryUseCase proxyProvideLoadProfileEventsGalleryUseCase(
      ProfileModule instance, IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Fails with a NullPointerException if the module's provide method returns null.
    return Preconditions.checkNotNull(instance.provideLoadProfileEventsGalleryUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
