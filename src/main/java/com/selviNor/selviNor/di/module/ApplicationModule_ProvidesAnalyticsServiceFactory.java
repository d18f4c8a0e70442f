/*
 * Supplies AnalyticsService by resolving an IRestClient from the stored provider and passing it to
 * the module's providesAnalyticsService. Neither this factory nor that module method is scoped, so
 * each get() call creates a new AnalyticsService. A null result is rejected.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.AnalyticsService;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final ApplicationModule module;

  private final Provider<IRestClient> restClientProvider;

  public ApplicationModule_ProvidesAnalyticsServiceFactory(ApplicationModule module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideInstance(module, restClientProvider);
  }

  public static AnalyticsService provideInstance(ApplicationModule module,
      Provider<IRestClient> restClientProvider) {
    // The rest client is resolved from the provider at call time, once per get().
    return proxyProvidesAnalyticsService(module, restClientProvider.get());
  }

  public static ApplicationModule_ProvidesAnalyticsServiceFactory create(ApplicationModule module,
      Provider<IRestClient> restClientProvider) {
    return new ApplicationModule_ProvidesAnalyticsServiceFactory(module, restClientProvider);
  }

  public static AnalyticsService proxyProvidesAnalyticsService(ApplicationModule instance,
      IRestClient iRestClient) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAnalyticsService(iRestClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
