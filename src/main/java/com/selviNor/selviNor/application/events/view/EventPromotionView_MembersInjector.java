/*
 * Dagger members injector for EventPromotionView. It keeps one provider per dependency. On
 * injectMembers it pulls a value from each provider and writes it straight into the view's
 * tokenService and restApiConfigBuilder fields, which is why those fields cannot be private.
 */
package com.selviNor.selviNor.application.events.view;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.config.RestApiConfigBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventPromotionView_MembersInjector implements MembersInjector<EventPromotionView> {
  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<RestApiConfigBuilder> restApiConfigBuilderProvider;

  public EventPromotionView_MembersInjector(Provider<TokenService> tokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
    this.restApiConfigBuilderProvider = restApiConfigBuilderProvider;
  }

  public static MembersInjector<EventPromotionView> create(
      Provider<TokenService> tokenServiceProvider,
      Provider<RestApiConfigBuilder> restApiConfigBuilderProvider) {
    return new EventPromotionView_MembersInjector(tokenServiceProvider, restApiConfigBuilderProvider);
  }

  /**
   * Each dependency is fetched when injection runs, not when the injector is built, so the
   * provider's scoping decides whether the view gets a shared or a new instance. The token service
   * is set before the config builder.
   */
  @Override
  public void injectMembers(EventPromotionView instance) {
    injectTokenService(instance, tokenServiceProvider.get());
    injectRestApiConfigBuilder(instance, restApiConfigBuilderProvider.get());
  }

  public static void injectTokenService(EventPromotionView instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }

  public static void injectRestApiConfigBuilder(EventPromotionView instance,
      RestApiConfigBuilder restApiConfigBuilder) {
    instance.restApiConfigBuilder = restApiConfigBuilder;
  }
}
