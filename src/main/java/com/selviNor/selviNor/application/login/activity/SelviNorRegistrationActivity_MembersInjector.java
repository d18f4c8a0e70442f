/*
 * Fills the registration activity's injected fields from five providers. create and the
 * constructor only store the providers. injectMembers first sets the two fields declared on
 * BaseActivity through BaseActivity_MembersInjector, then the three declared on the activity
 * itself, calling get() on each provider once per injection. The static inject methods assign
 * single fields directly, which works because those fields have package access and this class
 * shares their package.
 */
package com.selviNor.selviNor.application.login.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.login.usecase.LoginSelvinorUseCase;
import com.selviNor.selviNor.application.login.usecase.SelviNorRegisterUseCase;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelviNorRegistrationActivity_MembersInjector implements MembersInjector<SelviNorRegistrationActivity> {
  /**
   * Supplies BaseActivity's permission detector; the registration activity's own code does not
   * read it.
   */
  private final Provider<PermissionDetector> mPermDetectorProvider;

  private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

  private final Provider<SelviNorRegisterUseCase> selvinorRegisterUseCaseProvider;

  private final Provider<LoginSelvinorUseCase> loginSelvinorUseCaseProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public SelviNorRegistrationActivity_MembersInjector(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<SelviNorRegisterUseCase> selvinorRegisterUseCaseProvider,
      Provider<LoginSelvinorUseCase> loginSelvinorUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.mPermDetectorProvider = mPermDetectorProvider;
    this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;
    this.selvinorRegisterUseCaseProvider = selvinorRegisterUseCaseProvider;
    this.loginSelvinorUseCaseProvider = loginSelvinorUseCaseProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the MembersInjector
   * interface type.
   */
  public static MembersInjector<SelviNorRegistrationActivity> create(
      Provider<PermissionDetector> mPermDetectorProvider,
      Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider,
      Provider<SelviNorRegisterUseCase> selvinorRegisterUseCaseProvider,
      Provider<LoginSelvinorUseCase> loginSelvinorUseCaseProvider, 
      Provider<TokenService> tokenServiceProvider) {
    return new SelviNorRegistrationActivity_MembersInjector(mPermDetectorProvider, googleAnalyticsServiceProvider, selvinorRegisterUseCaseProvider, loginSelvinorUseCaseProvider, tokenServiceProvider);
  }

  @Override
  public void injectMembers(SelviNorRegistrationActivity instance) {
    // Superclass fields are injected before the subclass ones, so BaseActivity's dependencies are
    // in place when the activity's fields are set.
    BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, googleAnalyticsServiceProvider.get());
    injectSelvinorRegisterUseCase(instance, selvinorRegisterUseCaseProvider.get());
    injectLoginSelvinorUseCase(instance, loginSelvinorUseCaseProvider.get());
    injectTokenService(instance, tokenServiceProvider.get());
  }

  /**
   * Static so a single field can be set on an existing instance without building the whole
   * injector.
   */
  public static void injectSelvinorRegisterUseCase(
      SelviNorRegistrationActivity instance,
      SelviNorRegisterUseCase selvinorRegisterUseCase) {
    instance.selvinorRegisterUseCase = selvinorRegisterUseCase;
  }

  public static void injectLoginSelvinorUseCase(
      SelviNorRegistrationActivity instance,
      LoginSelvinorUseCase loginSelvinorUseCase) {
    instance.loginSelvinorUseCase = loginSelvinorUseCase;
  }

  public static void injectTokenService(
      SelviNorRegistrationActivity instance,
      TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
