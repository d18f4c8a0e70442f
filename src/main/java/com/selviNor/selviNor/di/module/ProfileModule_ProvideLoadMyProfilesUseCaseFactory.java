/*
 * Supplies a LoadMyProfilesUseCase to the Dagger graph by asking ProfileModule for a new one on
 * each request. The factory is built through create or the constructor. Each get call goes through
 * provideInstance, which resolves the three providers and passes their values to the static proxy
 * method. The proxy calls the module's provideLoadMyProfilesUseCase and turns a null result into a
 * NullPointerException. Nothing is cached here, so repeated get calls return whatever the module
 * returns each time.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideLoadMyProfilesUseCaseFactory implements Factory<LoadMyProfilesUseCase> {
  /**
   * Holds the module whose provide method builds the use case; it is stored as given and not
   * null-checked here.
   */
  private final ProfileModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideLoadMyProfilesUseCaseFactory(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoadMyProfilesUseCase get() {
    // Delegates on every call, so no result is kept between requests.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadMyProfilesUseCase provideInstance(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The providers are read in argument order (rest client, thread executor, then post-execution
    // thread) just before the module call.
    return proxyProvideLoadMyProfilesUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideLoadMyProfilesUseCaseFactory create(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProfileModule_ProvideLoadMyProfilesUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LoadMyProfilesUseCase proxyProvideLoadMyProfilesUseCase(ProfileModule instance,
      IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module stops here instead of reaching the classes that depend on it.
    return Preconditions.checkNotNull(instance.provideLoadMyProfilesUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
