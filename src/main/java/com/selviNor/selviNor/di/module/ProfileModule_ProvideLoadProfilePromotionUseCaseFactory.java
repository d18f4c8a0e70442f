/*
 * Hands out LoadProfilePromotionUseCase instances built by ProfileModule from three provided
 * dependencies. The factory is created once through create or its constructor and then keeps the
 * module and providers unchanged. Each get call passes them to provideInstance, which resolves
 * every provider and forwards the values to the static proxy. The proxy calls
 * provideLoadProfilePromotionUseCase and rejects null. No instance is memoized, so each request
 * builds anew through the module.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideLoadProfilePromotionUseCaseFactory implements Factory<LoadProfilePromotionUseCase> {
  /**
   * Holds the module that supplies the promotion use case; it is stored without a null check.
   */
  private final ProfileModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideLoadProfilePromotionUseCaseFactory(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadProfilePromotionUseCase get() {
    // Runs the full chain on every call; nothing is cached between calls.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfilePromotionUseCase provideInstance(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Provider values are fetched in argument order immediately before the module is invoked.
    return proxyProvideLoadProfilePromotionUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideLoadProfilePromotionUseCaseFactory create(
      ProfileModule module, Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProfileModule_ProvideLoadProfilePromotionUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadProfilePromotionUseCase proxyProvideLoadProfilePromotionUseCase(
      ProfileModule instance, IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module ends here as a NullPointerException instead of being handed to
    // dependants.
    return Preconditions.checkNotNull(instance.provideLoadProfilePromotionUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
