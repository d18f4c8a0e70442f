/*
 * Supplies SharedPreferences by passing the Application from its provider to
 * ApplicationModule.providesSharedPreferences. get() routes through the static provideInstance and
 * proxy methods, and the proxy throws a NullPointerException when the module returns null.
 */
package com.selviNor.selviNor.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;
    /**
     * Typed on Application rather than Context, so this factory needs an Application binding and
     * cannot use a plain Context.
     */
    private final Provider<Application> applicationProvider;

    public ApplicationModule_ProvidesSharedPreferencesFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideInstance(module, applicationProvider);
    }

    public static SharedPreferences provideInstance(ApplicationModule module, Provider<Application> applicationProvider) {
        // The Application is fetched on every call and the result is not stored, so each get()
        // calls the module method anew.
        return proxyProvidesSharedPreferences(module, applicationProvider.get());
    }

    public static ApplicationModule_ProvidesSharedPreferencesFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
    }

    public static SharedPreferences proxyProvidesSharedPreferences(ApplicationModule instance,
            Application application) {
        // Null from the module is rejected here with a NullPointerException carrying the message.
        return Preconditions.checkNotNull(instance.providesSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
