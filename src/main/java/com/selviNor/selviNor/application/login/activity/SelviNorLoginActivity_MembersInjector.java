/*
 * Fills SelviNorLoginActivity's injected fields from four providers passed in at construction.
 * Each injectMembers call takes one value from each provider. It delegates the two fields declared
 * on BaseActivity to BaseActivity_MembersInjector, then sets the use case and token service
 * through its own static setters. Those setters write the activity's package-private fields
 * directly, which requires this class to be in the activity's package.
 */
package com.selviNor.selviNor.application.login.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.login.usecase.LoginSelvinorUseCase;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SelviNorLoginActivity's injected fields: BaseActivity's first, then the use case and the
 * token service.
 */
public final class SelviNorLoginActivity_MembersInjector implements MembersInjector<SelviNorLoginActivity> {

    /**
     * Each provider is asked once per injectMembers call; whether get returns a shared or fresh
     * object depends on how the provider was bound.
     */
    private final Provider<PermissionDetector> mPermDetectorProvider;

    private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

    private final Provider<LoginSelvinorUseCase> loginSelvinorUseCaseProvider;

    private final Provider<TokenService> tokenServiceProvider;

    public SelviNorLoginActivity_MembersInjector(
            Provider<PermissionDetector> mPermDetectorProvider,
            Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
            Provider<LoginSelvinorUseCase> loginSelvinorUseCaseProvider,
            Provider<TokenService> tokenServiceProvider) {
        this.mPermDetectorProvider = mPermDetectorProvider;
        this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
        this.loginSelvinorUseCaseProvider = loginSelvinorUseCaseProvider;
        this.tokenServiceProvider = tokenServiceProvider;
    }

    /**
     * Same as the constructor; callers must pass providers in this order: permission detector,
     * analytics, use case, token service.
     */
    public static MembersInjector<SelviNorLoginActivity> create(
            Provider<PermissionDetector> mPermDetectorProvider,
            Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
            Provider<LoginSelvinorUseCase> loginSelvinorUseCaseProvider,
            Provider<TokenService> tokenServiceProvider) {
        return new SelviNorLoginActivity_MembersInjector(
                mPermDetectorProvider,
                googleAnalyticsServiceProvider,
                loginSelvinorUseCaseProvider,
                tokenServiceProvider);
    }

    @Override
    public void injectMembers(SelviNorLoginActivity instance) {
        // Superclass fields are set before the subclass's own fields.
        BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
        BaseActivity_MembersInjector.injectGoogleAnalyticsService(
                instance, googleAnalyticsServiceProvider.get());
        injectLoginSelvinorUseCase(instance, loginSelvinorUseCaseProvider.get());
        injectTokenService(instance, tokenServiceProvider.get());
    }

    /**
     * Static so a single field can be set without building the whole injector; the value is
     * assigned as given, with no null check.
     */
    public static void injectLoginSelvinorUseCase(
            SelviNorLoginActivity instance, LoginSelvinorUseCase loginSelvinorUseCase) {
        instance.loginSelvinorUseCase = loginSelvinorUseCase;
    }

    public static void injectTokenService(
            SelviNorLoginActivity instance, TokenService tokenService) {
        instance.tokenService = tokenService;
    }
}
