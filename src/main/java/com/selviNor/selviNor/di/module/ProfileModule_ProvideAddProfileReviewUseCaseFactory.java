/*
 * Builds an AddProfileReviewUseCase on request from a GoogleAnalyticsService, an IRestClient, a
 * ThreadExecutor and a PostExecutionThread by calling
 * ProfileModule.provideAddProfileReviewUseCase. get() forwards the stored module and providers to
 * the static provideInstance. That method resolves the four providers and passes their values to
 * the static proxy method, which checks the result for null. The factory caches nothing, so each
 * get() runs the module method again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.AddProfileReviewUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideAddProfileReviewUseCaseFactory implements Factory<AddProfileReviewUseCase> {
  private final ProfileModule module;

  /**
   * The analytics provider is the extra dependency that sets this use case apart from the load use
   * cases' three-provider factories.
   */
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideAddProfileReviewUseCaseFactory(ProfileModule module,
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
  public AddProfileReviewUseCase get() {
    // The providers are passed in the same order as the module method's parameters: analytics,
    // REST client, executor, post-execution thread.
    return provideInstance(module, googleAnalyticsServiceProvider, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static AddProfileReviewUseCase provideInstance(ProfileModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each provider is resolved exactly once per call, left to right. A failure in any of them
    // aborts the build before the module method is reached.
    return proxyProvideAddProfileReviewUseCase(module, googleAnalyticsServiceProvider.get(), restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideAddProfileReviewUseCaseFactory create(ProfileModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static counterpart of the constructor. It keeps the providers unresolved until get() runs.
    return new ProfileModule_ProvideAddProfileReviewUseCaseFactory(module, googleAnalyticsServiceProvider, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static AddProfileReviewUseCase proxyProvideAddProfileReviewUseCase(ProfileModule instance,
      GoogleAnalyticsService analyticsService, IRestClient restClient,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // ProfileModule.provideAddProfileReviewUseCase is package-private, so it can be reached from
    // this class because both are in the same package. A null return throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideAddProfileReviewUseCase(analyticsService, restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
