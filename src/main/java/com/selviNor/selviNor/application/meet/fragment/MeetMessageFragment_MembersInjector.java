/*
 * Puts the presenter into MeetMessageFragment by assigning its presenter field directly, which is
 * why that field cannot be private. injectMembers asks the provider for a presenter each time it
 * is called.
 */
package com.selviNor.selviNor.application.meet.fragment;

import com.selviNor.selviNor.application.meet.presenter.MeetMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetMessageFragment_MembersInjector
    implements MembersInjector<MeetMessageFragment> {
  private final Provider<MeetMessagePresenter> presenterProvider;

  public MeetMessageFragment_MembersInjector(Provider<MeetMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeetMessageFragment> create(
      Provider<MeetMessagePresenter> presenterProvider) {
    return new MeetMessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeetMessageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static form lets a caller set an already obtained presenter without going through a
   * provider.
   */
  public static void injectPresenter(
      MeetMessageFragment instance, MeetMessagePresenter presenter) {
    instance.presenter = presenter;
  }
}
