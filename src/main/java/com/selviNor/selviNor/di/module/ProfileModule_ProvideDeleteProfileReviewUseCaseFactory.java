/*
 * Builds a DeleteProfileReviewUseCase on request by resolving an IRestClient, a ThreadExecutor and
 * a PostExecutionThread and passing them to ProfileModule.provideDeleteProfileReviewUseCase. get()
 * sends the stored module and providers through the static provideInstance to the static proxy
 * method, which rejects a null result. No instance is held between calls, so each get() builds
 * anew through the module.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.DeleteProfileReviewUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideDeleteProfileReviewUseCaseFactory implements Factory<DeleteProfileReviewUseCase> {
  private final ProfileModule module;

  /**
   * The REST client is held first, mirroring the order of the module method's parameters.
   */
  private final Provider<IRestClient> restClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProfileModule_ProvideDeleteProfileReviewUseCaseFactory(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeleteProfileReviewUseCase get() {
    // Passes the stored references along unchanged. Lookups happen only inside provideInstance.
    return provideInstance(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static DeleteProfileReviewUseCase provideInstance(ProfileModule module,
      Provider<IRestClient> restClientProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolves the providers in the order REST client, executor, post-execution thread, which is
    // the order the module method expects.
    return proxyProvideDeleteProfileReviewUseCase(module, restClientProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ProfileModule_ProvideDeleteProfileReviewUseCaseFactory create(
      ProfileModule module, Provider<IRestClient> restClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Equivalent to calling the constructor directly. It performs no lookups when the factory is
    // created.
    return new ProfileModule_ProvideDeleteProfileReviewUseCaseFactory(module, restClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static DeleteProfileReviewUseCase proxyProvideDeleteProfileReviewUseCase(
      ProfileModule instance, IRestClient restClient, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Calls a package-private module method, which works only because this class shares its
    // package. A null result causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeleteProfileReviewUseCase(restClient, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
