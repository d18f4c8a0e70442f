/*
 * Builds a LoadPromotionUseCase by resolving an IRestClient, a ThreadExecutor and a
 * PostExecutionThread and passing them to PromotionModule.providesLoadPromotionUseCase. get()
 * delegates to the static provideInstance, which calls the providers and forwards their values to
 * proxyProvidesLoadPromotionUseCase. There the module's result is null-checked. No instance is
 * kept, so every get() calls the module again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The use case built here is the one PromotionModule passes only to PromotionPresenter.
 */
public final class PromotionModule_ProvidesLoadPromotionUseCaseFactory implements Factory<LoadPromotionUseCase> {
  private final PromotionModule module;
  private final Provider<IRestClient> restClientProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public PromotionModule_ProvidesLoadPromotionUseCaseFactory(PromotionModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadPromotionUseCase get() {
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadPromotionUseCase provideInstance(PromotionModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers run in argument order, REST client first; the module then reorders the values for
    // the use case constructor.
    return proxyProvidesLoadPromotionUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static PromotionModule_ProvidesLoadPromotionUseCaseFactory create(PromotionModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PromotionModule_ProvidesLoadPromotionUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes already-built dependencies, letting callers skip the providers while keeping the null
   * check.
   */
  public static LoadPromotionUseCase proxyProvidesLoadPromotionUseCase(PromotionModule instance,
      IRestClient iRestClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesLoadPromotionUseCase(iRestClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
