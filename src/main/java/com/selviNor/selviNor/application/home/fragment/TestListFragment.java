/*
 * Shows a list of profiles that loads more items on demand and can be refreshed by a swipe, with a
 * presenter supplying the data. onCreateView binds the views, obtains the presenter and hands it
 * this fragment, then sets up the list. Reaching the list's end calls loadData and a swipe calls
 * refreshData, and both go to the presenter. The presenter answers through addProfiles,
 * refreshProfiles and the progress methods, and also receives resume and pause.
 */
package com.selviNor.selviNor.application.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;
import com.selviNor.selviNor.application.common.view.list.endlessListView.decoration.SimpleDividerItemDecoration;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerViewFooterAdapterImpl;
import com.selviNor.selviNor.application.home.presenter.TestListPresenter;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;
import com.selviNor.selviNor.domain.profile.Profile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TestListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_container)
    CommonSwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.profiles_list)
    public RecyclerView mProfilesEndlessListView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    /**
     * Built in initViews, this adapter holds the profiles that addProfiles, refreshProfiles and
     * getDataItemCount work on, so none of those may run before onCreateView.
     */
    RecyclerViewFooterAdapterImpl mAdapter;
    @BindView(R.id.profile_list_container)
    public View mProfileListContainer;

    @Inject
    protected TestListPresenter testListPresenter;

    public TestListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_test_test_list, null);
        // Views must be bound before initViews touches them, and injection runs in between so the
        // presenter already holds this view when the list starts asking for data.
        ButterKnife.bind(this, view);
        this.initializeInjection();
        initViews();
        return view;
    }

    protected void initializeInjection() {
        // A presenter set beforehand, for instance by the members injector, is kept. Only when
        // none is present is a profile component built from the host activity's application
        // component, which requires that activity to be a BaseActivity.
        if(testListPresenter == null){
            DaggerProfileComponent
                    .builder()
                    .applicationComponent(((BaseActivity) getActivity()).getApplicationComponent())
                    .build()
                    .inject(this);
        }
        testListPresenter.setView(this);
    }

    public void initViews(){
        mProfilesEndlessListView.setHasFixedSize(true);
        mProfilesEndlessListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list and calls the load-more listener, which forwards
        // to the presenter through loadData.
        mAdapter = new RecyclerViewFooterAdapterImpl(mProfilesEndlessListView, new ArrayList<>(),
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadData();
                    }
                }, getActivity());
        mProfilesEndlessListView.setAdapter(mAdapter);
        mSwipeLayout.setOnRefreshListener(this);
        mProfilesEndlessListView.addItemDecoration(new SimpleDividerItemDecoration(getResources()), 0);
    }

    public void addProfiles(List<Profile> adapterList){
        // A null item is removed before the new page is appended, whereas refreshProfiles replaces
        // all items at once.
        mAdapter.removeItem(null);
        mAdapter.addRange(adapterList);
    }

    public void refreshProfiles(List<Profile> adapterList){
        mAdapter.resetItems(adapterList);
    }

    public void showEmptyView(String message) {

    }

    public void showProfileList() {

    }

    public int getDataItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        testListPresenter.onResume();
        getActivity().invalidateOptionsMenu();
    }

    public void loadData(){
        testListPresenter.loadData();
    }

    @Override
    public void onRefresh() {
        testListPresenter.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        testListPresenter.onPause();
    }

    public void showInitLoadProgressBarIfNeeded() {
        mProfilesEndlessListView.setVisibility(View.GONE);
        // Only a GONE bar is switched on, so an INVISIBLE bar stays invisible, while the list is
        // hidden in every case.
        if(mProgressBar.getVisibility() == View.GONE) {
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

    /**
     * Runs after a refresh: besides swapping the progress bar for the list, it stops the swipe
     * spinner that onRefresh left running.
     */
    public void refreshProfilesProcessReInit() {
        hideInitLoadProgressBarIfNeeded();
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    public void scrollToTop() {
        // Returns early when the views are not bound yet, and scrolls only when the adapter has at
        // least one item, so an empty or missing adapter is left alone.
        if(mProfilesEndlessListView == null) {
            return;
        }

        if(mProfilesEndlessListView.getAdapter()!= null) {
            if(mProfilesEndlessListView.getAdapter().getItemCount() > 0) {
                mProfilesEndlessListView.smoothScrollToPosition(0);
            }
        }
    }

    public int getFilerParamCount(){
        return testListPresenter.getParamCount();
    }

}
