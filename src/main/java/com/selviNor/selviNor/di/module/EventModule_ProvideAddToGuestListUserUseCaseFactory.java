/*
 * Supplies AddToGuestListUserUseCase objects on demand by taking a GoogleAnalyticsService,
 * IRestClient, ThreadExecutor and PostExecutionThread from their providers and passing them to
 * EventModule.provideAddToGuestListUserUseCase. An instance keeps the module and the four
 * providers. Its get() goes through provideInstance, which resolves the providers, and then
 * through proxyProvideAddToGuestListUserUseCase, which calls the module. Callers can use both
 * static methods without an instance. A null result from the module method becomes a
 * NullPointerException instead of being returned.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideAddToGuestListUserUseCaseFactory implements Factory<AddToGuestListUserUseCase> {
  /**
   * The same EventModule object receives every provideAddToGuestListUserUseCase call made through
   * this factory.
   */
  private final EventModule module;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public EventModule_ProvideAddToGuestListUserUseCaseFactory(
      EventModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call resolves all four providers again and calls the module method once; the class caches
   * nothing, so whether a call returns a new object depends only on those providers and the
   * module.
   */
  @Override
  public AddToGuestListUserUseCase get() {
    return provideInstance(
        module,
        googleAnalyticsServiceProvider,
        restClientProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static AddToGuestListUserUseCase provideInstance(
      EventModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in order:
    // analytics, REST client, thread executor, post-execution thread. If one throws, the later
    // ones are not called and the module method is never reached.
    return proxyProvideAddToGuestListUserUseCase(
        module,
        googleAnalyticsServiceProvider.get(),
        restClientProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Does the same as the constructor; no argument is checked here, so a null module or provider
   * only fails later, when get() uses it.
   */
  public static EventModule_ProvideAddToGuestListUserUseCaseFactory create(
      EventModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new EventModule_ProvideAddToGuestListUserUseCaseFactory(
        module,
        googleAnalyticsServiceProvider,
        restClientProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static AddToGuestListUserUseCase proxyProvideAddToGuestListUserUseCase(
      EventModule instance,
      GoogleAnalyticsService googleAnalyticsService,
      IRestClient restClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Preconditions.checkNotNull returns the module's value unchanged when it is non-null and
    // throws a NullPointerException with this message when it is null.
    return Preconditions.checkNotNull(
        instance.provideAddToGuestListUserUseCase(
            googleAnalyticsService, restClient, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
