/*
 * Supplies BackgroundTaskService. get() takes an IRestClient from the stored provider and hands it
 * to the module's providesBackgroundTaskService. The module method is unscoped and this class
 * keeps no instance, so each call produces a separate service. A null result is refused with an
 * exception.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.BackgroundTaskService;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesBackgroundTaskServiceFactory implements Factory<BackgroundTaskService> {
  private final ApplicationModule module;

  private final Provider<IRestClient> restClientProvider;

  public ApplicationModule_ProvidesBackgroundTaskServiceFactory(ApplicationModule module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public BackgroundTaskService get() {
    return provideInstance(module, restClientProvider);
  }

  public static BackgroundTaskService provideInstance(ApplicationModule module,
      Provider<IRestClient> restClientProvider) {
    // The IRestClient is fetched here, on every call, not when the factory is created.
    return proxyProvidesBackgroundTaskService(module, restClientProvider.get());
  }

  public static ApplicationModule_ProvidesBackgroundTaskServiceFactory create(
      ApplicationModule module, Provider<IRestClient> restClientProvider) {
    return new ApplicationModule_ProvidesBackgroundTaskServiceFactory(module, restClientProvider);
  }

  public static BackgroundTaskService proxyProvidesBackgroundTaskService(ApplicationModule instance,
      IRestClient iRestClient) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.providesBackgroundTaskService(iRestClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
