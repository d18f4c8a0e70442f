/*
 * Sets Tag's translationService from a Provider, asking the provider on each injectMembers call.
 * It writes the field directly, since both classes share a package.
 */
package com.selviNor.selviNor.domain.tag;

import com.selviNor.selviNor.Service.TranslationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tag_MembersInjector implements MembersInjector<Tag> {
	private final Provider<TranslationService> translationServiceProvider;

	public Tag_MembersInjector(Provider<TranslationService> translationServiceProvider) {
		this.translationServiceProvider = translationServiceProvider;
	}

	public static MembersInjector<Tag> create(Provider<TranslationService> translationServiceProvider) {
		return new Tag_MembersInjector(translationServiceProvider);
	}

	@Override
	public void injectMembers(Tag instance) {
		injectTranslationService(instance, translationServiceProvider.get());
	}

	/**
	 * Overwrites any service already set, with no null check.
	 */
	public static void injectTranslationService(Tag instance, TranslationService translationService) {
		instance.translationService = translationService;
	}
}
