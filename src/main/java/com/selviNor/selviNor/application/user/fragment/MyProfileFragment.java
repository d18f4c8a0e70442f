/*
 * Shows the LOGGED_USER_FAV_PROFILE list on top of ProfilesFragment's list screen, with its own
 * ProfileListPresenter, empty-list message and title. It also reports the presenter's filter
 * parameter count through IFilterFragment.
 */
package com.selviNor.selviNor.application.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.IFilterFragment;
import com.selviNor.selviNor.application.profiles.ProfileExtra;
import com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment;
import com.selviNor.selviNor.application.profiles.presenter.ProfileListPresenter;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;
import com.selviNor.selviNor.domain.enumeration.ProfileListType;

import javax.inject.Inject;

public class MyProfileFragment extends ProfilesFragment implements IFilterFragment {
    @Inject
    ProfileListPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.profile_profiles_fragment, null);
        isFragmentVisible = true;
        // region Initialize dependencies injection
        ButterKnife.bind(this, rootView);
        // Injection has to come before the next lines, which all use presenter, and before
        // initViews, which runs after profilePresenter is set.
        DaggerProfileComponent.builder()
                .applicationComponent(((BaseActivity)getActivity()).getApplicationComponent())
                .build().inject(MyProfileFragment.this);

        // Points the base class's profilePresenter at this presenter so both layers use one
        // object.
        profilePresenter = presenter;
        // Configures the presenter for the LOGGED_USER_FAV_PROFILE list before it receives its
        // view.
        presenter.setProfileExtra(new ProfileExtra(ProfileListType.LOGGED_USER_FAV_PROFILE,0,""));
        presenter.setView(this);
        // endregion

        initViews();
        getActivity().setTitle(getString(R.string.my_profiles));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded after the base class's own pause handling.
        presenter.onPause();
    }

    @Override
    public int getFilerParamCount() {
        // presenter is null until onCreateView has injected it, so callers asking earlier get 0.
        if(presenter != null){
            return presenter.getParamCount();
        }

        return 0;
    }

    @Override
    public void showEmptyView() {
        // Hides the list and shows the empty view with a message specific to this screen.
        mProfileListContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyProfileListMsg.setText(getString(R.string.my_profiles_empty_list_message));
    }

}
