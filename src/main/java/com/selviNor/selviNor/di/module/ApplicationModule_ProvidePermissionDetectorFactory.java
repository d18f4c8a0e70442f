/*
 * Supplies PermissionDetector by calling the module's providePermissionDetector, which needs no
 * other bindings, and rejects a null result. No instance is kept here, so each get() call builds a
 * fresh detector from the module.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePermissionDetectorFactory implements Factory<PermissionDetector> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePermissionDetectorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PermissionDetector get() {
    return provideInstance(module);
  }

  public static PermissionDetector provideInstance(ApplicationModule module) {
    return proxyProvidePermissionDetector(module);
  }

  public static ApplicationModule_ProvidePermissionDetectorFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePermissionDetectorFactory(module);
  }

  public static PermissionDetector proxyProvidePermissionDetector(ApplicationModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePermissionDetector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
