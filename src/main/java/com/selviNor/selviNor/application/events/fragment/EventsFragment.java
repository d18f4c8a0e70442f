/*
 * Shows a paged list of events with sticky section headers, pull-to-refresh, an empty-state panel
 * and a refresh button, and hands every loading decision to an injected EventsPresenter.
 * onCreateView inflates the layout, registers two local broadcast receivers, binds the views,
 * attaches the presenter and builds the list; onDestroyView unregisters the receivers. User
 * actions go to the presenter: reaching the list end, swiping, tapping refresh and joining a guest
 * list. The presenter then calls the public methods here to add, reset or clear items and to
 * switch the progress bar, empty view and refresh spinner. The visibility flag set by the pager
 * decides whether onResume and setUserVisibleHint wake the presenter.
 */
package com.selviNor.selviNor.application.events.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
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
import com.selviNor.selviNor.application.common.BaseFragment;
import com.selviNor.selviNor.application.common.IFilterFragment;
import com.selviNor.selviNor.application.common.IMainFragment;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;
import com.selviNor.selviNor.application.common.view.list.endlessListView.decoration.SimpleDividerItemDecoration;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.HeaderRecyclerEndlessAdapter;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.SmoothStickyHeaderDecoration;
import com.selviNor.selviNor.application.events.adapter.EventClickListener;
import com.selviNor.selviNor.application.events.adapter.EventHeaderEndlessAdapter;
import com.selviNor.selviNor.application.events.adapter.EventItemHolder;
import com.selviNor.selviNor.application.events.presenter.EventsPresenter;
import com.selviNor.selviNor.di.component.DaggerEventComponent;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.utils.Timer;

import java.util.List;

import javax.inject.Inject;

public class EventsFragment extends BaseFragment implements
                SwipeRefreshLayout.OnRefreshListener, IFilterFragment, IMainFragment {

    private static final String TAG = "EventsFragment";

    @Inject
    protected EventsPresenter eventsPresenter;

    @BindView(R.id.swipe_container)
    CommonSwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.events_list)
    public RecyclerView mEndlessListView;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @BindView(R.id.events_list_container)
    public View mEventsListContainer;

    @BindView(R.id.empty_view)
    protected View mEmptyView;

    @BindView(R.id.empty_events_list_msg)
    protected TextView mEmptyEventsListMsg;

    HeaderRecyclerEndlessAdapter adapter;

    private SmoothStickyHeaderDecoration stickyHeaderDecoration;

    /**
     * Holds the last value from setUserVisibleHint or setFragmentVisible, and onResume forwards to
     * the presenter only while it is true, so a page that is not on screen does not resume
     * loading.
     */
    protected boolean isFragmentVisible;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.event_events_fragment, null);
        // Both receivers are registered here and removed in onDestroyView, so they live only as
        // long as the view; the guest-list receiver reads mEndlessListView, which is set only
        // while the view is bound.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,
                        new IntentFilter("location-perm-turned-on"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(userAddToGuestList,
                        new IntentFilter("user_add_to_guest"));
        ButterKnife.bind(this, rootView);
        // Runs after ButterKnife.bind, so the view fields exist before the presenter is attached,
        // and before initViews, whose list callbacks call the presenter.
        initializeInjector();
        initViews();
        return rootView;
    }

    private void initializeInjector() {
        // Skips building the component when setEventsPresenter already supplied a presenter, so
        // that instance is kept; in both cases setView then attaches this fragment.
        if (eventsPresenter == null) {
            DaggerEventComponent.builder()
                .applicationComponent(((BaseActivity) getActivity()).getApplicationComponent())
                            .build().inject(this);
        }
        eventsPresenter.setView(this);
    }

    public void initViews() {
        initializeEndlessListView();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setRecycleView(mEndlessListView);
        mSwipeLayout.setEmptyView(mEmptyView);
    }

    private void initializeEndlessListView() {
        mEndlessListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The load-more callback goes back through loadData, so reaching the end of the list asks
        // the presenter for the next page; guest-list taps pass the row holder along so
        // onAddedToGuestList can update that row.
        adapter = new EventHeaderEndlessAdapter(getContext(),
                        mEndlessListView, new EventClickListener() {
            @Override
            public void addToGuestList(Event event, EventItemHolder holder) {
                eventsPresenter.addToGuestList(event, holder);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        mEndlessListView.setAdapter(adapter);
        mEndlessListView.setHasFixedSize(true);

        // The sticky header decoration reads its headers from the same adapter; the divider is
        // added at index 0 and the headers at index 1, so the divider decoration is applied first.
        stickyHeaderDecoration = new SmoothStickyHeaderDecoration(
                        (HeaderRecyclerEndlessAdapter) mEndlessListView.getAdapter());
        mEndlessListView.addItemDecoration(new SimpleDividerItemDecoration(getResources()), 0);
        mEndlessListView.addItemDecoration(stickyHeaderDecoration, 1);
    }


    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(userAddToGuestList);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a page the user currently sees resumes the presenter; invalidateOptionsMenu runs in
        // every case so the activity rebuilds its menu.
        if (isFragmentVisible) {
            eventsPresenter.onResume();
        }
        getActivity().invalidateOptionsMenu();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Forwards the location-perm-turned-on broadcast to the presenter; nothing is read from
        // the intent.
        @Override
        public void onReceive(Context context, Intent intent) {
            eventsPresenter.onLocationPermTurnedOn();
        }
    };

    // Marks the matching event as attended when the user joins its guest list elsewhere
    private BroadcastReceiver userAddToGuestList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing eventId extra gives 0, and that value is compared like any other id.
            final int eventId = intent.getIntExtra("eventId", 0);
            RecyclerEndlessAdapter adapter =
                            (RecyclerEndlessAdapter) mEndlessListView.getAdapter();
            final List<Event> eventList = (List<Event>) adapter.getDataSet();
            // Null entries, such as the placeholder that addEvents removes, are skipped; the loop
            // stops at the first match and redraws the list once.
            for (Event event : eventList) {
                if (event != null && event.getId().equals(eventId)) {
                    event.setAttending(true);
                    mEndlessListView.getAdapter().notifyDataSetChanged();
                    break;
                }
            }
        }
    };

    /**
     * Called by the adapter's load-more callback, and the presenter chooses which page to fetch.
     */
    public void loadData() {
        eventsPresenter.loadData();
    }

    @Override
    public void onRefresh() {
        eventsPresenter.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventsPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventsPresenter.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        this.isFragmentVisible = isFragmentVisible;
        if (isVisible() && isFragmentVisible) {
            eventsPresenter.loadWhenVisible();
        }
    }

    @OnClick(R.id.refresh_button)
    public void onRefreshButtonClick() {

        // Ignores taps that come within 1000 ms of the time stored in the static Timer; for
        // example, a tap 400 ms after the last one returns here. The time is stored only when the
        // refresh goes ahead.
        if (SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000L) {
            return;
        }
        Timer.setLastClickTime(SystemClock.elapsedRealtime());
        onRefresh();
    }

    /**
     * Removes the null placeholder item before appending the next page, so the placeholder does
     * not stay between pages.
     */
    public void addEvents(List<Event> events) {
        adapter.removeItem(null);
        adapter.addRange(events);
    }

    public void removeProgressItem() {
        adapter.removeProgressItem();
    }

    /**
     * Replaces all items with the given list, while addEvents appends to them.
     */
    public void refreshEvents(List<Event> events) {
        adapter.resetItems(events);
    }

    /**
     * Hides the list container, shows the empty panel and sets its message; showEventsList swaps
     * them back.
     */
    public void showEmptyView() {
        mEventsListContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyEventsListMsg.setText(getString(R.string.events_empty_list_message));
    }

    public void showEventsList() {
        mEmptyView.setVisibility(View.GONE);
        mEventsListContainer.setVisibility(View.VISIBLE);
    }

    public void showInitLoadProgressBarIfNeeded() {
        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideInitLoadProgressBarIfNeeded() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void loadEventsProcessReInit() {
        hideInitLoadProgressBarIfNeeded();
    }


    /**
     * Like loadEventsProcessReInit, hides the progress bar, and also stops the swipe spinner if it
     * is running, however the refresh was started.
     */
    public void refreshEventsProcessReInit() {
        hideInitLoadProgressBarIfNeeded();
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }


    public void onAddedToGuestList(EventItemHolder holder) {
        holder.addedToGuestList();
    }

    /**
     * Reads the count from the adapter attached to the RecyclerView, which is the instance stored
     * in adapter.
     */
    public boolean isListEmpty() {
        return ((HeaderRecyclerEndlessAdapter) mEndlessListView.getAdapter()).getItemCount() == 0;
    }

    @Override
    public int getFilerParamCount() {
        if (eventsPresenter != null) {
            return eventsPresenter.getParamCount();
        }
        return 0;
    }

    @Override
    public void scrollToTop() {
        // Returns early when no view is bound or the list has no items, since then there is no
        // position 0 to scroll to.
        if (mEndlessListView == null) {
            return;
        }
        if (mEndlessListView.getAdapter() != null
                        && mEndlessListView.getAdapter().getItemCount() > 0) {
            mEndlessListView.smoothScrollToPosition(0);
        }
    }

    /**
     * A presenter set before onCreateView is kept, and initializeInjector then skips building the
     * Dagger component.
     */
    public void setEventsPresenter(EventsPresenter eventsPresenter) {
        this.eventsPresenter = eventsPresenter;
    }

    /**
     * Sets the flag without starting a load, which setUserVisibleHint may do.
     */
    public void setFragmentVisible(boolean isFragmentVisible) {
        this.isFragmentVisible = isFragmentVisible;
    }

    public void clearList() {
        adapter.clear();
    }

    /**
     * Both clear methods need initViews to have run first, because adapter and
     * stickyHeaderDecoration are null until then.
     */
    public void clearHeaderCache() {
        stickyHeaderDecoration.clearHeaderCache();
    }
}
