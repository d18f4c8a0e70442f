/*
 * Builds the REST stack for the app: an OkHttpClient carrying a token interceptor and
 * authenticator, a Retrofit instance over it with Gson conversion and a base URL from
 * RestApiConfigBuilder, and the IRestClient created from that Retrofit. The interceptor and
 * authenticator both need the IRestClient, which itself depends on Retrofit and so on them, so
 * providesAuthenticateService hands them the client through setters after it is made. The four
 * @Singleton methods yield one instance per component, while the Gson converter, config builder
 * and trust builder are built anew on each request.
 */
package com.selviNor.selviNor.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.config.Parameters;
import com.selviNor.selviNor.config.RestApiConfigBuilder;
import com.selviNor.selviNor.provider.CustomTrustOkHttpBuilder;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.TokenAuthenticator;
import com.selviNor.selviNor.provider.TokenInterceptor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RESTApiModule {

    /**
     * Set from the Application passed in, and used only to open the raw certificate resource.
     */
    private Context context;

    public RESTApiModule(Application application) {
        context = application;
    }

    @Provides @Singleton
    IRestClient providesAuthenticateService(Retrofit retrofit, TokenInterceptor tokenInterceptor, TokenAuthenticator tokenAuthenticator) {
        // The client interface is made from Retrofit, which already holds the interceptor and
        // authenticator, so they cannot take the client in their constructors.
        IRestClient restClient = retrofit.create(IRestClient.class);

        // Because both are @Singleton, these are the same instances attached to the OkHttpClient
        // in provideRetrofit, so the setters reach the objects that handle live requests.
        tokenInterceptor.setRestClient(restClient);
        tokenAuthenticator.setRestClient(restClient);

        return restClient;
    }

    @Provides @Singleton
    Retrofit provideRetrofit(CustomTrustOkHttpBuilder customTrustOkHttpBuilder, GsonConverterFactory gsonConverterFactory, TokenInterceptor tokenInterceptor, TokenAuthenticator tokenAuthenticator, RestApiConfigBuilder restApiConfigBuilder) {
        // OkHttp runs the interceptor on each request and calls the authenticator only when a
        // response asks for authentication, such as a 401.
        OkHttpClient client = customTrustOkHttpBuilder.getBuilder()
                .addInterceptor(tokenInterceptor)
                .authenticator(tokenAuthenticator)
                .build();

        // Retrofit rejects a base URL that does not end in a slash, so getUrl() must return one
        // that does.
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .client(client)
                .baseUrl(restApiConfigBuilder.getUrl())
                .build();
    }

    @Provides @Singleton
    TokenInterceptor provideTokenInterceptor(TokenService tokenService, RestApiConfigBuilder restApiConfigBuilder) {
        // Only the client id is passed; the authenticator below also gets the client secret.
        return new TokenInterceptor(tokenService, restApiConfigBuilder.getClientId());
    }

    @Provides @Singleton
    TokenAuthenticator provideTokenAuthenticator(TokenService tokenService, RestApiConfigBuilder restApiConfigBuilder) {
        return new TokenAuthenticator(tokenService, restApiConfigBuilder.getClientId(), restApiConfigBuilder.getClientSecret());
    }

    @Provides GsonConverterFactory buildGsonConverter() {
        // Default Gson with no custom adapters.
        Gson gson = new GsonBuilder().create();
        return GsonConverterFactory.create(gson);
    }

    @Provides RestApiConfigBuilder restApiConfigBuilder() {
        // Unscoped, so each injection point receives its own builder made from Parameters.version.
        return new RestApiConfigBuilder(Parameters.version);
    }

    @Provides
    public CustomTrustOkHttpBuilder customTrustOkHttpBuilder() {
        // Unscoped, so every call opens a new stream on the raw resource and passes it to the
        // builder.
        return new CustomTrustOkHttpBuilder(context.getResources().openRawResource(R.raw.selvinor_pl_chain));
    }
}
