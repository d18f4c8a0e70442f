/*
 * Produces a TagStorage from an IRestClient and a UserPrefService, both taken from providers and
 * handed to ApplicationModule.providesTagStorage. get() calls the static provideInstance, which
 * resolves the two providers, and the static proxy calls the module and rejects a null result.
 * UserPrefService itself comes from SharedPreferences through
 * ApplicationModule_ProvidesUserPrefUtilFactory.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.UserPrefService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesTagStorageFactory implements Factory<TagStorage> {
    private final ApplicationModule module;
    private final Provider<IRestClient> restClientProvider;
    /**
     * Named userPrefUtilProvider but typed Provider<UserPrefService>; the proxy parameter for the
     * same value is named userPrefService.
     */
    private final Provider<UserPrefService> userPrefUtilProvider;

    public ApplicationModule_ProvidesTagStorageFactory(ApplicationModule module, Provider<IRestClient> restClientProvider, Provider<UserPrefService> userPrefUtilProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
        this.userPrefUtilProvider = userPrefUtilProvider;
    }

    @Override
    public TagStorage get() {
        return provideInstance(module, restClientProvider, userPrefUtilProvider);
    }

    public static TagStorage provideInstance(ApplicationModule module, Provider<IRestClient> restClientProvider, Provider<UserPrefService> userPrefUtilProvider) {
        // The rest client is resolved before the user preference service; a failure in the first
        // stops the second from being asked.
        return proxyProvidesTagStorage(module, restClientProvider.get(), userPrefUtilProvider.get());
    }

    public static ApplicationModule_ProvidesTagStorageFactory create(ApplicationModule module, Provider<IRestClient> restClientProvider, Provider<UserPrefService> userPrefUtilProvider) {
        return new ApplicationModule_ProvidesTagStorageFactory(module, restClientProvider, userPrefUtilProvider);
    }

    public static TagStorage proxyProvidesTagStorage(ApplicationModule instance, IRestClient restClient,
            UserPrefService userPrefService) {
        // Throws a NullPointerException with this message if providesTagStorage returns null.
        return Preconditions.checkNotNull(instance.providesTagStorage(restClient, userPrefService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
