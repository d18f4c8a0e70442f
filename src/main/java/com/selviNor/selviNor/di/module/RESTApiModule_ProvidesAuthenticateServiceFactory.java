/*
 * Supplies the IRestClient by resolving the Retrofit, token interceptor and token authenticator
 * providers and calling RESTApiModule.providesAuthenticateService, which creates the client and
 * installs it in both token objects. get() delegates to provideInstance, which resolves the
 * providers and calls proxyProvidesAuthenticateService to invoke the module and reject null.
 * Nothing is cached here; reuse comes from the module method's @Singleton scope.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.TokenAuthenticator;
import com.selviNor.selviNor.provider.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Final fields assigned once; the factory holds no other state.
 */
public final class RESTApiModule_ProvidesAuthenticateServiceFactory implements Factory<IRestClient> {
  private final RESTApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  public RESTApiModule_ProvidesAuthenticateServiceFactory(RESTApiModule module,
      Provider<Retrofit> retrofitProvider, Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public IRestClient get() {
    return provideInstance(module, retrofitProvider, tokenInterceptorProvider, tokenAuthenticatorProvider);
  }

  public static IRestClient provideInstance(RESTApiModule module, Provider<Retrofit> retrofitProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    // Retrofit is resolved first, which builds the OkHttpClient with the interceptor and
    // authenticator before they are passed here for their client setters.
    return proxyProvidesAuthenticateService(module, retrofitProvider.get(), tokenInterceptorProvider.get(), tokenAuthenticatorProvider.get());
  }

  public static RESTApiModule_ProvidesAuthenticateServiceFactory create(RESTApiModule module,
      Provider<Retrofit> retrofitProvider, Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    // Constructor wrapper with no validation.
    return new RESTApiModule_ProvidesAuthenticateServiceFactory(module, retrofitProvider, tokenInterceptorProvider, tokenAuthenticatorProvider);
  }

  public static IRestClient proxyProvidesAuthenticateService(RESTApiModule instance,
      Retrofit retrofit, TokenInterceptor tokenInterceptor, TokenAuthenticator tokenAuthenticator) {
    // A null client from the module raises a NullPointerException with this message, so the token
    // objects' setters only run on a path that returns a real client.
    return Preconditions.checkNotNull(instance.providesAuthenticateService(retrofit, tokenInterceptor, tokenAuthenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
