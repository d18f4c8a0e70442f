/*
 * Supplies DeleteMeetUserPictureUseCase by calling MeetModule.provideDeleteMeetUserPictureUseCase.
 * The module and three Providers are stored when the factory is built. Each get() passes them to
 * provideInstance, which resolves the thread executor, post-execution thread and rest client in
 * that order. It then hands them to the proxy method, which calls the module and rejects a null
 * result.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.DeleteMeetUserPictureUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideDeleteMeetUserPictureUseCaseFactory implements Factory<DeleteMeetUserPictureUseCase> {
  /**
   * The module object on which every get() calls provideDeleteMeetUserPictureUseCase.
   */
  private final MeetModule module;

  /**
   * Stored unresolved; no dependency is created until get() is called.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> restClientProvider;

  public MeetModule_ProvideDeleteMeetUserPictureUseCaseFactory(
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
  public DeleteMeetUserPictureUseCase get() {
    // Every call resolves the Providers and calls the module again, so repeated calls can yield
    // different objects unless this factory is wrapped by caching code.
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static DeleteMeetUserPictureUseCase provideInstance(
      MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // Argument order matches the module method: executor, post-execution thread, client, resolved
    // left to right.
    return proxyProvideDeleteMeetUserPictureUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
  }

  public static MeetModule_ProvideDeleteMeetUserPictureUseCaseFactory create(
      MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // A static shortcut that only forwards to the constructor.
    return new MeetModule_ProvideDeleteMeetUserPictureUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static DeleteMeetUserPictureUseCase proxyProvideDeleteMeetUserPictureUseCase(
      MeetModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      IRestClient iRestClient) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message if the module
    // method yields null, so get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideDeleteMeetUserPictureUseCase(threadExecutor, postExecutionThread, iRestClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
