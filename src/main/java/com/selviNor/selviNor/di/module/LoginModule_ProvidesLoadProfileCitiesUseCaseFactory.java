/*
 * Supplies a LoadProfileCitiesUseCase, built by LoginModule.providesLoadProfileCitiesUseCase from
 * a REST client, a thread executor and a post-execution thread. get() passes the stored Providers
 * to the static provideInstance, which reads one value from each and hands them to
 * proxyProvidesLoadProfileCitiesUseCase. That method is the only one here that calls the module,
 * and the one that refuses a null. The factory keeps no use case between calls, so every get()
 * runs this whole path again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.login.usecase.LoadProfileCitiesUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoadProfileCitiesUseCaseFactory
    implements Factory<LoadProfileCitiesUseCase> {
  /**
   * This module's providesLoadProfileCitiesUseCase method builds each use case; the module is not
   * checked for null here, so a null module fails only when get() reaches the module call.
   */
  private final LoginModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LoginModule_ProvidesLoadProfileCitiesUseCaseFactory(
      LoginModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadProfileCitiesUseCase get() {
    return provideInstance(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfileCitiesUseCase provideInstance(
      LoginModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The REST client is requested first and the post-execution thread last; an exception from one
    // provider skips the rest and the module call.
    return proxyProvidesLoadProfileCitiesUseCase(
        module,
        restClientProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static LoginModule_ProvidesLoadProfileCitiesUseCaseFactory create(
      LoginModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginModule_ProvidesLoadProfileCitiesUseCaseFactory(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfileCitiesUseCase proxyProvidesLoadProfileCitiesUseCase(
      LoginModule instance,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(
        instance.providesLoadProfileCitiesUseCase(
            restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
