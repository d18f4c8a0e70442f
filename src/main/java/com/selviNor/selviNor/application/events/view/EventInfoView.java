/*
 * Shows an event's description, start time and venue location, with a static map image of the
 * venue, and opens other screens when its parts are clicked. Every constructor inflates the
 * layout, binds the annotated fields and installs a layout listener that caps long descriptions.
 * bind(Event) then stores the event and fills the views. Click handlers read the stored event, so
 * they act on the one bound last. A short and a full description view hold the same text, and
 * tapping the short one swaps them.
 */
package com.selviNor.selviNor.application.events.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.StaticMapService;
import com.selviNor.selviNor.application.common.map.ItemMapActivity;
import com.selviNor.selviNor.application.events.activity.EventMoreActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.Venue;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.utils.extractor.Extractor;

public class EventInfoView extends LinearLayout {

    @BindView(R.id.event_description_container)
    View mEventDescContainer;
    @BindView(R.id.event_description)
    TextView mEventDescription;
    @BindView(R.id.event_description_all)
    TextView mEventDescriptionAll;
    @BindView(R.id.event_start_time)
    TextView mEventStartTime;
    @BindView(R.id.event_location_container)
    LinearLayout mEventLocationContainer;
    @BindView(R.id.event_location_venue)
    TextView mEventLocationVenue;
    @BindView(R.id.event_location_street)
    TextView mEventLocationStreet;
    @BindView(R.id.event_info_map)
    LinearLayout mEventInfoMap;
    @BindView(R.id.event_map)
    ImageView mEventMap;

    /**
     * Last event passed to bind. It is set before the views are filled because setBasicInfo reads
     * the venue from it.
     */
    private Event mEvent;


    public EventInfoView(Context context) {
        super(context);
        init();
    }

    public EventInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife can find its views, and
     * mEventDescContainer must be bound before setDynamicBehaviour attaches a listener to its
     * tree.
     */
    private void init() {
        inflate(getContext(), R.layout.event_event_info_view, this);
        ButterKnife.bind(this);
        setDynamicBehaviour();
    }

    public void bind(Event event) {
        // A null event leaves both the views and the stored event unchanged.
        if (event == null) return;
        mEvent = event;
        setBasicInfo(event);
        String description = event.getDescription();

        // Without a description, the container keeps the visibility the layout gave it, and both
        // description views keep their old text.
        if(description == null) return;

        mEventDescContainer.setVisibility(VISIBLE);
        mEventDescription.setText(description);
        mEventDescriptionAll.setText(description);
    }

    private void setBasicInfo(Event event) {

        Venue venue = mEvent.getVenue();
        if (venue != null) {
            setVenue(venue);
        }

        // The hour comes from the event's original date. A null result shows a dash rather than
        // leaving earlier text in place.
        String startHour = Extractor.extractEventStartHour(event.getOriginalDate());
        if (startHour != null) {
            mEventStartTime.setText(startHour);
        } else {
              mEventStartTime.setText("-");
        }
    }

    /**
     * Requests a map image sized to a third of the screen width and the map container's current
     * height; a 1080 px wide screen gives 360 px. Before the first layout the height is 0, so no
     * request is made and no image loads. Memory caching is switched off for this image.
     */
    private void setImageForMapScreen(double latitude, double longitude) {

        int width = (getResources().getDisplayMetrics().widthPixels);
        width = width / 3;
        int height = mEventInfoMap.getHeight();
        if (height > 0) {
            String url = StaticMapService.getStaticMapImageURL(latitude, longitude, width, height);
            Picasso.with(getContext())
                    .load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(mEventMap);
        }

    }


    /**
     * Opens the full map at the venue's location, titled with the event name. Nothing happens when
     * the venue or its location is absent.
     */
    @OnClick(R.id.map_container)
    void onLocationContainerClick() {

        if (mEvent.getVenue() == null || mEvent.getVenue().getLocation() == null) {
            return;
        }

        Intent intent = new Intent(getContext(), ItemMapActivity.class);
        intent.putExtra("location", mEvent.getVenue().getLocation());
        intent.putExtra("name", mEvent.getName());
        getContext().startActivity(intent);
    }

    /**
     * Both the more-info and start-time containers lead here, and the whole stored event is passed
     * to the details screen.
     */
    @OnClick({R.id.event_header_more_info_container, R.id.event_header_start_time_container})
    void onMoreInfoContainer() {

        if (mEvent == null) {
            return;
        }

        Intent intent = new Intent(getContext(), EventMoreActivity.class);
        intent.putExtra("event", mEvent);
        getContext().startActivity(intent);
    }

    /**
     * Opens the venue's profile, identified by its id inside a nested Bundle stored under the key
     * "bundle".
     */
    @OnClick(R.id.event_location_container)
    void onOpenVenueClick(){

        if(mEvent.getVenue() == null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("profileId", mEvent.getVenue().getId());
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("bundle", bundle);
        getContext().startActivity(intent);

    }


    /**
     * Builds the venue label from the name, or a dash when there is none, followed by the city
     * when one is set: a venue "Hall" in city "Town" shows "Hall, Town".
     */
    private void setVenue(Venue venue) {
        if (venue == null) return;

        Location location = venue.getLocation();
        String venueName = "-";
        if (venue.getName() != null) {
            venueName = venue.getName();
        }

        // With no location, the whole location block is hidden and the venue label keeps its
        // previous text.
        if (location == null) {
            mEventLocationContainer.setVisibility(GONE);
            return;
        }

        // info only ever collects the street, so the block is shown exactly when a non-empty
        // street exists; a city alone is not enough.
        String info = "";
        if (location.getCity() != null && !location.getCity().equals("")) {
            venueName += ", " + location.getCity();
        }

        if (location.getStreet() != null && !location.getStreet().equals("")) {
            info += location.getStreet();
            mEventLocationStreet.setText(location.getStreet());
        }

        if (!info.isEmpty()) {
            mEventLocationContainer.setVisibility(VISIBLE);
            String latitude = location.getLatitude();
            String longitude = location.getLongitude();
            // Both coordinates must be numeric strings, because Double.valueOf throws
            // NumberFormatException otherwise.
            if (latitude != null && longitude != null) {
                setImageForMapScreen(Double.valueOf(latitude), Double.valueOf(longitude));
            }
        } else {
            mEventLocationContainer.setVisibility(GONE);
        }
        mEventLocationVenue.setText(venueName);

    }


    /**
     * Expands the description by swapping the shortened view for the one that holds the full text.
     */
    @OnClick(R.id.event_description)
    public void onEventDescTextClick(){

        mEventDescription.setVisibility(GONE);
        mEventDescriptionAll.setVisibility(VISIBLE);
    }

    private void setDynamicBehaviour() {

        ViewTreeObserver observer = mEventDescContainer.getViewTreeObserver();

        // Runs on every layout pass of the tree and is never removed. Once the height is set to
        // 450, the check below is false, so later passes do nothing.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Cap long descriptions and fade the text out towards the bottom
                if(mEventDescription.getHeight() > 450){

                    ViewGroup.LayoutParams params = mEventDescription.getLayoutParams();
                    params.height = 450;
                    mEventDescription.setLayoutParams(params);

                    // The gradient runs from 0 to 400 px. The text colour is solid over the first
                    // 30 percent (0 to 120 px), then blends into the window background by 400 px.
                    // CLAMP keeps the background colour for the last 50 px up to the 450 px cap,
                    // so the text fades into the page.
                    LinearGradient linearGradient = new LinearGradient(0, 0, 0, 400,
                            new int[]{
                                    EventInfoView.this.getResources().getColor(R.color.textColor),
                                    EventInfoView.this.getResources().getColor(R.color.textColor),
                                    EventInfoView.this.getResources().getColor(R.color.windowBackground)

                            }, new float[]{0, 0.3f, 1.0f}, Shader.TileMode.CLAMP);
                    mEventDescription.getPaint().setShader(linearGradient);

                }
            }
        });
    }


}
