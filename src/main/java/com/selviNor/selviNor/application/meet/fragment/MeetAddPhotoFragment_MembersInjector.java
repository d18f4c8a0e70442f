/*
 * Dagger's MembersInjector for MeetAddPhotoFragment keeps one Provider for each @Inject field.
 * injectMembers takes a presenter and a TokenService from them and writes both straight into the
 * fragment's package-visible fields. The static inject methods set a single field without needing
 * an injector instance.
 */
package com.selviNor.selviNor.application.meet.fragment;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.meet.presenter.MeetAddPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetAddPhotoFragment_MembersInjector implements MembersInjector<MeetAddPhotoFragment> {
  private final Provider<MeetAddPhotoPresenter> presenterProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public MeetAddPhotoFragment_MembersInjector(
      Provider<MeetAddPhotoPresenter> presenterProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<MeetAddPhotoFragment> create(
      Provider<MeetAddPhotoPresenter> presenterProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new MeetAddPhotoFragment_MembersInjector(presenterProvider, tokenServiceProvider);
  }

  /**
   * Each call asks the providers again, so whether the fragment gets a shared or a new object
   * depends on each provider's scope.
   */
  @Override
  public void injectMembers(MeetAddPhotoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectTokenService(instance, tokenServiceProvider.get());
  }

  public static void injectPresenter(
      MeetAddPhotoFragment instance, MeetAddPhotoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTokenService(MeetAddPhotoFragment instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
