/*
 * Supplies TokenInterceptor by resolving the token service and config builder providers and
 * passing both to RESTApiModule.provideTokenInterceptor. get() delegates to provideInstance, which
 * resolves them and calls proxyProvideTokenInterceptor to invoke the module and reject null. This
 * class caches nothing; the @Singleton scope on the module method governs reuse.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.config.RestApiConfigBuilder;
import com.selviNor.selviNor.provider.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are final and assigned only in the constructor.
 */
public final class RESTApiModule_ProvideTokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final RESTApiModule module;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<RestApiConfigBuilder> restApiConfigBuilderProvider;

  public RESTApiModule_ProvideTokenInterceptorFactory(RESTApiModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
    this.restApiConfigBuilderProvider = restApiConfigBuilderProvider;
  }

  @Override
  public TokenInterceptor get() {
    return provideInstance(module, tokenServiceProvider, restApiConfigBuilderProvider);
  }

  public static TokenInterceptor provideInstance(RESTApiModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    // Resolves the token service first and then the config builder, so a failure in the first
    // stops the second.
    return proxyProvideTokenInterceptor(module, tokenServiceProvider.get(), restApiConfigBuilderProvider.get());
  }

  public static RESTApiModule_ProvideTokenInterceptorFactory create(RESTApiModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    // Wraps the constructor without checking its arguments.
    return new RESTApiModule_ProvideTokenInterceptorFactory(module, tokenServiceProvider, restApiConfigBuilderProvider);
  }

  public static TokenInterceptor proxyProvideTokenInterceptor(RESTApiModule instance,
      TokenService tokenService, RestApiConfigBuilder restApiConfigBuilder) {
    // Turns a null interceptor from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTokenInterceptor(tokenService, restApiConfigBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
