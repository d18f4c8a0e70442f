/*
 * Shows a profile's address, opening status and a static map picture, and opens a detail or map
 * screen on tap. init adds the inflated layout as a child and binds the views; bind stores the
 * profile, sets the hours text and then the location, which tries to load the map. The map needs
 * its layout's height, so if that is still zero when bind runs, onLayout retries after layout
 * changes until one load is requested; _initMap then blocks further loads. Tapping the hours or
 * more-info area opens ProfileDescriptionActivity, and tapping the map or address opens
 * ItemMapActivity.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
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
import com.selviNor.selviNor.application.profiles.activity.ProfileDescriptionActivity;
import com.selviNor.selviNor.domain.Hours;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.profile.Profile;

import java.util.Calendar;
import java.util.Date;

public class ProfileMapView extends LinearLayout {

    private boolean _init = false;
    /**
     * Set once a map URL has been requested; from then on setMap and onLayout do not load the
     * picture again.
     */
    private boolean _initMap = false;

    /**
     * Kept by bind so onLayout and the click handlers can reach the profile later; null until
     * then.
     */
    private Profile mProfile;

    @BindView(R.id.profile_info_map) LinearLayout mProfileInfoMap;
    @BindView(R.id.profile_location_city) TextView mProfileLocationCity;
    @BindView(R.id.profile_location_street) TextView mProfileLocationStreet;
    @BindView(R.id.profile_hours_status) TextView mHoursStatus;
    @BindView(R.id.profile_hours) TextView mHours;
    @BindView(R.id.profile_map) ImageView mProfileMap;
    @BindView(R.id.map_container) LinearLayout mapContainer;
    @BindView(R.id.profile_header_view_map_container) LinearLayout profileAddressContainer;


    public ProfileMapView(Context context) {
        super(context);
    }

    public ProfileMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if(_init) {
            return;
        }

        _init = true;
        // Inflated with no parent and then added, so the layout's root becomes one child of this
        // view.
        View view = inflate(getContext(), R.layout.profile_profile_map_view, null);
        addView(view);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Android passes changed as true only for a new size or position, so a map deferred for a
        // zero height is retried on such a layout pass.
        super.onLayout(changed, l, t, r, b);

        // We set the map only if was not initialized and mProfileInfoMap != null
        if(changed && !_initMap && mProfileInfoMap != null && mProfile != null) {
            // set the map if layout is ready and map have valid coordinates
            setMap(mProfile.getLocation());
        }
    }

    /**
     * A null profile leaves both the view and the stored profile unchanged. Must follow init,
     * since the helpers write to bound views.
     */
    public void bind(Profile profile) {
        if(profile == null) {
            return;
        }

        mProfile = profile;
        setVisibility(VISIBLE);

        // set hours data
        setHoursData(profile.getHours());

        // set the location
        setLocation(profile.getLocation());
    }

    private void setLocation(Location location) {
        if(location == null) {
            return;
        }

        // A null or empty city or street leaves the earlier text in place rather than clearing it.
        if(location.getCity() != null && !location.getCity().equals("")) {
            mProfileLocationCity.setText(location.getCity());
        }

        if(location.getStreet() != null && !location.getStreet().equals("")) {
            mProfileLocationStreet.setText(location.getStreet());
        }

        // If the map layout has no height yet, this shows nothing, and onLayout calls setMap again
        // later.
        setMap(location);
    }

    /**
     * Picks the status in this order: open by today's hours, open by yesterday's hours, closed
     * with today's hours shown, or closed with no hours line; null hours show the no-info status.
     */
    private void setHoursData(Hours hours) {
        if(hours == null) {
            mHoursStatus.setText(getContext().getString(R.string.profile_working_status_no_info));
            mHours.setVisibility(GONE);
        } else {
            Date today = new Date();
            if(hours.isOpenNow(today, today)) {
                mHoursStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorGreen));
                mHoursStatus.setText(getContext().getString(R.string.profile_working_status_open));
                mHours.setVisibility(VISIBLE);
                mHours.setText(hours.getOpenHoursStringValue(today));
            } else {
                Calendar myCal = Calendar.getInstance();
                myCal.setTime(today);
                // Rolls back one calendar day, and Calendar handles the wrap, so the first day of
                // a month becomes the last day of the month before.
                myCal.add(Calendar.DAY_OF_MONTH, -1);
                Date yesterday = myCal.getTime();

                // Here yesterday's date is passed as the second argument, and the shown hours are
                // then taken from yesterday.
                if(hours.isOpenNow(today, yesterday)) {
                    mHoursStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorGreen));
                    mHoursStatus.setText(getContext().getString(R.string.profile_working_status_open));
                    mHours.setVisibility(VISIBLE);
                    mHours.setText(hours.getOpenHoursStringValue(yesterday));
                } else if(hours.isOpenToday(today)) {
                    mHoursStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorRed));
                    mHoursStatus.setText(getContext().getString(R.string.profile_working_status_close));
                    mHours.setVisibility(VISIBLE);
                    mHours.setText(hours.getOpenHoursStringValue(today));
                } else {
                    mHoursStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorRed));
                    mHoursStatus.setText(getContext().getString(R.string.profile_working_status_close));
                    mHours.setVisibility(VISIBLE);
                    mHours.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Returns at once for a null location or once the map has already been requested.
     */
    private void setMap(Location location) {
        // the map must be initialised only once
        if(!(location != null && !_initMap)) {
            return;
        }

        String latitude = location.getLatitude();
        String longitude = location.getLongitude();
        // Both coordinates must be non-empty strings; Double.valueOf throws NumberFormatException
        // on text that is not a number.
        if(latitude != null && longitude != null && !latitude.equals("") && !longitude.equals("")) {
            setImageForMapScreen(Double.valueOf(latitude), Double.valueOf(longitude));
            // Tap listeners are attached whenever coordinates are present, even if the picture
            // itself is deferred.
            setOnLocationContainerClick();
        } else {
            // Without coordinates the map area is hidden and no tap listener is attached here.
            mapContainer.setVisibility(GONE);
        }
    }

    private void setImageForMapScreen(double latitude, double longitude) {
        // the map height comes from the layout, its width is 1/3 of the screen width
        int mapHeight = mProfileInfoMap.getHeight();

        // only once the layout has a height
        if(mapHeight > 0) {
            // Set before the load starts, so later layout passes do not request the image again,
            // even if this load fails.
            _initMap = true;
            // For example, a screen 1080 pixels wide and a layout 300 pixels high request a 360 by
            // 300 image; Picasso then skips its memory cache for both reading and writing.
            String mapURL = StaticMapService.getStaticMapImageURL(latitude, longitude,
                    getResources().getDisplayMetrics().widthPixels / 3, mapHeight);

            // load the picture
            Picasso.with(getContext()).load(mapURL)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mProfileMap);
        }
    }

    /**
     * Reached through the binding from two tap areas; does nothing until bind has stored a
     * profile.
     */
    @OnClick({R.id.profile_header_hours_container, R.id.profile_header_more_info_container})
    void onMoreInfoClick() {
        if(mProfile != null) {
            Intent intent = new Intent(getContext(), ProfileDescriptionActivity.class);
            // Putting the profile in an extra means it travels as a Parcelable or Serializable
            // value.
            intent.putExtra("profile", mProfile);
            getContext().startActivity(intent);
        }
    }

    /**
     * Both the map area and the address row share one listener, which reads mProfile at tap time
     * and so uses the latest bound profile.
     */
    void setOnLocationContainerClick() {
        View.OnClickListener onLocationContainerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ItemMapActivity.class);
                intent.putExtra("name",mProfile.getName());
                intent.putExtra("location", mProfile.getLocation());
                getContext().startActivity(intent);
            }
        };

        mapContainer.setOnClickListener(onLocationContainerClickListener);
        profileAddressContainer.setOnClickListener(onLocationContainerClickListener);
    }
}
