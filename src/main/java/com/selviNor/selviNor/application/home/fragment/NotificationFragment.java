/*
 * Shows notifications in a pull-to-refresh list and acts as the view for NotificationPresenter.
 * onCreateView binds the views, injects the presenter, registers this fragment as its view and
 * sets up the adapter, in that order, so the presenter is ready before onResume calls it. The
 * presenter then drives the show and hide methods and appends pages through bindNotifications. It
 * can also request a login screen, which is added as a child fragment and removed after a
 * successful login.
 */
package com.selviNor.selviNor.application.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.BaseFragment;
import com.selviNor.selviNor.application.common.view.list.endlessListView.RecycleViewItemClickListener;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.home.adapter.NotificationAdapter;
import com.selviNor.selviNor.application.home.presenter.NotificationPresenter;
import com.selviNor.selviNor.application.login.fragment.LoginFragment;
import com.selviNor.selviNor.di.component.DaggerHomeComponent;
import com.selviNor.selviNor.domain.notification.Notification;

import java.util.List;

import javax.inject.Inject;

public class NotificationFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    NotificationPresenter presenter;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private NotificationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_notification_activity, container, false);
        ButterKnife.bind(this, view);
        // Injection happens after binding and before setView, since presenter stays null until
        // inject runs.
        DaggerHomeComponent.builder().
                applicationComponent(SelviNorApplication.get().getApplicationComponent()).
                build().
                inject(this);

        presenter.setView(this);

        init();

        return view;
    }

    @BindView(R.id.no_logged_fragment)
    FrameLayout noLoggedLayout;

    private void init() {
        // The host must be a HomeActivity; its goToMeetFragment supplies the runnable used when
        // match-like rows are tapped.
        adapter = new NotificationAdapter(getContext(), ((HomeActivity)getActivity()).goToMeetFragment());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(
                new RecycleViewItemClickListener(
                        getContext(),
                        recyclerView,
                        new RecycleViewItemClickListener.onClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                // The adapter decides from the tapped notification's type which
                                // screen to open.
                                adapter.doAction(position);
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }
                )
        );
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.notifications);
        getActivity().invalidateOptionsMenu();
        // The presenter is told to resume each time this fragment resumes, including the manual
        // call made after login.
        presenter.onResume();
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    public void hideLoadingView() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Appends rather than replaces, so a fresh list needs clearList first. The empty view is shown
     * only when the whole list is empty, not just this page, and it is never hidden here.
     */
    public void bindNotifications(List<Notification> dataList, int noSeen) {
        adapter.addData(dataList, noSeen);
        if (adapter.getItemCount() == 0) {
            showEmptyView();
        }
    }

    public void hideSwipeLoadingView() {
        // Stops the spinner only if a swipe started it.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    public void clearList() {
        adapter.clear();
    }

    /**
     * Overlays a login fragment in the no_logged_fragment container. On success, the login
     * fragment is removed, the overlay is hidden and onResume runs again, so the presenter's
     * onResume is called once more.
     */
    public void showUserNotLoggedInFragment() {
        final LoginFragment loginFragment = new LoginFragment();

        loginFragment.setILoginFragmentCallback(new LoginFragment.ILoginFragmentCallback() {
            @Override
            public void onLoginSuccess() {
                getChildFragmentManager().beginTransaction().remove(loginFragment).commit();
                noLoggedLayout.setVisibility(View.GONE);
                // resume fragment
                NotificationFragment.this.onResume();

                // refresh action bar options (menu)
                NotificationFragment.this.getActivity().invalidateOptionsMenu();
            }
        });

        noLoggedLayout.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().add(R.id.no_logged_fragment, loginFragment).commit();
    }
}
