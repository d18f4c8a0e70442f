/*
 * Supplies ProfileFilterStorage. get() resolves a TokenService from the stored provider and passes
 * it to the module's provideProfileFilterStorage. The result must be non-null. This class keeps no
 * instance, so repeated get() calls produce separate storages.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProfileFilterStorageFactory implements Factory<ProfileFilterStorage> {
  private final ApplicationModule module;

  private final Provider<TokenService> tokenServiceProvider;

  public ApplicationModule_ProvideProfileFilterStorageFactory(ApplicationModule module,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public ProfileFilterStorage get() {
    return provideInstance(module, tokenServiceProvider);
  }

  public static ProfileFilterStorage provideInstance(ApplicationModule module,
      Provider<TokenService> tokenServiceProvider) {
    // Resolving the provider here, not in the constructor, defers building TokenService until a
    // storage is actually requested.
    return proxyProvideProfileFilterStorage(module, tokenServiceProvider.get());
  }

  public static ApplicationModule_ProvideProfileFilterStorageFactory create(
      ApplicationModule module, Provider<TokenService> tokenServiceProvider) {
    return new ApplicationModule_ProvideProfileFilterStorageFactory(module, tokenServiceProvider);
  }

  public static ProfileFilterStorage proxyProvideProfileFilterStorage(ApplicationModule instance,
      TokenService tokenService) {
    // Rejects a null from the module with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideProfileFilterStorage(tokenService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
