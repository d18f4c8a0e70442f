/*
 * Builds a UserMatchService on request from a TokenService, SharedPreferences and a
 * LoadUserMatchesUseCase by calling MeetModule.userMatchService. get() passes the stored module
 * and providers to the static provideInstance, which resolves each provider and calls the static
 * proxy method. The proxy method rejects a null result. No instance is kept, so each get() asks
 * the providers and the module method again.
 */
package com.selviNor.selviNor.di.module;

import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.UserMatchService;
import com.selviNor.selviNor.application.meet.usecase.LoadUserMatchesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_UserMatchServiceFactory implements Factory<UserMatchService> {
  private final MeetModule module;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The matches use case comes through its own provider, so this service depends on however that
   * use case is bound elsewhere in the graph.
   */
  private final Provider<LoadUserMatchesUseCase> loadUserMatchesUseCaseProvider;

  public MeetModule_UserMatchServiceFactory(MeetModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LoadUserMatchesUseCase> loadUserMatchesUseCaseProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loadUserMatchesUseCaseProvider = loadUserMatchesUseCaseProvider;
  }

  @Override
  public UserMatchService get() {
    // Forwards to the static builder, so this instance path and the static path produce results
    // the same way.
    return provideInstance(module, tokenServiceProvider, sharedPreferencesProvider, loadUserMatchesUseCaseProvider);
  }

  public static UserMatchService provideInstance(MeetModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LoadUserMatchesUseCase> loadUserMatchesUseCaseProvider) {
    // Each provider is resolved once per call, in the order token service, shared preferences,
    // matches use case, which is also the module method's parameter order.
    return proxyUserMatchService(module, tokenServiceProvider.get(), sharedPreferencesProvider.get(), loadUserMatchesUseCaseProvider.get());
  }

  public static MeetModule_UserMatchServiceFactory create(MeetModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LoadUserMatchesUseCase> loadUserMatchesUseCaseProvider) {
    // Static equivalent of the constructor. It stores the four arguments and performs no lookups.
    return new MeetModule_UserMatchServiceFactory(module, tokenServiceProvider, sharedPreferencesProvider, loadUserMatchesUseCaseProvider);
  }

  public static UserMatchService proxyUserMatchService(MeetModule instance,
      TokenService tokenService, SharedPreferences sharedPreferences,
      LoadUserMatchesUseCase loadUserMatchesUseCase) {
    // The module method is named userMatchService, without the provide prefix the other factories
    // call. A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.userMatchService(tokenService, sharedPreferences, loadUserMatchesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
