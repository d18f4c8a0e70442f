/*
 * Shows the logged-in user's upcoming events by reusing EventsFragment's list screen with its own
 * injected EventListPresenter and empty-list message. onCreateView binds views, injects, and
 * configures the presenter with an EventExtra built from the stored user's id. It then lets the
 * base class build its views. A broadcast receiver tells the presenter when location permission
 * was turned on.
 */
package com.selviNor.selviNor.application.user.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.events.EventExtra;
import com.selviNor.selviNor.application.events.fragment.EventsFragment;
import com.selviNor.selviNor.application.events.presenter.EventListPresenter;
import com.selviNor.selviNor.di.component.DaggerEventComponent;
import com.selviNor.selviNor.domain.enumeration.EventListType;

import javax.inject.Inject;

public class MyEventsFragment extends EventsFragment {
    @Inject
    EventListPresenter presenter;
    @Inject
    TokenService tokenService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.event_events_fragment,null);
        isFragmentVisible = true;
        // region Initialize dependencies injection
        ButterKnife.bind(this, rootView);
        // Runs before initViews, so presenter and eventsPresenter are set by the time the base
        // class builds its views.
        initializeInjector();
        // endregion

        initViews();
        getActivity().setTitle(getString(R.string.my_events));
        return rootView;
    }

    private void initializeInjector() {
        DaggerEventComponent.builder()
                .applicationComponent(((BaseActivity)getActivity()).getApplicationComponent())
                .build().inject(MyEventsFragment.this);
        // Replaces the base class's eventsPresenter with this presenter, so base and subclass code
        // drive the same object.
        eventsPresenter = presenter;
        presenter.setView(this);
        // Requires tokenService to hold a logged-in user, since its id is read here; the list type
        // fixes which events are requested for that id.
        presenter.setEventExtra(new EventExtra(EventListType.USER_UPCOMING_EVENTS, tokenService.getUser().getId(),""));
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.onLocationPermTurnedOn();
        }
    };

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void showEmptyView() {
        // Same layout switch as the base empty view, but with a message for the user's own events.
        mEventsListContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyEventsListMsg.setText(getString(R.string.my_events_empty_list_message));
    }
}
