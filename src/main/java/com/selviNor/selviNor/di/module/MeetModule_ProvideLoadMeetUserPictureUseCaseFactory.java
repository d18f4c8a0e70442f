/*
 * Supplies LoadMeetPictureUseCase objects to Dagger by resolving a ThreadExecutor, a
 * PostExecutionThread and an IRestClient from their providers and handing them to
 * MeetModule.provideLoadMeetUserPictureUseCase. Building the factory through create or the
 * constructor only stores the providers. Nothing is resolved until get() runs, which passes
 * through provideInstance and then the proxy method that rejects a null result.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetPictureUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideLoadMeetUserPictureUseCaseFactory
    implements Factory<LoadMeetPictureUseCase> {
  /**
   * Module whose provide method builds the use case; it is kept so that every get() can call that
   * method again.
   */
  private final MeetModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> restClientProvider;

  /**
   * Stores the providers without calling them, so any failure in a dependency surfaces on get(),
   * not at wiring time.
   */
  public MeetModule_ProvideLoadMeetUserPictureUseCaseFactory(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.restClientProvider = restClientProvider;
  }

  /**
   * The factory keeps no result of its own, so each call queries all three providers and the
   * module afresh.
   */
  @Override
  public LoadMeetPictureUseCase get() {
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static LoadMeetPictureUseCase provideInstance(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // Java evaluates these arguments left to right: the executor is resolved first, then the
    // post-execution thread, then the rest client. If one provider throws, the later ones are
    // never asked.
    return proxyProvideLoadMeetUserPictureUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
  }

  public static MeetModule_ProvideLoadMeetUserPictureUseCaseFactory create(MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    return new MeetModule_ProvideLoadMeetUserPictureUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case without going
   * through providers.
   */
  public static LoadMeetPictureUseCase proxyProvideLoadMeetUserPictureUseCase(MeetModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      IRestClient restClient) {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // passed on as a dependency.
    return Preconditions.checkNotNull(instance.provideLoadMeetUserPictureUseCase(threadExecutor, postExecutionThread, restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
