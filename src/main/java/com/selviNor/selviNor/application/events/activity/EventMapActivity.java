/*
 * Shows events as markers on a Google map, with a swipeable pager of event cards below it; the
 * presenter decides what to show. onCreate binds the views, injects dependencies, registers itself
 * with the presenter and shows the location dialog if needed. View setup is deferred to initViews,
 * which asks for the map asynchronously. Once onMapReady has run, the presenter drives the screen
 * through the public methods: placing markers, moving the camera, filling the pager and toggling
 * the loader. mEventsInfo groups events by marker so a marker click can hand the presenter every
 * event at that position.
 */
package com.selviNor.selviNor.application.events.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.viewpagerindicator.CirclePageIndicator;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.view.viewpager.CustomPagerAdapter;
import com.selviNor.selviNor.application.events.adapter.EventClickListener;
import com.selviNor.selviNor.application.events.adapter.EventItemHolder;
import com.selviNor.selviNor.application.events.adapter.EventItemView;
import com.selviNor.selviNor.application.events.presenter.EventMapPresenter;
import com.selviNor.selviNor.di.component.DaggerEventComponent;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.utils.detector.PermissionDetector;
import com.selviNor.selviNor.utils.extractor.Extractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EventMapActivity extends BaseActivity implements OnMapReadyCallback {

    @Inject
    EventMapPresenter eventMapPresenter;
    @Inject
    PermissionDetector permissionDetector;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.events_view_pager)
    ViewPager mEventsViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.container)
    View mEventMarkerInfoContainer;
    @BindView(R.id.root)
    LinearLayout rootLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    Fragment mapFragment;
    private GoogleMap mMap;
    private CustomPagerAdapter mAdapter;
    /**
     * Maps each marker to every event at its exact position. Several events with equal coordinates
     * share one marker. clearMap replaces this with an empty map.
     */
    private Map<Marker, List<Event>> mEventsInfo;

    /**
     * Forwards guest-list requests from each card in the pager to the presenter, along with the
     * card's holder.
     */
    private EventClickListener eventClickListener = new EventClickListener() {
        @Override
        public void addToGuestList(Event event, EventItemHolder eventItemHolder) {
            eventMapPresenter.addToGUestList(event, eventItemHolder);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_event_map_activity);
        ButterKnife.bind(EventMapActivity.this);

        // Injection must come before setView, because setView goes through the injected presenter
        // field.
        DaggerEventComponent.builder().
                applicationComponent(getApplicationComponent()).
                build().
                inject(this);
        eventMapPresenter.setView(EventMapActivity.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //ask to give permission
        permissionDetector.showLocationEnableDialogIfNeeded(this);

        //init views
        rootLayout.post(new Runnable() {
            // Runs initViews once the root layout processes its message queue after onCreate.
            // Until then, mAdapter, mEventsInfo and mapFragment are null.
            @Override
            public void run() {
                initViews();
            }
        });
    }

    public void initViews() {
        //init data
        mEventsInfo = new HashMap<>();
        //init view pager
        mAdapter = new CustomPagerAdapter();
        // The pager starts with an empty adapter, and the indicator is attached to it so it can
        // track the pages added later.
        mEventsViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mEventsViewPager);
        //init map
        // A map fragment that Android restored after a configuration change is used again.
        mapFragment = getFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = new MapFragment();
            getFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        }
        ((MapFragment) mapFragment).getMapAsync(EventMapActivity.this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this assignment, getMapPosition returns null and setMapPosition does nothing.
        mMap = googleMap;
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Passes the events stored for the clicked marker, which is null for a marker
                // added through addMarker(MarkerOptions). Returning true consumes the click, so
                // the map's default centering and info window do not happen.
                eventMapPresenter.onMarkerClick(marker, mEventsInfo.get(marker));
                return true;
            }
        });
        // The presenter is notified before the permission check, so it learns the map is ready
        // even when location access is denied.
        eventMapPresenter.onMapReady();
        // The my-location layer needs either fine or coarse location permission. With neither, the
        // method returns here and the button listener is never set.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        Context context = this;
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                permissionDetector.showLocationEnableDialogIfNeeded(context);
                // Returning false lets the map still perform its default move to the user's
                // location after the dialog check.
                return false;
            }
        });
    }

    @OnClick(R.id.name)
    public void onEventClickContainer() {
        eventMapPresenter.navigateToEventActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventMapPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventMapPresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventMapPresenter.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only replaces the stored intent, so later getIntent calls see the newest one; nothing
        // reloads here.
        setIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.events_map_activity_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:{
                onBackPressed();
                return true;
            }
            // Both menu actions are handled entirely by the presenter, and true marks the item as
            // consumed.
            case R.id.action_show_nearest_events: {
                eventMapPresenter.onShowNearestEvent();
                return true;
            }
            case R.id.action_show_profile_center: {
                eventMapPresenter.onShowProfileCenter();
                return true;
            }
            default:{
                return super.onOptionsItemSelected(item);
            }
        }
    }

    public void addEventItemView(View view) {
        mAdapter.addView(view);
    }

    public LatLng getMapPosition() {
        // Returns the current camera centre, or null while the map is not ready.
        if (mMap != null)
            return mMap.getCameraPosition().target;
        return null;
    }

    public void setMapPosition(LatLng position, GoogleMap.CancelableCallback callback) {
        if (mMap != null) {
            if (callback == null) {
                // With no callback, the camera jumps straight to zoom 15. With a callback, it
                // animates there over 500 ms and then calls the callback when it finishes or is
                // cancelled.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position,
                        15.0F));
            } else {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position,
                                15.0F),
                        500,
                        callback);
            }
        }
    }

    public LatLngBounds getMapBounds() {
        // Returns the bounds of the region currently visible on screen.
        return mMap.getProjection().getVisibleRegion().latLngBounds;
    }

    public void setEventInfoContainerVisible(int visibility) {
        mEventMarkerInfoContainer.setVisibility(visibility);
    }

    public void addMarkersToMap(List<Event> events) {
        // Every call starts from an empty map, so markers from an earlier list are removed. A null
        // list leaves the map cleared and skips the zoom animation.
        clearMap();
        if (events != null) {
            for (Event event : events) {
                addMarker(event);
            }
            // Only the zoom changes, to 15 over 2000 ms; the camera centre stays where it was.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(15.0F),
                    2000, null);
        }
    }

    public void addMarker(Event event) {

        LatLng coords = Extractor.extractEventCoords(event);
        // Events whose coordinates cannot be extracted are skipped and get no marker.
        if (coords == null) return;

        Marker marker = null;
        boolean isMarkerExists = false;
        // Scans the existing markers for one at the same position. LatLng equality compares exact
        // coordinates, so two events at identical points share a marker, while any tiny difference
        // creates a second one.
        for (Marker marker1 : mEventsInfo.keySet()) {
            if (marker1.getPosition().equals(coords)) {
                isMarkerExists = true;
                marker = marker1;
            }
        }
        if (!isMarkerExists) {
            // A new marker takes its title from the first event placed at that position; later
            // events there keep that title.
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(coords)
                    .title(event.getName())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker));
            marker = mMap.addMarker(markerOptions);
        }
        List<Event> eventsForMarker = mEventsInfo.get(marker);
        if (eventsForMarker == null) {
            eventsForMarker = new ArrayList<>();
        }
        // contains relies on Event equality, so passing the same event twice keeps a single entry.
        if (!eventsForMarker.contains(event)) {
            eventsForMarker.add(event);
        }
        // The put is needed when the list was just created. For an existing marker it stores the
        // same list again.
        mEventsInfo.put(marker, eventsForMarker);
    }

    /**
     * Markers added here are not recorded in mEventsInfo, so a click on one passes a null event
     * list to the presenter.
     */
    public void addMarker(MarkerOptions markerOptions) {
        mMap.addMarker(markerOptions);
    }

    public void clearMap() {
        // The presenter's selection is cleared first, then all markers are removed and the
        // marker-to-events map is replaced.
        eventMapPresenter.clearSelection();
        mMap.clear();
        mEventsInfo = new HashMap<>();
    }

    public void setIndicatorVisible(int visibility) {
        mIndicator.setVisibility(visibility);
    }

    public void showLoaderBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoaderBar() {
        progressBar.setVisibility(View.GONE);
    }

    public void addEventToViewPager(List<Event> events) {
        // Removes the existing pages, then adds one EventItemView per event in list order, each
        // wired to the shared guest-list listener.
        mAdapter.clear(mEventsViewPager);
        for (Event event : events) {
            EventItemView eventItemView = new EventItemView(this, eventClickListener);
            eventItemView.bind(event);
            addEventItemView(eventItemView);
        }
    }
}
