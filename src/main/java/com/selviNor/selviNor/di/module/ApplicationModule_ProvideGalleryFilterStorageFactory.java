/*
 * Supplies GalleryFilterStorage by passing a TokenService, taken from its provider on each call,
 * to the module's provideGalleryFilterStorage. The factory stores only the module and the
 * provider. Each get() therefore builds a new storage, and a null from the module is rejected.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGalleryFilterStorageFactory implements Factory<GalleryFilterStorage> {
  private final ApplicationModule module;

  private final Provider<TokenService> tokenServiceProvider;

  public ApplicationModule_ProvideGalleryFilterStorageFactory(ApplicationModule module,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public GalleryFilterStorage get() {
    return provideInstance(module, tokenServiceProvider);
  }

  public static GalleryFilterStorage provideInstance(ApplicationModule module,
      Provider<TokenService> tokenServiceProvider) {
    // The provider is asked for its TokenService here, so constructing the factory does not
    // resolve the dependency.
    return proxyProvideGalleryFilterStorage(module, tokenServiceProvider.get());
  }

  public static ApplicationModule_ProvideGalleryFilterStorageFactory create(
      ApplicationModule module, Provider<TokenService> tokenServiceProvider) {
    return new ApplicationModule_ProvideGalleryFilterStorageFactory(module, tokenServiceProvider);
  }

  public static GalleryFilterStorage proxyProvideGalleryFilterStorage(ApplicationModule instance,
      TokenService tokenService) {
    // A null from the module method raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideGalleryFilterStorage(tokenService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
