/*
 * Builds a LoadPromotionsUseCase by resolving an IRestClient, a ThreadExecutor and a
 * PostExecutionThread and passing them to PromotionModule.providesLoadPromotionsUseCase. get()
 * delegates to the static provideInstance, which calls the providers and hands their values to
 * proxyProvidesLoadPromotionsUseCase for the module call and null check. The factory caches
 * nothing, so each get() builds through the module again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionsUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The use case built here is the one PromotionModule feeds into PromotionListPresenter,
 * PromotionsPresenter and PromotionMapPresenter.
 */
public final class PromotionModule_ProvidesLoadPromotionsUseCaseFactory implements Factory<LoadPromotionsUseCase> {
  private final PromotionModule module;
  private final Provider<IRestClient> restClientProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public PromotionModule_ProvidesLoadPromotionsUseCaseFactory(PromotionModule module,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadPromotionsUseCase get() {
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadPromotionsUseCase provideInstance(PromotionModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers run in argument order, REST client first; the module reorders the values for the
    // use case constructor.
    return proxyProvidesLoadPromotionsUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static PromotionModule_ProvidesLoadPromotionsUseCaseFactory create(PromotionModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PromotionModule_ProvidesLoadPromotionsUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes already-built dependencies, letting callers skip the providers while keeping the null
   * check.
   */
  public static LoadPromotionsUseCase proxyProvidesLoadPromotionsUseCase(PromotionModule instance,
      IRestClient iRestClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesLoadPromotionsUseCase(iRestClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
