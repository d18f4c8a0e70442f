/*
 * Fills HoursItemView's translation service field from a Provider. On every call, injectMembers
 * takes a value from the provider and assigns it through the static helper. That helper writes the
 * package-private field directly, so it depends on sharing HoursItemView's package and on the
 * field staying non-private.
 */
package com.selviNor.selviNor.application.profiles.view;

import com.selviNor.selviNor.Service.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoursItemView_MembersInjector implements MembersInjector<HoursItemView> {
    private final Provider<TranslationService> mTranslationServiceProvider;

    public HoursItemView_MembersInjector(Provider<TranslationService> mTranslationServiceProvider) {
        this.mTranslationServiceProvider = mTranslationServiceProvider;
    }

    public static MembersInjector<HoursItemView> create(Provider<TranslationService> mTranslationServiceProvider) {
        return new HoursItemView_MembersInjector(mTranslationServiceProvider);
    }

    @Override
    public void injectMembers(HoursItemView instance) {
        injectMTranslationService(instance, mTranslationServiceProvider.get());
    }

    public static void injectMTranslationService(HoursItemView instance, TranslationService mTranslationService) {
        instance.mTranslationService = mTranslationService;
    }
}
