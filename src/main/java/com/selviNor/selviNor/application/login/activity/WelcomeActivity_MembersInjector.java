/*
 * Fills WelcomeActivity's five injected fields from providers passed in at construction. Each
 * injectMembers call takes one value per provider and sets the two BaseActivity fields through
 * BaseActivity_MembersInjector first. It then sets the presenter, the token service and the
 * translation service through its static setters. Those setters assign the activity's
 * package-private fields directly, which requires this class to share the activity's package.
 * WelcomeActivity.onCreate relies on all of this being done before it calls setView on the
 * presenter.
 */
package com.selviNor.selviNor.application.login.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.TranslationService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.login.presenter.WelcomePresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {

    /**
     * Each provider is asked once per injectMembers call, so scoping on its binding decides
     * whether instances are shared.
     */
    private final Provider<PermissionDetector> mPermDetectorProvider;

    private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

    private final Provider<WelcomePresenter> mWelcomePresenterProvider;

    private final Provider<TokenService> mTokenServiceProvider;

    private final Provider<TranslationService> mTranslationServiceProvider;

    public WelcomeActivity_MembersInjector(
            Provider<PermissionDetector> mPermDetectorProvider,
            Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
            Provider<WelcomePresenter> mWelcomePresenterProvider,
            Provider<TokenService> mTokenServiceProvider,
            Provider<TranslationService> mTranslationServiceProvider) {
        this.mPermDetectorProvider = mPermDetectorProvider;
        this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
        this.mWelcomePresenterProvider = mWelcomePresenterProvider;
        this.mTokenServiceProvider = mTokenServiceProvider;
        this.mTranslationServiceProvider = mTranslationServiceProvider;
    }

    /**
     * Equivalent to the constructor; arguments must come in this order: permission detector,
     * analytics, presenter, token service, translation service.
     */
    public static MembersInjector<WelcomeActivity> create(
            Provider<PermissionDetector> mPermDetectorProvider,
            Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
            Provider<WelcomePresenter> mWelcomePresenterProvider,
            Provider<TokenService> mTokenServiceProvider,
            Provider<TranslationService> mTranslationServiceProvider) {
        return new WelcomeActivity_MembersInjector(
                mPermDetectorProvider,
                googleAnalyticsServiceProvider,
                mWelcomePresenterProvider,
                mTokenServiceProvider,
                mTranslationServiceProvider);
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        // Superclass fields come first, then this activity's own fields in presenter, token,
        // translation order.
        BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
        BaseActivity_MembersInjector.injectGoogleAnalyticsService(
                instance, googleAnalyticsServiceProvider.get());
        injectMWelcomePresenter(instance, mWelcomePresenterProvider.get());
        injectMTokenService(instance, mTokenServiceProvider.get());
        injectMTranslationService(instance, mTranslationServiceProvider.get());
    }

    /**
     * Static so a single field can be set on its own; it assigns whatever it is given, including
     * null.
     */
    public static void injectMWelcomePresenter(
            WelcomeActivity instance, WelcomePresenter mWelcomePresenter) {
        instance.mWelcomePresenter = mWelcomePresenter;
    }

    public static void injectMTokenService(
            WelcomeActivity instance, TokenService mTokenService) {
        instance.mTokenService = mTokenService;
    }

    /**
     * Same pattern as the other setters: a direct write to the package-private field.
     */
    public static void injectMTranslationService(
            WelcomeActivity instance, TranslationService mTranslationService) {
        instance.mTranslationService = mTranslationService;
    }
}
