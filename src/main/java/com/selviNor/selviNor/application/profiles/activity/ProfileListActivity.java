/*
 * Shows the list of profiles picked by one ProfileExtra. onCreate reads the extra from the launch
 * bundle, builds the Dagger graph to fill presenter, passes the extra to it, titles the toolbar
 * from it and puts a ProfilesFragment that shares the presenter into the container. The toolbar's
 * up arrow acts as a back press.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.profiles.ProfileExtra;
import com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment;
import com.selviNor.selviNor.application.profiles.presenter.ProfileListPresenter;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;

import javax.inject.Inject;

/**
 * A user's favourite places: ProfilesFragment driven by ProfileListPresenter, which loads the list
 * named by the "profileExtra" in the "bundle" extra.
 */
public class ProfileListActivity extends BaseActivity {

    @Inject
    ProfileListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_profile_list_activity);
        // The extra sits in a nested Bundle stored under "bundle", not directly in the intent's
        // extras. A launch without that bundle, or without the key, stops in the RuntimeException
        // below.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null || !bundle.containsKey("profileExtra")) {
            throw new RuntimeException("You did not pass profileExtra to activity");
        }
        ProfileExtra profileExtra = bundle.getParcelable("profileExtra");

        DaggerProfileComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // This must follow inject, because presenter is null until the component fills the @Inject
        // field.
        presenter.setProfileExtra(profileExtra);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The title comes from the same extra that selects the list.
        getSupportActionBar().setTitle(profileExtra.getTitle());

        // The fragment keeps this presenter instead of injecting its own, and loads on resume as
        // the only page shown.
        ProfilesFragment profilesFragment = new ProfilesFragment();
        profilesFragment.setPresenter(presenter);
        profilesFragment.setFragmentVisible(true);
        // replace removes whatever the container already holds, so after the activity is recreated
        // the new fragment, which has this presenter, is the one shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, profilesFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above is handled as a back press, and returning true stops the
        // event here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
