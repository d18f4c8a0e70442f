/*
 * Supplies PromotionFilterStorage. get() takes a TokenService from the provider held since
 * construction and hands it to the module's providePromotionFilterStorage. A null result is
 * refused. The factory keeps nothing between calls, so each get() yields a new storage.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePromotionFilterStorageFactory implements Factory<PromotionFilterStorage> {
  private final ApplicationModule module;

  private final Provider<TokenService> tokenServiceProvider;

  public ApplicationModule_ProvidePromotionFilterStorageFactory(ApplicationModule module,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public PromotionFilterStorage get() {
    return provideInstance(module, tokenServiceProvider);
  }

  public static PromotionFilterStorage provideInstance(ApplicationModule module,
      Provider<TokenService> tokenServiceProvider) {
    // The TokenService is obtained at call time only.
    return proxyProvidePromotionFilterStorage(module, tokenServiceProvider.get());
  }

  public static ApplicationModule_ProvidePromotionFilterStorageFactory create(
      ApplicationModule module, Provider<TokenService> tokenServiceProvider) {
    return new ApplicationModule_ProvidePromotionFilterStorageFactory(module, tokenServiceProvider);
  }

  public static PromotionFilterStorage proxyProvidePromotionFilterStorage(ApplicationModule instance,
      TokenService tokenService) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePromotionFilterStorage(tokenService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
