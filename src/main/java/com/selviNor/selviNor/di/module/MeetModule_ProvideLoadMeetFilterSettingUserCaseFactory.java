/*
 * Supplies LoadMeetSettingUserCase by calling MeetModule.provideLoadMeetFilterSettingUserCase. The
 * module and three Providers are stored at construction. Each get() sends them through
 * provideInstance, which resolves the thread executor, post-execution thread and rest client in
 * that order. The values then go to the proxy method, which calls the module and turns a null
 * result into an exception.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetSettingUserCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideLoadMeetFilterSettingUserCaseFactory implements Factory<LoadMeetSettingUserCase> {
  /**
   * The module on which every get() calls provideLoadMeetFilterSettingUserCase.
   */
  private final MeetModule module;

  /**
   * Held unresolved until get() runs, like the other Providers.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> restClientProvider;

  public MeetModule_ProvideLoadMeetFilterSettingUserCaseFactory(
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
  public LoadMeetSettingUserCase get() {
    // Each call goes through the module again and returns whatever it builds; no instance is kept
    // here.
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static LoadMeetSettingUserCase provideInstance(
      MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // Providers are resolved left to right in the module method's parameter order; a throwing
    // Provider prevents the later ones from being asked.
    return proxyProvideLoadMeetFilterSettingUserCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
  }

  public static MeetModule_ProvideLoadMeetFilterSettingUserCaseFactory create(
      MeetModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> restClientProvider) {
    // Only forwards to the constructor with unchanged argument order.
    return new MeetModule_ProvideLoadMeetFilterSettingUserCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }

  public static LoadMeetSettingUserCase proxyProvideLoadMeetFilterSettingUserCase(
      MeetModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      IRestClient iRestClient) {
    // Dagger's checkNotNull throws a NullPointerException with the given message if the module
    // returns null, so get() always yields a non-null use case.
    return Preconditions.checkNotNull(
        instance.provideLoadMeetFilterSettingUserCase(threadExecutor, postExecutionThread, iRestClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
