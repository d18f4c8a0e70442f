/*
 * Supplies CustomTrustOkHttpBuilder by calling RESTApiModule.customTrustOkHttpBuilder on every
 * get(); with nothing cached here, each call reaches the module and opens the raw certificate
 * resource again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.provider.CustomTrustOkHttpBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RESTApiModule_CustomTrustOkHttpBuilderFactory implements Factory<CustomTrustOkHttpBuilder> {
  private final RESTApiModule module;

  public RESTApiModule_CustomTrustOkHttpBuilderFactory(RESTApiModule module) {
    this.module = module;
  }

  @Override
  public CustomTrustOkHttpBuilder get() {
    return provideInstance(module);
  }

  public static CustomTrustOkHttpBuilder provideInstance(RESTApiModule module) {
    return proxyCustomTrustOkHttpBuilder(module);
  }

  public static RESTApiModule_CustomTrustOkHttpBuilderFactory create(RESTApiModule module) {
    return new RESTApiModule_CustomTrustOkHttpBuilderFactory(module);
  }

  public static CustomTrustOkHttpBuilder proxyCustomTrustOkHttpBuilder(RESTApiModule instance) {
    // Rejects a null builder with a NullPointerException carrying this message, so provideRetrofit
    // never receives null from this path.
    return Preconditions.checkNotNull(instance.customTrustOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
