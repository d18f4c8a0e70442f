/*
 * Builds a StartUseCase for the dependency graph by asking the LoginModule's providesStartUseCase
 * method for it. The constructor or create stores the module and five Providers without resolving
 * them. Each get() call passes them to provideInstance, which resolves every Provider and hands
 * the values to proxyProvidesStartUseCase. That method calls the module and rejects a null result.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.login.usecase.StartUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesStartUseCaseFactory implements Factory<StartUseCase> {
  /**
   * The module whose providesStartUseCase does the actual construction; every get() calls this
   * same object.
   */
  private final LoginModule module;

  /**
   * Providers are kept unresolved, so building the factory creates no dependency; values are
   * fetched only when get() runs.
   */
  private final Provider<TagStorage> tagStorageProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IRestClient> mRestClientProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public LoginModule_ProvidesStartUseCaseFactory(
      LoginModule module,
      Provider<TagStorage> tagStorageProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> mRestClientProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.tagStorageProvider = tagStorageProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRestClientProvider = mRestClientProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public StartUseCase get() {
    // Delegates to provideInstance, so each call resolves all five Providers again and calls the
    // module method anew; any reuse of one StartUseCase has to happen in code wrapping this
    // factory.
    return provideInstance(
        module,
        tagStorageProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        mRestClientProvider,
        tokenServiceProvider);
  }

  public static StartUseCase provideInstance(
      LoginModule module,
      Provider<TagStorage> tagStorageProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> mRestClientProvider,
      Provider<TokenService> tokenServiceProvider) {
    // Java evaluates arguments left to right, so tag storage is resolved first and the token
    // service last; if one Provider throws, the ones after it are never asked.
    return proxyProvidesStartUseCase(
        module,
        tagStorageProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        mRestClientProvider.get(),
        tokenServiceProvider.get());
  }

  public static LoginModule_ProvidesStartUseCaseFactory create(
      LoginModule module,
      Provider<TagStorage> tagStorageProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IRestClient> mRestClientProvider,
      Provider<TokenService> tokenServiceProvider) {
    // Only forwards to the constructor, giving callers a static entry point with the same argument
    // order.
    return new LoginModule_ProvidesStartUseCaseFactory(
        module,
        tagStorageProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        mRestClientProvider,
        tokenServiceProvider);
  }

  public static StartUseCase proxyProvidesStartUseCase(
      LoginModule instance,
      TagStorage tagStorage,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      IRestClient mRestClient,
      TokenService tokenService) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null, so get() never hands null to a consumer.
    return Preconditions.checkNotNull(
        instance.providesStartUseCase(tagStorage, threadExecutor, postExecutionThread, mRestClient, tokenService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
