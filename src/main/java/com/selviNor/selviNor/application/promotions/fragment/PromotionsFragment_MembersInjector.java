/*
 * Gives PromotionsFragment its PromotionsPresenter for Dagger. create wraps a provider, and
 * injectMembers asks that provider for a presenter on each call and writes it into the fragment's
 * package-visible field through injectPromotionPresenter.
 */
package com.selviNor.selviNor.application.promotions.fragment;

import com.selviNor.selviNor.application.promotions.presenter.PromotionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsFragment_MembersInjector implements MembersInjector<PromotionsFragment> {
    private final Provider<PromotionsPresenter> promotionPresenterProvider;

    public PromotionsFragment_MembersInjector(Provider<PromotionsPresenter> promotionPresenterProvider) {
        this.promotionPresenterProvider = promotionPresenterProvider;
    }

    public static MembersInjector<PromotionsFragment> create(Provider<PromotionsPresenter> promotionPresenterProvider) {
        return new PromotionsFragment_MembersInjector(promotionPresenterProvider);
    }

    @Override
    public void injectMembers(PromotionsFragment instance) {
        // A new provider lookup on each call; whether the same presenter comes back depends on the
        // provider.
        injectPromotionPresenter(instance, promotionPresenterProvider.get());
    }

    public static void injectPromotionPresenter(PromotionsFragment instance, PromotionsPresenter promotionPresenter) {
        instance.promotionPresenter = promotionPresenter;
    }
}
