/*
 * Supplies a UserPrefService by passing SharedPreferences from its provider to the module method
 * providesUserPrefUtil. get() routes through the static provideInstance and proxy methods, and the
 * proxy throws when the module returns null.
 */
package com.selviNor.selviNor.di.module;

import android.content.SharedPreferences;

import com.selviNor.selviNor.utils.UserPrefService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserPrefUtilFactory implements Factory<UserPrefService> {
    private final ApplicationModule module;
    /**
     * The only dependency; whatever SharedPreferences binding the graph has is read on every
     * get().
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ApplicationModule_ProvidesUserPrefUtilFactory(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public UserPrefService get() {
        return provideInstance(module, sharedPreferencesProvider);
    }

    public static UserPrefService provideInstance(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        // The module method is named providesUserPrefUtil yet returns UserPrefService.
        return proxyProvidesUserPrefUtil(module, sharedPreferencesProvider.get());
    }

    public static ApplicationModule_ProvidesUserPrefUtilFactory create(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ApplicationModule_ProvidesUserPrefUtilFactory(module, sharedPreferencesProvider);
    }

    public static UserPrefService proxyProvidesUserPrefUtil(ApplicationModule instance,
            SharedPreferences sharedPreferences) {
        // Throws a NullPointerException carrying this message if the module method returns null.
        return Preconditions.checkNotNull(instance.providesUserPrefUtil(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
