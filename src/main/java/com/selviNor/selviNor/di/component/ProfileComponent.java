/*
 * Declares the injector for the profile screens: detail, list, description, map and review
 * activities, ProfilesFragment, MyProfileFragment and TestListFragment. It takes shared objects
 * from ApplicationComponent and bindings from the activity, profile and event modules under the
 * PerActivity scope, so scoped bindings are cached per component instance.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.application.home.fragment.TestListFragment;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileDescriptionActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileListActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileMapActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileNewReviewActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewDetailsActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewListActivity;
import com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment;
import com.selviNor.selviNor.application.user.fragment.MyProfileFragment;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.EventModule;
import com.selviNor.selviNor.di.module.ProfileModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class,
        ProfileModule.class,
        EventModule.class
        })
public interface ProfileComponent {

    void inject(ProfileActivity profileActivity);

    void inject(ProfileListActivity profileListActivity);

    void inject(ProfileDescriptionActivity profileDescriptionActivity);

    void inject(ProfileReviewListActivity profileReviewListActivity);

    void inject(ProfileNewReviewActivity profileNewReviewActivity);

    void inject(ProfileMapActivity profileMapActivity);

    // Fragments are injected by the same component type as the activities; each fragment makes its
    // own inject call.
    void inject(ProfilesFragment profilesFragment);

    void inject(ProfileReviewDetailsActivity profileReviewDetailsActivity);

    // MyProfileFragment comes from the user package yet is wired here, against profile and event
    // bindings only.
    void inject(MyProfileFragment myProfileFragment);

    // TestListFragment comes from the home package but is injected through this profile component.
    void inject(TestListFragment testListFragment);
}
