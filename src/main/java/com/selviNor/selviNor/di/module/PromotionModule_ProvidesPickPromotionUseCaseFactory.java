/*
 * Builds a PickPromotionUseCase by resolving a ThreadExecutor, a PostExecutionThread and an
 * IRestClient and passing them to PromotionModule.providesPickPromotionUseCase. get() delegates to
 * the static provideInstance, which calls the providers and forwards their values to
 * proxyProvidesPickPromotionUseCase. That method makes the module call and null check. Unlike the
 * two load use case factories, the executor comes first here, matching the module method's
 * parameter order.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.promotions.usecase.PickPromotionUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * PromotionModule passes the use case built here to PromotionPresenter.
 */
public final class PromotionModule_ProvidesPickPromotionUseCaseFactory implements Factory<PickPromotionUseCase> {
  private final PromotionModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<IRestClient> restClientProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public PromotionModule_ProvidesPickPromotionUseCaseFactory(PromotionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public PickPromotionUseCase get() {
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static PickPromotionUseCase provideInstance(PromotionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // Providers run left to right: executor, post-execution thread, then REST client; a failure
    // stops the build before the module call.
    return proxyProvidesPickPromotionUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
  }

  public static PromotionModule_ProvidesPickPromotionUseCaseFactory create(PromotionModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    return new PromotionModule_ProvidesPickPromotionUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  /**
   * Takes already-built dependencies so a caller can skip the providers and still get the null
   * check.
   */
  public static PickPromotionUseCase proxyProvidesPickPromotionUseCase(PromotionModule instance,
      ThreadExecutor executor, PostExecutionThread thread, IRestClient client) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesPickPromotionUseCase(executor, thread, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
