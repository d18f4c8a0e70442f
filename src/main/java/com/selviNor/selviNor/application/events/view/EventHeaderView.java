/*
 * A LinearLayout header for an event that shows its name, venue and city, start date, distance
 * from the current location, guest count, a buy-ticket toolbar and an add-to-guest-list button.
 * Each constructor inflates and binds the layout. bind and refresh both run refreshEvent, which
 * stores the event and rewrites the fields. refresh reapplies the stored event, so the distance is
 * recomputed from the current LocationUtils coordinates. Both click handlers share one last-click
 * time in Timer, so a click on either button ignores clicks on both for one second.
 */
package com.selviNor.selviNor.application.events.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.Venue;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.utils.LocationUtils;
import com.selviNor.selviNor.utils.Timer;
import com.selviNor.selviNor.utils.extractor.Extractor;

import javax.inject.Inject;

public class EventHeaderView extends LinearLayout {

    /**
     * Filled by EventHeaderView_MembersInjector when an injector runs on this view.
     */
    @Inject
    TokenService tokenService;

    // Event
    private Event mEvent;
    /**
     * Set by setGuestList and read in refreshEvent, so binding again keeps the add button's state.
     */
    private boolean _isOnGuestList;

    // Data
    @BindView(R.id.event_name)
    TextView mEventName;
    @BindView(R.id.event_venue)
    TextView mEventVenue;
    @BindView(R.id.event_date_start)
    TextView mEventDate;
    @BindView(R.id.event_distance)
    TextView mEventDistance;
    @BindView(R.id.event_number_of_users)
    TextView mEventNumberOfUsers;

    // View Buttons
    @BindView(R.id.event_header_add_to_guestlist_button) Button mAddToGuestlistButton;
    @BindView(R.id.toolbar_event_actions) Toolbar mEventActions;
    @BindView(R.id.toolbar_buy_ticket) Button mEventBuyTicket;

    // Listeners
    private View.OnClickListener onAddToGuestlistClickListener;

    public EventHeaderView(Context context) {
        super(context);
        init();
    }

    public EventHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bind(Event event) {
        if (event == null) {
            return;
        }

        refreshEvent(event);
    }

    /**
     * Does nothing until bind has stored an event; otherwise it redraws that event, recomputing
     * its distance against the current location.
     */
    public void refresh() {

        if (mEvent != null) {
            refreshEvent(mEvent);
        }
    }

    /**
     * Refresh
     * @param event
     */
    private void refreshEvent(Event event) {

        // 1. save
        mEvent = event;

        // 2. set name
        mEventName.setText(event.getName());

        // 3. set venue
        Venue venue = mEvent.getVenue();
        // Without a venue the venue text keeps what it showed before.
        if (venue != null) {
            setVenue(venue);
        }

        // 4. set date
        setDate(Extractor.extractEventWithStartHour(event.getDateToDisplayOnList()));

        // 5. set distance
        event.calculateDistance(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
        setDistance(event.getDistance());

        // 6. set number of guests
        setNumberOfUsers(mEvent.getNumberOfGuest());

        // 7. set event actions
        if (mEvent.getTicket() == null) {
            mEventActions.setVisibility(GONE);
            mEventBuyTicket.setVisibility(GONE);
        } else {
            mEventActions.setVisibility(VISIBLE);
            mEventBuyTicket.setVisibility(VISIBLE);
        }


        // 8. Set is on guest list
        if (_isOnGuestList) {
            mAddToGuestlistButton.setVisibility(GONE);
        } else {
            mAddToGuestlistButton.setVisibility(VISIBLE);
        }

        return;
    }

    private void setDate(String date) {
        // A null date hides the date view; a later non-null date shows it again.
        if (date == null) {
            mEventDate.setVisibility(View.GONE);
            return;
        }

        mEventDate.setVisibility(View.VISIBLE);
        mEventDate.setText(date);
    }

    public void setGuestList (boolean value) {
        _isOnGuestList = value;

        if (_isOnGuestList && mAddToGuestlistButton != null) {
            mAddToGuestlistButton.setVisibility(GONE);
        } else {
            mAddToGuestlistButton.setVisibility(VISIBLE);
        }

        return;
    }



    /**************** Private Functions ****************/

    private void setVenue(Venue venue) {
        if (venue == null) {
            return;
        }

        Location location = venue.getLocation();
        String venueName;
        // A missing name becomes "-", so a venue with no name but a city shows "-, Lyon".
        if (venue.getName() != null) {
            venueName = venue.getName();
        } else {
            venueName = "-";
        }

        String venueString;
        // The city is appended after ", " only when present and non-empty; otherwise only the name
        // is shown.
        if (location == null || location.getCity() == null || location.getCity().equals("")) {
            venueString = venueName;
        } else {
            venueString = venueName + ", " + location.getCity();
        }

        mEventVenue.setText(venueString);
    }

    private void setDistance(Double distance) {
        // Shows "~" when there is no current location or no distance.
        if (!LocationUtils.currLocationExists() || distance == null) {
            mEventDistance.setText("~");
            return;
        }

        // Only a positive distance is written out; for 3.5 the text is "3.5 " plus the kilometer
        // string, while 0 or a negative value gives "~".
        if (distance > 0) {
            mEventDistance.setText(distance + " " + getContext().getString(R.string.kilometer));
        } else {
            mEventDistance.setText("~");
        }

    }

    /**
     * A null count leaves the previous text; otherwise the number is shown as plain digits, for
     * example 12 becomes "12".
     */
    private void setNumberOfUsers(Integer num) {
        if (num == null) {
            return;
        }

        mEventNumberOfUsers.setText(num + "");
    }

    // Initiate the view
    private void init() {

        // inflate the view
        inflate(getContext(), R.layout.event_event_header_view, this);
        // Must run after inflate so the lookups find the header's child views.
        ButterKnife.bind(this);
    }



    /*********** Button click **************/

    // BuyTicket
    @OnClick(R.id.toolbar_buy_ticket)
    void onBuyTicketClick() {

        // SystemClock.elapsedRealtime counts milliseconds since boot and does not jump with
        // wall-clock changes; with a last click at 5000 and now 5600, the gap of 600 is under
        // 1000, so the click is dropped.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - Timer.getLastClickTime() < 1000L) {
            return;
        }
        // The shared Timer is updated before the action runs, so this click also blocks the
        // add-to-guest-list button for the next second.
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        if (mEvent.getTicket() != null ) {
            // The suffix "?tickets=1#tickets" is appended to the event URL as is, and the result
            // opens through an ACTION_VIEW intent.
            String url = mEvent.getUrl() + "?tickets=1#tickets";
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            getContext().startActivity(intent);
        }

    }

    // AddToGuestList
    @OnClick(R.id.event_header_add_to_guestlist_button)
    void onAddToGuestlistButtonClick(View view) {

        // Same one-second guard as onBuyTicketClick, sharing Timer's last-click time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - Timer.getLastClickTime() < 1000L) {
            return;
        }
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        // Delegates to the listener given to setOnAddToGuestlistClickListener.
        onAddToGuestlistClickListener.onClick(view);
    }

    /********************** Listeners *******************/

    public void setOnAddToGuestlistClickListener(View.OnClickListener listener) {
        this.onAddToGuestlistClickListener = listener;
    }

}
