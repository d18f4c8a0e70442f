/*
 * Supplies the GsonConverterFactory by calling RESTApiModule.buildGsonConverter on each get(),
 * with no caching in between, so each caller receives whatever a fresh call to the module returns.
 */
package com.selviNor.selviNor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RESTApiModule_BuildGsonConverterFactory implements Factory<GsonConverterFactory> {
  private final RESTApiModule module;

  public RESTApiModule_BuildGsonConverterFactory(RESTApiModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module);
  }

  public static GsonConverterFactory provideInstance(RESTApiModule module) {
    return proxyBuildGsonConverter(module);
  }

  public static RESTApiModule_BuildGsonConverterFactory create(RESTApiModule module) {
    return new RESTApiModule_BuildGsonConverterFactory(module);
  }

  public static GsonConverterFactory proxyBuildGsonConverter(RESTApiModule instance) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.buildGsonConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
