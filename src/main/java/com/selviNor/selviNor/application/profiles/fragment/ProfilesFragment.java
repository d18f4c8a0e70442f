/*
 * Shows a pull-to-refresh, endlessly loading list of profiles. Loading, refreshing and lifecycle
 * events go to a ProfilesPresenter, and the public show, hide and item methods update the screen.
 * onCreateView binds views with ButterKnife, injects the presenter unless one was already set, and
 * registers this fragment as the presenter's view. It then configures the list, adapter and swipe
 * layout. The user-visible hint and the resume state decide when the presenter is told to load or
 * resume. While resumed, a local broadcast announcing granted location permission is forwarded to
 * the presenter.
 */
package com.selviNor.selviNor.application.profiles.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.IFilterFragment;
import com.selviNor.selviNor.application.common.IMainFragment;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;
import com.selviNor.selviNor.application.common.view.list.endlessListView.decoration.SimpleDividerItemDecoration;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.profiles.adapter.ProfileEndlessAdapter;
import com.selviNor.selviNor.application.profiles.presenter.ProfilesPresenter;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.utils.Timer;

import java.util.List;

import javax.inject.Inject;

public class ProfilesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IFilterFragment, IMainFragment {
    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @BindView(R.id.profiles_list)
    public RecyclerView mProfilesEndlessListView;

    @BindView(R.id.swipe_container)
    CommonSwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.empty_view)
    protected View mEmptyView;

    @BindView(R.id.empty_profile_list_msg)
    protected TextView mEmptyProfileListMsg;

    @BindView(R.id.profile_list_container)
    public View mProfileListContainer;

    @Inject
    protected ProfilesPresenter profilePresenter;
    ProfileEndlessAdapter adapter;

    /**
     * Holds the last value from setUserVisibleHint or setFragmentVisible; onResume resumes the
     * presenter only while it is true.
     */
    protected boolean isFragmentVisible;

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts reach the presenter only
     * while the fragment is resumed.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            profilePresenter.onLocationPermTurnedOn();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the parent means layout parameters declared on the layout's root element
        // are not applied against the container.
        View v = inflater.inflate(R.layout.profile_profiles_fragment, null);
        ButterKnife.bind(this, v);

        // The order matters: views are bound first. The presenter is then injected and given this
        // fragment before initViews builds the adapter, whose load-more callback calls the
        // presenter.
        initializeInjection();
        initViews();

        return v;
    }

    protected void initializeInjection() {
        // A presenter supplied earlier through setPresenter is kept, and the Dagger component is
        // built only when none exists. The cast requires the host activity to be a BaseActivity.
        if (this.profilePresenter == null) {
            DaggerProfileComponent.builder()
                    .applicationComponent(((BaseActivity) getActivity()).getApplicationComponent())
                    .build()
                    .inject(this);
        }

        this.profilePresenter.setView(this);
    }

    public void initViews() {
        mProfilesEndlessListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new ProfileEndlessAdapter(getContext(), mProfilesEndlessListView, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request from the adapter is passed to the presenter through
                // loadData.
                loadData();
            }
        });

        adapter.setOnItemClickListener(new RecyclerEndlessAdapter.IItemClickListener<Profile>() {
            @Override
            public void onItemClick(Profile item) {
                // The tapped profile travels as a Parcelable under the key "profile", inside a
                // Bundle stored as the extra "bundle"; ProfileActivity has to read both keys.
                Bundle bundle = new Bundle();
                bundle.putParcelable("profile", item);

                Intent profileIntent = new Intent(getActivity(), ProfileActivity.class);
                profileIntent.putExtra("bundle", bundle);
                startActivity(profileIntent);
            }
        });

        mProfilesEndlessListView.setAdapter(adapter);
        mProfilesEndlessListView.addItemDecoration(new SimpleDividerItemDecoration(
                getResources()));

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.action_bar_color, R.color.colorAccent);
        mSwipeLayout.setRecycleView(mProfilesEndlessListView);
        mSwipeLayout.setEmptyView(mEmptyView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                broadcastReceiver, new IntentFilter("location-perm-turned-on"));

        // A fragment that resumes while hidden leaves the presenter idle until the hint reports it
        // visible.
        if (isFragmentVisible) {
            this.profilePresenter.onResume();
        }
    }

    public void loadData() {
        profilePresenter.loadData();
    }

    public void addItems(List<Profile> profiles) {
        adapter.removeItem(null);
        adapter.addRange(profiles);
    }

    public void removeProgressItem() {
        adapter.removeProgressItem();
    }

    /**
     * Replaces all rows, where addItems appends to the existing ones.
     */
    public void refreshItems(List<Profile> profiles) {
        adapter.resetItems(profiles);
    }

    public void clear() {
        this.adapter.clear();
    }

    @Override
    public void onRefresh() {
        profilePresenter.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering before pausing the presenter keeps permission broadcasts from reaching a
        // paused presenter.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
                broadcastReceiver);

        profilePresenter.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        this.isFragmentVisible = visible;

        // isVisible is false until the view is attached and shown, so a hint that arrives before
        // onCreateView only records the flag; the presenter then hears of it at onResume.
        if (isVisible() && isFragmentVisible) {
            this.profilePresenter.loadWhenVisible();
        }
    }

    @OnClick(R.id.refresh_button)
    public void onRefreshButtonClick() {
        // Drops a tap within 1000 ms of the last recorded click. For example, a last click at 5000
        // ms and a tap at 5600 ms give 600 < 1000, so the tap is ignored. Timer holds the click
        // time in static state, so any other code that sets it also blocks this tap.
        if (SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000){
            return;
        }

        Timer.setLastClickTime(SystemClock.elapsedRealtime());
        onRefresh();
    }

    public void showEmptyView() {
        mProfileListContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyProfileListMsg.setText(getString(R.string.profiles_empty_list_message));
    }

    /**
     * Reuses the empty view, but shows the error message instead of the empty-list message.
     */
    public void showErrorView() {
        mProfileListContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyProfileListMsg.setText(getString(R.string.profile_like_error));
    }

    public void showProfileList() {
        mEmptyView.setVisibility(View.GONE);
        mProfileListContainer.setVisibility(View.VISIBLE);
    }

    public void showInitLoadProgressBarIfNeeded() {
        // The list is hidden on every call, but the bar is shown only if it was GONE; an INVISIBLE
        // bar stays invisible.
        mProfilesEndlessListView.setVisibility(View.GONE);

        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideInitLoadProgressBarIfNeeded() {
        mProgressBar.setVisibility(View.GONE);
        mProfilesEndlessListView.setVisibility(View.VISIBLE);
    }

    public void loadProfilesProcessReInit() {
        hideInitLoadProgressBarIfNeeded();
    }

    public void refreshProfilesProcessReInit() {
        // Does the same as the load variant, and also stops the swipe spinner when a pull started
        // the refresh.
        hideInitLoadProgressBarIfNeeded();

        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void scrollToTop() {
        // Scrolling is skipped when no adapter is set or when it has no rows.
        if (mProfilesEndlessListView.getAdapter() != null && mProfilesEndlessListView.getAdapter().getItemCount() > 0) {
            mProfilesEndlessListView.smoothScrollToPosition(0);
        }
    }

    @Override
    public int getFilerParamCount() {
        // Returns 0 before a presenter exists, for example when called before onCreateView has
        // injected one.
        if (this.profilePresenter == null) return 0;
        return this.profilePresenter.getParamCount();
    }

    public void setPresenter(ProfilesPresenter profilesPresenter) {
        // Supplies a presenter ahead of onCreateView, which then skips Dagger injection and only
        // calls setView on it.
        this.profilePresenter = profilesPresenter;
    }

    public void setFragmentVisible(boolean fragmentVisible) {
        isFragmentVisible = fragmentVisible;
    }

}
