/*
 * Supplies the Application binding. get() and the static provideInstance both go through
 * proxyProvidesApplication, which calls providesApplication on the module. A null result is
 * rejected with a NullPointerException that carries the message shown.
 */
package com.selviNor.selviNor.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * No providers are held: the module returns the Application it was built with. Each get() calls
 * the module anew.
 */
public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(ApplicationModule module) {
    return proxyProvidesApplication(module);
  }

  /**
   * Builds a factory bound to one module instance; the factory holds nothing else.
   */
  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  public static Application proxyProvidesApplication(ApplicationModule instance) {
    // Checked on every call, because no result is cached.
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
