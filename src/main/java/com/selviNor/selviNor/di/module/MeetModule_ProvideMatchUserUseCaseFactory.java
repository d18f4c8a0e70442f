/*
 * Builds MatchUserUseCase objects for Dagger from four dependencies: a GoogleAnalyticsService, an
 * IRestClient, a ThreadExecutor and a PostExecutionThread. It hands them to
 * MeetModule.provideMatchUserUseCase. Of the use-case factories here, this is the only one that
 * also needs an analytics service. Providers stored by create or the constructor stay unresolved
 * until get() runs. get() then calls provideInstance, which resolves them in order, and the proxy
 * method refuses a null result from the module.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.MatchUserUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can ask for a MatchUserUseCase at any time through
 * get().
 */
public final class MeetModule_ProvideMatchUserUseCaseFactory
    implements Factory<MatchUserUseCase> {
  /**
   * Module that actually constructs the use case on each request.
   */
  private final MeetModule module;

  /**
   * Extra dependency relative to the other use-case factories; it is passed first to the module
   * method.
   */
  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores all four providers; none is called, so a misconfigured dependency shows up only on the
   * first get().
   */
  public MeetModule_ProvideMatchUserUseCaseFactory(MeetModule module,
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
   * No instance is cached, so each call resolves four dependencies and invokes the module again.
   */
  @Override
  public MatchUserUseCase get() {
    return provideInstance(module, googleAnalyticsServiceProvider, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static MatchUserUseCase provideInstance(MeetModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments resolve left to right: analytics service, rest client, executor, post-execution
    // thread. If, say, the rest client provider throws, the executor and thread providers are
    // never called and no use case is built.
    return proxyProvideMatchUserUseCase(module, googleAnalyticsServiceProvider.get(), restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to the constructor; it gives wiring code a static entry point.
   */
  public static MeetModule_ProvideMatchUserUseCaseFactory create(MeetModule module,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MeetModule_ProvideMatchUserUseCaseFactory(module, googleAnalyticsServiceProvider, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets a caller holding concrete dependencies skip the providers entirely.
   */
  public static MatchUserUseCase proxyProvideMatchUserUseCase(MeetModule instance,
      GoogleAnalyticsService googleAnalyticsService, IRestClient restClient,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // A null result from the module is turned into a NullPointerException with this message, so
    // the graph never holds a null MatchUserUseCase.
    return Preconditions.checkNotNull(instance.provideMatchUserUseCase(googleAnalyticsService, restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
