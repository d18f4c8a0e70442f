/*
 * Sets NotificationFragment's presenter field from a provider, fetching one presenter per
 * injectMembers call. injectPresenter writes the field directly and can be used without an
 * instance of this class.
 */
package com.selviNor.selviNor.application.home.fragment;

import com.selviNor.selviNor.application.home.presenter.NotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector
    implements MembersInjector<NotificationFragment> {
  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationFragment_MembersInjector(Provider<NotificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<NotificationPresenter> presenterProvider) {
    return new NotificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      NotificationFragment instance, NotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
