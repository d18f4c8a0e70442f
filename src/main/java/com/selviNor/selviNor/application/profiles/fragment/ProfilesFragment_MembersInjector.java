/*
 * Sets the profilePresenter field of a ProfilesFragment for Dagger. injectMembers asks the held
 * Provider for a presenter and assigns it through the static injectProfilePresenter, which callers
 * may also use directly with a presenter of their own.
 */
package com.selviNor.selviNor.application.profiles.fragment;

import com.selviNor.selviNor.application.profiles.presenter.ProfilesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilesFragment_MembersInjector implements MembersInjector<ProfilesFragment> {
  private final Provider<ProfilesPresenter> profilePresenterProvider;

  public ProfilesFragment_MembersInjector(Provider<ProfilesPresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfilesFragment> create(
      Provider<ProfilesPresenter> profilePresenterProvider) {
    return new ProfilesFragment_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfilesFragment instance) {
    // get is called again on each injection; whether this returns a shared presenter depends on
    // the binding's scope.
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(
      ProfilesFragment instance, ProfilesPresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}
