/*
 * Supplies ConnectionDetector. get() resolves a Context from its provider and passes it to the
 * module's providesConnectionDetector. The factory stores only the module and the provider, so
 * each get() builds a new detector. A null result is rejected.
 */
package com.selviNor.selviNor.di.module;

import android.content.Context;

import com.selviNor.selviNor.utils.detector.ConnectionDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesConnectionDetectorFactory implements Factory<ConnectionDetector> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesConnectionDetectorFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionDetector get() {
    return provideInstance(module, contextProvider);
  }

  public static ConnectionDetector provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    // The Context is taken from the provider at call time. In this module that binding is the
    // application context.
    return proxyProvidesConnectionDetector(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesConnectionDetectorFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesConnectionDetectorFactory(module, contextProvider);
  }

  public static ConnectionDetector proxyProvidesConnectionDetector(ApplicationModule instance,
      Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesConnectionDetector(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
