/*
 * Supplies GeolocationService by calling the module's providesGeolocationService, which needs no
 * injected arguments because it reads the module's own Application. This class keeps no instance,
 * so each get() creates a new service and runs its init again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesGeolocationServiceFactory implements Factory<GeolocationService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesGeolocationServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GeolocationService get() {
    return provideInstance(module);
  }

  public static GeolocationService provideInstance(ApplicationModule module) {
    return proxyProvidesGeolocationService(module);
  }

  public static ApplicationModule_ProvidesGeolocationServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesGeolocationServiceFactory(module);
  }

  public static GeolocationService proxyProvidesGeolocationService(ApplicationModule instance) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGeolocationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
