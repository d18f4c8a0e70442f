/*
 * Dagger members injector that fills the three @Inject fields of AutoUpdateService from providers.
 * injectMembers asks each provider for a value and hands it to a static setter per field. The
 * fields are package-private, so this class must sit in the same package to write them.
 */
package com.selviNor.selviNor.Service;

import com.selviNor.selviNor.application.common.usecase.SendAutoUpdateUseCase;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoUpdateService_MembersInjector implements MembersInjector<AutoUpdateService> {
  private final Provider<PermissionDetector> permissionDetectorProvider;
  private final Provider<SendAutoUpdateUseCase> sendAutoUpdateUseCaseProvider;
  private final Provider<TokenService> tokenServiceProvider;

  public AutoUpdateService_MembersInjector(Provider<PermissionDetector> permissionDetectorProvider, Provider<SendAutoUpdateUseCase> sendAutoUpdateUseCaseProvider, Provider<TokenService> tokenServiceProvider) {  
    this.permissionDetectorProvider = permissionDetectorProvider;
    this.sendAutoUpdateUseCaseProvider = sendAutoUpdateUseCaseProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  /**
   * Factory used in place of the constructor; each call builds a new injector over the given
   * providers.
   */
  public static MembersInjector<AutoUpdateService> create(Provider<PermissionDetector> permissionDetectorProvider, Provider<SendAutoUpdateUseCase> sendAutoUpdateUseCaseProvider, Provider<TokenService> tokenServiceProvider) {  
      return new AutoUpdateService_MembersInjector(permissionDetectorProvider, sendAutoUpdateUseCaseProvider, tokenServiceProvider);
  }

  @Override
  public void injectMembers(AutoUpdateService instance) {  
    injectPermissionDetector(instance, permissionDetectorProvider.get());
    injectSendAutoUpdateUseCase(instance, sendAutoUpdateUseCaseProvider.get());
    injectTokenService(instance, tokenServiceProvider.get());
  }

  /**
   * Can also be called directly with an already resolved value, without going through a provider.
   */
  public static void injectPermissionDetector(AutoUpdateService instance, PermissionDetector permissionDetector) {  
    instance.permissionDetector = permissionDetector;
  }

  public static void injectSendAutoUpdateUseCase(AutoUpdateService instance, SendAutoUpdateUseCase sendAutoUpdateUseCase) {  
    instance.sendAutoUpdateUseCase = sendAutoUpdateUseCase;
  }

  public static void injectTokenService(AutoUpdateService instance, TokenService tokenService) {  
    instance.tokenService = tokenService;
  }
}
