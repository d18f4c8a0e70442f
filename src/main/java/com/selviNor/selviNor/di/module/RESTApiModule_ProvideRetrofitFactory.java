/*
 * Supplies the Retrofit instance by resolving five providers (trust builder, Gson converter, token
 * interceptor, token authenticator and config builder) and passing them to
 * RESTApiModule.provideRetrofit. get() forwards the stored fields to provideInstance, which
 * resolves each provider and calls proxyProvideRetrofit to invoke the module and reject a null
 * result. This class keeps no Retrofit of its own; single-instance behaviour comes from the
 * @Singleton scope on the module method, which the component enforces around this factory.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.config.RestApiConfigBuilder;
import com.selviNor.selviNor.provider.CustomTrustOkHttpBuilder;
import com.selviNor.selviNor.provider.TokenAuthenticator;
import com.selviNor.selviNor.provider.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fields are final and assigned once, so the factory holds no mutable state between calls.
 */
public final class RESTApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RESTApiModule module;

  private final Provider<CustomTrustOkHttpBuilder> customTrustOkHttpBuilderProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<RestApiConfigBuilder> restApiConfigBuilderProvider;

  public RESTApiModule_ProvideRetrofitFactory(RESTApiModule module,
      Provider<CustomTrustOkHttpBuilder> customTrustOkHttpBuilderProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    // Providers are kept unresolved so that building the HTTP stack waits until the first get().
    this.module = module;
    this.customTrustOkHttpBuilderProvider = customTrustOkHttpBuilderProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.restApiConfigBuilderProvider = restApiConfigBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // Shares the static construction path with direct provideInstance callers.
    return provideInstance(module, customTrustOkHttpBuilderProvider, gsonConverterFactoryProvider, tokenInterceptorProvider, tokenAuthenticatorProvider, restApiConfigBuilderProvider);
  }

  public static Retrofit provideInstance(RESTApiModule module,
      Provider<CustomTrustOkHttpBuilder> customTrustOkHttpBuilderProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    // Providers are resolved left to right; the trust builder comes first, so a failure opening
    // its resource stops the later providers from being called.
    return proxyProvideRetrofit(module, customTrustOkHttpBuilderProvider.get(), gsonConverterFactoryProvider.get(), tokenInterceptorProvider.get(), tokenAuthenticatorProvider.get(), restApiConfigBuilderProvider.get());
  }

  public static RESTApiModule_ProvideRetrofitFactory create(RESTApiModule module,
      Provider<CustomTrustOkHttpBuilder> customTrustOkHttpBuilderProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    // Plain wrapper around the constructor; it does not check the providers for null.
    return new RESTApiModule_ProvideRetrofitFactory(module, customTrustOkHttpBuilderProvider, gsonConverterFactoryProvider, tokenInterceptorProvider, tokenAuthenticatorProvider, restApiConfigBuilderProvider);
  }

  public static Retrofit proxyProvideRetrofit(RESTApiModule instance,
      CustomTrustOkHttpBuilder customTrustOkHttpBuilder, GsonConverterFactory gsonConverterFactory,
      TokenInterceptor tokenInterceptor, TokenAuthenticator tokenAuthenticator,
      RestApiConfigBuilder restApiConfigBuilder) {
    // Throws a NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideRetrofit(customTrustOkHttpBuilder, gsonConverterFactory, tokenInterceptor, tokenAuthenticator, restApiConfigBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
