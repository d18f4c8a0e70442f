/*
 * Creates a LoadProfileEventsUseCase on demand from ProfileModule and three injected dependencies.
 * Control moves from get through provideInstance, which calls get on the rest client, thread
 * executor and post-execution thread providers. It then reaches the static proxy, which calls the
 * module and null-checks the result. The four constructor inputs are final and are never replaced,
 * so one factory always uses the same module and providers. create only wraps the constructor.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideLoadProfileEventsUseCaseFactory implements Factory<LoadProfileEventsUseCase> {
  /**
   * Holds the module that actually constructs the use case; this class adds only provider
   * resolution and a null check around it.
   */
  private final ProfileModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideLoadProfileEventsUseCaseFactory(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadProfileEventsUseCase get() {
    // Builds through provideInstance on every call and keeps no instance.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfileEventsUseCase provideInstance(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each provider is asked for its value right here, in parameter order, so they are not read
    // earlier than this point.
    return proxyProvideLoadProfileEventsUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideLoadProfileEventsUseCaseFactory create(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProfileModule_ProvideLoadProfileEventsUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfileEventsUseCase proxyProvideLoadProfileEventsUseCase(
      ProfileModule instance, IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from provideLoadProfileEventsUseCase becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideLoadProfileEventsUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
