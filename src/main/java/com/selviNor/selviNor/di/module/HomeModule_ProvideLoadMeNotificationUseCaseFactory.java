/*
 * Supplies a LoadMeNotificationUseCase through HomeModule.provideLoadMeNotificationUseCase. get()
 * passes the stored module and providers to provideInstance, which resolves the thread executor,
 * post-execution thread and rest client in that order and passes the values to
 * proxyProvideLoadMeNotificationUseCase. The proxy calls the module and rejects null. No instance
 * is stored, so every get() calls the module again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.home.usecase.LoadMeNotificationUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the gallery factories, this one puts the rest client last, following HomeModule's
 * parameter order.
 */
public final class HomeModule_ProvideLoadMeNotificationUseCaseFactory implements Factory<LoadMeNotificationUseCase> {
  private final HomeModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> restClientProvider;

  public HomeModule_ProvideLoadMeNotificationUseCaseFactory(
      HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Every call goes through provideInstance. No built use case is kept here.
   */
  @Override
  public LoadMeNotificationUseCase get() {
    return provideInstance(
        module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  /**
   * Resolution order is thread executor, post-execution thread, rest client. It must stay aligned
   * with the proxy's parameter order, because the values are passed by position.
   */
  public static LoadMeNotificationUseCase provideInstance(
      HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    return proxyProvideLoadMeNotificationUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        restClientProvider.get());
  }

  /**
   * Static builder that wraps its arguments without resolving them.
   */
  public static HomeModule_ProvideLoadMeNotificationUseCaseFactory create(
      HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    return new HomeModule_ProvideLoadMeNotificationUseCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  /**
   * Calls the module with resolved values. A null result makes checkNotNull throw a
   * NullPointerException with the given message.
   */
  public static LoadMeNotificationUseCase proxyProvideLoadMeNotificationUseCase(
      HomeModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      IRestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideLoadMeNotificationUseCase(
            threadExecutor, postExecutionThread, restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
