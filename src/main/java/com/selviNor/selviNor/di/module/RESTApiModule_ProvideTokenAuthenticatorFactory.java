/*
 * Supplies TokenAuthenticator by resolving the token service and config builder providers and
 * passing both to RESTApiModule.provideTokenAuthenticator. get() delegates to provideInstance,
 * which resolves them and calls proxyProvideTokenAuthenticator to invoke the module and reject
 * null. Nothing is cached here; single-instance behaviour comes from the @Singleton scope on the
 * module method.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.config.RestApiConfigBuilder;
import com.selviNor.selviNor.provider.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Final fields set once in the constructor make the factory reusable across calls.
 */
public final class RESTApiModule_ProvideTokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
  private final RESTApiModule module;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<RestApiConfigBuilder> restApiConfigBuilderProvider;

  public RESTApiModule_ProvideTokenAuthenticatorFactory(RESTApiModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
    this.restApiConfigBuilderProvider = restApiConfigBuilderProvider;
  }

  @Override
  public TokenAuthenticator get() {
    return provideInstance(module, tokenServiceProvider, restApiConfigBuilderProvider);
  }

  public static TokenAuthenticator provideInstance(RESTApiModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    // The token service is resolved before the config builder; an exception from the first skips
    // the second.
    return proxyProvideTokenAuthenticator(module, tokenServiceProvider.get(), restApiConfigBuilderProvider.get());
  }

  public static RESTApiModule_ProvideTokenAuthenticatorFactory create(RESTApiModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    // Constructor wrapper with no validation of its arguments.
    return new RESTApiModule_ProvideTokenAuthenticatorFactory(module, tokenServiceProvider, restApiConfigBuilderProvider);
  }

  public static TokenAuthenticator proxyProvideTokenAuthenticator(RESTApiModule instance,
      TokenService tokenService, RestApiConfigBuilder restApiConfigBuilder) {
    // A null authenticator from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTokenAuthenticator(tokenService, restApiConfigBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
