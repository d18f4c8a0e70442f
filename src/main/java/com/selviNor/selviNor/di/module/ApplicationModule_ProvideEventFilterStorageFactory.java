/*
 * Supplies EventFilterStorage through ApplicationModule. get() fetches a TokenService from the
 * held provider, hands it to the module's provideEventFilterStorage, and rejects a null result.
 * Nothing is cached in this class, so every get() call runs the module method again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.EventFilterStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEventFilterStorageFactory implements Factory<EventFilterStorage> {
  private final ApplicationModule module;

  private final Provider<TokenService> tokenServiceProvider;

  public ApplicationModule_ProvideEventFilterStorageFactory(ApplicationModule module,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public EventFilterStorage get() {
    return provideInstance(module, tokenServiceProvider);
  }

  public static EventFilterStorage provideInstance(ApplicationModule module,
      Provider<TokenService> tokenServiceProvider) {
    // The TokenService is resolved only here, at call time, not when the factory is constructed.
    return proxyProvideEventFilterStorage(module, tokenServiceProvider.get());
  }

  public static ApplicationModule_ProvideEventFilterStorageFactory create(ApplicationModule module,
      Provider<TokenService> tokenServiceProvider) {
    return new ApplicationModule_ProvideEventFilterStorageFactory(module, tokenServiceProvider);
  }

  public static EventFilterStorage proxyProvideEventFilterStorage(ApplicationModule instance,
      TokenService tokenService) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, since the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideEventFilterStorage(tokenService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
