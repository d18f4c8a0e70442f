/*
 * Supplies RestApiConfigBuilder by calling RESTApiModule.restApiConfigBuilder on every get();
 * nothing is cached, so each request leads the module to build a new builder from
 * Parameters.version.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.config.RestApiConfigBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RESTApiModule_RestApiConfigBuilderFactory implements Factory<RestApiConfigBuilder> {
  private final RESTApiModule module;

  public RESTApiModule_RestApiConfigBuilderFactory(RESTApiModule module) {
    this.module = module;
  }

  @Override
  public RestApiConfigBuilder get() {
    return provideInstance(module);
  }

  public static RestApiConfigBuilder provideInstance(RESTApiModule module) {
    return proxyRestApiConfigBuilder(module);
  }

  public static RESTApiModule_RestApiConfigBuilderFactory create(RESTApiModule module) {
    return new RESTApiModule_RestApiConfigBuilderFactory(module);
  }

  public static RestApiConfigBuilder proxyRestApiConfigBuilder(RESTApiModule instance) {
    // Rejects a null builder with a NullPointerException carrying this message, so callers such as
    // the Retrofit and token providers never see null from here.
    return Preconditions.checkNotNull(instance.restApiConfigBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
