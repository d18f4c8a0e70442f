/*
 * One row of the event list. bindView fills the name, start hour, photo, venue, counts, distance
 * and guest-list button state from an Event, and hides each section whose value is missing.
 * Tapping the row opens EventActivity with the event. Tapping add sends a user without a token to
 * login; otherwise it hands the event and this holder to EventClickListener, so the host can later
 * call addedToGuestList. Distance relies on the static location in LocationUtils, and click
 * throttling relies on the static timestamp in Timer, so both are shared by every row.
 */
package com.selviNor.selviNor.application.events.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.domain.Venue;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.utils.LocationUtils;
import com.selviNor.selviNor.utils.Timer;
import com.selviNor.selviNor.utils.extractor.Extractor;

public class EventItemHolder extends EndlessHolder<Event> {
    @BindView(R.id.event_name)
    TextView mEventName;
    @BindView(R.id.event_date)
    TextView mEventDate;
    @BindView(R.id.event_venue)
    TextView mEventVenue;
    @BindView(R.id.number_of_profiles_container)
    View mNumberOfProfilesContainer;
    @BindView(R.id.number_of_profiles_value)
    TextView mNumberOfProfiles;
    @BindView(R.id.distance_container)
    View mDistanceContainer;
    @BindView(R.id.distance_value)
    TextView mDistance;
    @BindView(R.id.number_of_guests_container)
    View mNumberOfGuestsContainer;
    @BindView(R.id.number_of_guests_value)
    TextView mNumberOfGuests;
    @BindView(R.id.add_to_event_guest_list_button)
    FloatingActionButton mAddToEventGuestListButton;
    @BindView(R.id.added_to_event_guest_list_button)
    FloatingActionButton mAddedToEventGuestListButton;
    @BindView(R.id.event_photo)
    ImageView mEventPhoto;

    /**
     * Null until the first non-null bind. Both click handlers return early while it is null.
     */
    private Event mEvent;
    private Context mContext;
    EventClickListener clickListener;

    TokenService tokenService;

    public EventItemHolder(Context context, final View itemView, EventClickListener eventClickListener) {
        super(itemView);
        this.mContext = context;
        this.clickListener = eventClickListener;
        ButterKnife.bind(this, itemView);

        // The context's application must be SelviNorApplication, or this cast fails.
        tokenService =
                ((SelviNorApplication) mContext.getApplicationContext())
                        .getApplicationComponent()
                        .tokenService();

        // Hides the optional sections at first. bindView shows each one only when it has data.
        initViews();
    }

    public void initViews() {
        mNumberOfProfilesContainer.setVisibility(View.GONE);
        mDistanceContainer.setVisibility(View.GONE);
        mNumberOfGuestsContainer.setVisibility(View.GONE);
        mEventDate.setVisibility(View.GONE);
    }

    @Override
    public void bindView(Event event) {
        super.bindView(event);
        // A null event leaves the row and mEvent as they were from the previous bind.
        if (event == null) {
            return;
        }

        mEvent = event;

        mEventName.setText(event.getName());
        setDate(Extractor.extractEventStartHour(event.getOriginalDate()));
        setPhoto(event.getPhoto());
        setVenue(event.getVenue());
        setNumberOfProfiles(event.getNumberOfProfiles());
        // calculateDistance stores the result on the Event, and the next line reads it back.
        mEvent.calculateDistance(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
        setDistance(mEvent.getDistance());
        setNumberOfGuests(event.getNumberOfGuest());

        // Sets both buttons every time, so a recycled row never keeps the previous event's state.
        if (event.isAttending()) {
            mAddToEventGuestListButton.setVisibility(View.GONE);
            mAddedToEventGuestListButton.setVisibility(View.VISIBLE);
        } else {
            mAddedToEventGuestListButton.setVisibility(View.GONE);
            mAddToEventGuestListButton.setVisibility(View.VISIBLE);
        }
    }

    private void setPhoto(Photo photo) {
        if (photo != null) {
            // Loading tagged with LIST_ITEM_PHOTO lets list code pause or cancel these loads as a
            // group. The placeholder shows both while loading and on failure.
            Picasso.with(mContext)
                    .load(photo.getImageUrl())
                    .tag(PhotoTag.LIST_ITEM_PHOTO)
                    .placeholder(R.drawable.default_placeholder)
                    .error(R.drawable.default_placeholder)
                    .into(mEventPhoto);
        } else {
            // Cancels any load still pending for this recycled ImageView, so an earlier event's
            // photo cannot arrive later.
            Picasso.with(mContext).cancelRequest(mEventPhoto);
            mEventPhoto.setBackgroundResource(R.drawable.default_placeholder);
            mEventPhoto.setImageDrawable(null);
        }
    }

    private void setDate(String date) {
        if (date == null) {
            mEventDate.setVisibility(View.GONE);
        } else {
            mEventDate.setVisibility(View.VISIBLE);
            mEventDate.setText(date);
        }
    }

    private void setVenue(Venue venue) {
        if (venue == null) {
            mEventVenue.setVisibility(View.GONE);
        } else {
            String name = venue.getName();
            // Street and city are appended only when both are present. For example, venue "Hall"
            // with street "Street 1" and city "Town" shows "Hall, Street 1, Town", while "Hall"
            // with only a city shows "Hall".
            if (venue.getLocation() != null && !TextUtils.isEmpty(venue.getLocation().getStreet()) && !TextUtils.isEmpty(venue.getLocation().getCity())) {
                name = name + ", " + venue.getLocation().getStreet();
                name = name + ", " + venue.getLocation().getCity();
            }
            mEventVenue.setVisibility(View.VISIBLE);
            mEventVenue.setText(name);
        }
    }

    private void setNumberOfProfiles(Integer numberOfProfiles) {
        if (numberOfProfiles == null) {
            mNumberOfProfilesContainer.setVisibility(View.GONE);
        } else {
            mNumberOfProfilesContainer.setVisibility(View.VISIBLE);
            // Zero is shown as "0". Only null hides the count.
            mNumberOfProfiles.setText(numberOfProfiles + "");
        }
    }

    private void setDistance(Double distance) {
        // Needs both a current location and a computed distance. For example, 2.5 shows as "2.5"
        // followed by the kilometer string.
        if (LocationUtils.currLocationExists() && distance != null) {
            mDistanceContainer.setVisibility(View.VISIBLE);
            mDistance.setText(distance + " " + mContext.getString(R.string.kilometer));
        } else {
            mDistanceContainer.setVisibility(View.GONE);
        }
    }

    private void setNumberOfGuests(Integer numberOfGuests) {
        if (numberOfGuests == null) {
            mNumberOfGuestsContainer.setVisibility(View.GONE);
        } else {
            mNumberOfGuestsContainer.setVisibility(View.VISIBLE);
            mNumberOfGuests.setText(numberOfGuests + "");
        }
    }

    @OnClick(R.id.container)
    public void onViewClick() {
        if (mEvent == null) {
            return;
        }

        // ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000L) {
            return;
        }

        // The stamp is shared by all rows. If the last click was at 10000 ms, a click at 10600 ms
        // on any row is ignored, and one at 11000 ms goes through.
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        Bundle bundle = new Bundle();
        bundle.putParcelable("event", mEvent);

        Intent intent = new Intent(mContext, EventActivity.class);
        // The event is nested in a Bundle under "bundle", so EventActivity must unwrap that extra
        // instead of reading "event" directly.
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.add_to_event_guest_list_button)
    public void onAddToEventGuestListButtonClick() {
        if (mEvent == null) {
            return;
        }

        if (tokenService.getUser() == null) {
            Intent goToLoginIntent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(goToLoginIntent);
        } else {
            // Passes this holder so the host can call addedToGuestList once the request succeeds.
            clickListener.addToGuestList(mEvent, this);
        }
    }

    public void addedToGuestList() {
        // Updates the model as well as the buttons, so binding the same Event again still shows
        // the added state.
        mEvent.setAttending(true);
        mAddToEventGuestListButton.setVisibility(View.GONE);
        mAddedToEventGuestListButton.setVisibility(View.VISIBLE);

        Intent addToGuestListIntent = new Intent("user_add_to_guest");
        addToGuestListIntent.putExtra("eventId", mEvent.getId());
        // The local broadcast "user_add_to_guest" carries the event id to receivers inside this
        // app process, so other screens can update.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(addToGuestListIntent);
    }
}
