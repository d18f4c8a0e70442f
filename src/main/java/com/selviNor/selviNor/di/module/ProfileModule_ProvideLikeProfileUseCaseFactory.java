/*
 * Builds a LikeProfileUseCase on request from a GoogleAnalyticsService, an IRestClient, a
 * ThreadExecutor and a PostExecutionThread by calling ProfileModule.provideLikeProfileUseCase.
 * get() forwards the stored module and providers to the static provideInstance, which resolves
 * them and passes the values to the static proxy method. That method checks the result for null.
 * Because nothing is cached, every get() resolves all four providers and runs the module method
 * again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.LikeProfileUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideLikeProfileUseCaseFactory implements Factory<LikeProfileUseCase> {
  private final ProfileModule module;

  /**
   * Analytics is the first dependency, matching the module method's leading analyticsService
   * parameter.
   */
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideLikeProfileUseCaseFactory(ProfileModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LikeProfileUseCase get() {
    // Hands the stored module and the four providers, in their declared order, to the static
    // builder.
    return provideInstance(module, googleAnalyticsServiceProvider, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LikeProfileUseCase provideInstance(ProfileModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The four providers are resolved left to right on every call. If any provider throws, the
    // module method is not reached.
    return proxyProvideLikeProfileUseCase(module, googleAnalyticsServiceProvider.get(), restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideLikeProfileUseCaseFactory create(ProfileModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static equivalent of the constructor. It stores the providers without calling any of them.
    return new ProfileModule_ProvideLikeProfileUseCaseFactory(module, googleAnalyticsServiceProvider, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LikeProfileUseCase proxyProvideLikeProfileUseCase(ProfileModule instance,
      GoogleAnalyticsService analyticsService, IRestClient restClient,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Reaches the package-private module method from the same package. A null result raises a
    // NullPointerException with this message rather than returning null.
    return Preconditions.checkNotNull(instance.provideLikeProfileUseCase(analyticsService, restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
