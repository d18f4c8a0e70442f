/*
 * Supplies the ThreadExecutor binding. get() takes an AsyncExecutor from its provider and passes
 * it to the module's provideThreadExecutor, which returns it typed as the interface. The factory
 * caches nothing, so whether callers share one executor depends on the provider it was given.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.utils.executor.AsyncExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  private final Provider<AsyncExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module,
      Provider<AsyncExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideInstance(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideInstance(ApplicationModule module,
      Provider<AsyncExecutor> jobExecutorProvider) {
    // The AsyncExecutor is requested from the provider on each call rather than stored in a field.
    return proxyProvideThreadExecutor(module, jobExecutorProvider.get());
  }

  public static ApplicationModule_ProvideThreadExecutorFactory create(ApplicationModule module,
      Provider<AsyncExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor proxyProvideThreadExecutor(ApplicationModule instance,
      AsyncExecutor jobExecutor) {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideThreadExecutor(jobExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
