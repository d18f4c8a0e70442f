/*
 * Fills a MyProfileFragment from two providers. profilePresenter, declared on ProfilesFragment, is
 * set through ProfilesFragment_MembersInjector, and then the fragment's own presenter is set. The
 * injected profilePresenter is overwritten in MyProfileFragment.onCreateView with presenter right
 * after injection.
 */
package com.selviNor.selviNor.application.user.fragment;

import com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment_MembersInjector;
import com.selviNor.selviNor.application.profiles.presenter.ProfileListPresenter;
import com.selviNor.selviNor.application.profiles.presenter.ProfilesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final Provider<ProfilesPresenter> profilePresenterProvider;

  private final Provider<ProfileListPresenter> presenterProvider;

  public MyProfileFragment_MembersInjector(Provider<ProfilesPresenter> profilePresenterProvider, Provider<ProfileListPresenter> presenterProvider) {  
    this.profilePresenterProvider = profilePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyProfileFragment> create(Provider<ProfilesPresenter> profilePresenterProvider, Provider<ProfileListPresenter> presenterProvider) {  
      return new MyProfileFragment_MembersInjector(profilePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {  
    // Superclass field first, matching the order used by the other injectors here.
    ProfilesFragment_MembersInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so MyProfileFragment.presenter must not become private.
   */
  public static void injectPresenter(MyProfileFragment instance, ProfileListPresenter presenter) {  
    instance.presenter = presenter;
  }
}
