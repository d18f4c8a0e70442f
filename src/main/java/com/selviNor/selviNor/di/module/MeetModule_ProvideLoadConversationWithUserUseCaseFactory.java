/*
 * Supplies LoadConversationWithUserUseCase by calling
 * MeetModule.provideLoadConversationWithUserUseCase. The module and three Providers are kept when
 * the factory is built. On each get(), provideInstance resolves the Providers and hands the values
 * to the proxy method, which calls the module. The proxy then rejects a null result. Dependencies
 * are resolved in the module method's order: thread executor, post-execution thread, rest client.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.LoadConversationWithUserUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideLoadConversationWithUserUseCaseFactory implements Factory<LoadConversationWithUserUseCase> {
  /**
   * The module whose provideLoadConversationWithUserUseCase performs the construction on every
   * get().
   */
  private final MeetModule module;

  /**
   * Providers stay unresolved until get(), so building the factory creates no dependency.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> restClientProvider;

  public MeetModule_ProvideLoadConversationWithUserUseCaseFactory(
      MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public LoadConversationWithUserUseCase get() {
    // Builds anew on each call; this factory stores no result, so any sharing must come from code
    // wrapping it.
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static LoadConversationWithUserUseCase provideInstance(
      MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // Java evaluates arguments left to right, so the executor is obtained first and the rest
    // client last; an exception from one Provider skips the rest.
    return proxyProvideLoadConversationWithUserUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
  }

  public static MeetModule_ProvideLoadConversationWithUserUseCaseFactory create(
      MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // Only forwards to the constructor.
    return new MeetModule_ProvideLoadConversationWithUserUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static LoadConversationWithUserUseCase proxyProvideLoadConversationWithUserUseCase(
      MeetModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      IRestClient iRestClient) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null, so consumers never see null.
    return Preconditions.checkNotNull(
        instance.provideLoadConversationWithUserUseCase(threadExecutor, postExecutionThread, iRestClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
