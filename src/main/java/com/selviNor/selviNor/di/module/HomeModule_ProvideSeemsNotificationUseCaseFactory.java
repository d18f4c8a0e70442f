/*
 * Supplies a SeemsNotificationUseCase via HomeModule.provideSeemsNotificationUseCase. get() passes
 * the stored providers to provideInstance, which resolves the thread executor, post-execution
 * thread and rest client and hands them to proxyProvideSeemsNotificationUseCase. The proxy calls
 * the module and rejects a null result. Each get() builds through the module again, since nothing
 * is cached here.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.home.usecase.SeemsNotificationUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Shares its argument set with the load-notifications factory: thread executor, post-execution
 * thread, rest client.
 */
public final class HomeModule_ProvideSeemsNotificationUseCaseFactory implements Factory<SeemsNotificationUseCase> {
  private final HomeModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> restClientProvider;

  public HomeModule_ProvideSeemsNotificationUseCaseFactory(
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
   * Every request goes through provideInstance. No earlier result is returned.
   */
  @Override
  public SeemsNotificationUseCase get() {
    return provideInstance(
        module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  /**
   * Arguments are resolved in thread executor, post-execution thread, rest client order. They are
   * positional, so this order must match the proxy's parameters.
   */
  public static SeemsNotificationUseCase provideInstance(
      HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    return proxyProvideSeemsNotificationUseCase(
          module, threadExecutorProvider.get(),
          postExecutionThreadProvider.get(),
          restClientProvider.get()
        );
  }

  /**
   * Static builder that stores its arguments without resolving them.
   */
  public static HomeModule_ProvideSeemsNotificationUseCaseFactory create(
      HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    return new HomeModule_ProvideSeemsNotificationUseCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  /**
   * Calls the module with resolved values. If the module returns null, checkNotNull throws a
   * NullPointerException carrying the message.
   */
  public static SeemsNotificationUseCase proxyProvideSeemsNotificationUseCase(
        HomeModule instance,
        ThreadExecutor threadExecutor,
        PostExecutionThread postExecutionThread,
        IRestClient restClient
  ){
    return Preconditions.checkNotNull(
            instance.provideSeemsNotificationUseCase(threadExecutor, postExecutionThread, restClient),
            "Cannot return null from a non-@Nullable @Provides method"
        );
  }
}
