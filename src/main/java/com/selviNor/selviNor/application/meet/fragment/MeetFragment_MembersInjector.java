/*
 * Fills the four injected fields of a MeetFragment from four Providers. injectMembers asks each
 * provider for a value on every call and writes it straight into the fragment's package-private
 * field, so those fields must not be private. The static inject methods set one field each, and
 * create is a plain factory over the constructor.
 */
package com.selviNor.selviNor.application.meet.fragment;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.UserMatchService;
import com.selviNor.selviNor.application.meet.presenter.MeetPresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetFragment_MembersInjector implements MembersInjector<MeetFragment> {
  /**
   * Each provider decides whether get returns a shared or a fresh instance; this class only
   * forwards the value.
   */
  private final Provider<MeetPresenter> meetPresenterProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<PermissionDetector> permissionDetectorProvider;

  private final Provider<UserMatchService> userMatchServiceProvider;

  public MeetFragment_MembersInjector(
      Provider<MeetPresenter> meetPresenterProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<PermissionDetector> permissionDetectorProvider,
      Provider<UserMatchService> userMatchServiceProvider) {
    this.meetPresenterProvider = meetPresenterProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.permissionDetectorProvider = permissionDetectorProvider;
    this.userMatchServiceProvider = userMatchServiceProvider;
  }

  public static MembersInjector<MeetFragment> create(
      Provider<MeetPresenter> meetPresenterProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<PermissionDetector> permissionDetectorProvider,
      Provider<UserMatchService> userMatchServiceProvider) {
    return new MeetFragment_MembersInjector(
        meetPresenterProvider,
        tokenServiceProvider,
        permissionDetectorProvider,
        userMatchServiceProvider);
  }

  @Override
  public void injectMembers(MeetFragment instance) {
    // Fields are set in declaration order, so a provider that throws leaves the later fields
    // unset.
    injectMeetPresenter(instance, meetPresenterProvider.get());
    injectTokenService(instance, tokenServiceProvider.get());
    injectPermissionDetector(instance, permissionDetectorProvider.get());
    injectUserMatchService(instance, userMatchServiceProvider.get());
  }

  public static void injectMeetPresenter(
      MeetFragment instance, MeetPresenter meetPresenter) {
    // Direct field write with no null check, so a null from the provider is stored as is.
    instance.meetPresenter = meetPresenter;
  }

  public static void injectTokenService(
      MeetFragment instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }

  public static void injectPermissionDetector(
      MeetFragment instance, PermissionDetector permissionDetector) {
    instance.permissionDetector = permissionDetector;
  }

  public static void injectUserMatchService(
      MeetFragment instance, UserMatchService userMatchService) {
    instance.userMatchService = userMatchService;
  }
}
