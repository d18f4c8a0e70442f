/*
 * Creates LoadUserLikesProfileUseCase instances by delegating to ProfileModule with three resolved
 * dependencies. After create or the constructor stores the module and providers, each get call
 * goes to provideInstance. That method resolves the rest client, thread executor and
 * post-execution thread providers and passes them to the static proxy. The proxy calls
 * provideLoadUserLikesProfileUseCase and rejects null. Because nothing is cached, every request
 * runs the module's method again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.LoadUserLikesProfileUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideLoadUserLikesProfileUseCaseFactory implements Factory<LoadUserLikesProfileUseCase> {
  /**
   * Holds the module that constructs the use case; it is kept exactly as given to the constructor.
   */
  private final ProfileModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideLoadUserLikesProfileUseCaseFactory(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadUserLikesProfileUseCase get() {
    // Performs a fresh resolution per call and stores no result.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadUserLikesProfileUseCase provideInstance(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolves the three providers in parameter order, so an exception from an earlier one skips
    // the later ones and the module call.
    return proxyProvideLoadUserLikesProfileUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideLoadUserLikesProfileUseCaseFactory create(
      ProfileModule module, Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProfileModule_ProvideLoadUserLikesProfileUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadUserLikesProfileUseCase proxyProvideLoadUserLikesProfileUseCase(
      ProfileModule instance, IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Throws NullPointerException if the module returns null, so a null never reaches dependants.
    return Preconditions.checkNotNull(instance.provideLoadUserLikesProfileUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
