/*
 * Supplies a LoadAppInfoUseCase built by LoginModule.providesLoadAppInfoUseCase from a REST
 * client, a thread executor and a post-execution thread. The three Providers are stored at
 * construction and resolved only inside provideInstance, which get() calls with the fields. Each
 * get() therefore asks every provider again and calls the module again.
 * proxyProvidesLoadAppInfoUseCase is the single place the module is called, and it rejects a null
 * result.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.login.usecase.LoadAppInfoUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoadAppInfoUseCaseFactory
    implements Factory<LoadAppInfoUseCase> {
  private final LoginModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the arguments unchecked; a null module or provider fails later, as a
   * NullPointerException when get() first uses it.
   */
  public LoginModule_ProvidesLoadAppInfoUseCaseFactory(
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
  public LoadAppInfoUseCase get() {
    return provideInstance(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadAppInfoUseCase provideInstance(
      LoginModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolves the REST client, then the thread executor, then the post-execution thread; any
    // exception stops the remaining steps before the module is called.
    return proxyProvidesLoadAppInfoUseCase(
        module,
        restClientProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static LoginModule_ProvidesLoadAppInfoUseCaseFactory create(
      LoginModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginModule_ProvidesLoadAppInfoUseCaseFactory(
        module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadAppInfoUseCase proxyProvidesLoadAppInfoUseCase(
      LoginModule instance,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null use case from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesLoadAppInfoUseCase(restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
