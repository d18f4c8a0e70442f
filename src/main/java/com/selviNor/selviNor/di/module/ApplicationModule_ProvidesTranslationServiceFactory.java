/*
 * Supplies a TranslationService by resolving a Context and SharedPreferences from their providers
 * and passing both to ApplicationModule.providesTranslationService. get() goes through the static
 * provideInstance, and the static proxy method performs the call and rejects a null result.
 * Nothing is cached, so each get() builds the arguments and calls the module again.
 */
package com.selviNor.selviNor.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.TranslationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesTranslationServiceFactory implements Factory<TranslationService> {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;
    /**
     * SharedPreferences here can come from ApplicationModule_ProvidesSharedPreferencesFactory,
     * which needs an Application, while the Context comes from a separate binding.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ApplicationModule_ProvidesTranslationServiceFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public TranslationService get() {
        return provideInstance(module, contextProvider, sharedPreferencesProvider);
    }

    public static TranslationService provideInstance(ApplicationModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // Context is resolved first, then SharedPreferences, matching the module method's
        // parameter order.
        return proxyProvidesTranslationService(module, contextProvider.get(), sharedPreferencesProvider.get());
    }

    public static ApplicationModule_ProvidesTranslationServiceFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ApplicationModule_ProvidesTranslationServiceFactory(module, contextProvider, sharedPreferencesProvider);
    }

    public static TranslationService proxyProvidesTranslationService(ApplicationModule instance,
            Context context, SharedPreferences sharedPreferences) {
        // A null TranslationService from the module is turned into a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.providesTranslationService(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
