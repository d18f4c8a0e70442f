/*
 * Keeps a map of events in step with the visible map area. The constructor settles a starting
 * center from the city profile in TokenService, falling back to CRACOW_COORDS. onMapReady loads
 * the marker icons, marks the map ready and runs onResume, which moves the camera and, once the
 * move finishes, records the viewport corners and calls loadNearestEvents. That method queries
 * LoadEventsUseCase with a filter derived from the EVENTS_MAIN filter and bounded to the viewport
 * and to the end of the start day; the results become markers, and marker clicks fill the info
 * pager and swap the selected icon.
 */
package com.selviNor.selviNor.application.events.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.events.activity.EventMapActivity;
import com.selviNor.selviNor.application.events.adapter.EventItemHolder;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventsUseCase;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Presenter for {@link EventMapActivity} class
 */

public class EventMapPresenter implements IPresenter {
    /**
     * Source of the EVENTS_MAIN filter that every map query starts from.
     */
    protected EventFilterStorage eventFilterStorage;
    private static final String LOG_TAG = EventMapActivity.class.getSimpleName();

    private AddToGuestListUserUseCase addToGuestListUserUseCase;
    private EventMapActivity mView;
    private List<Marker> mMarkerList;
    /**
     * Events from the last non-empty load; an empty or failed load keeps the previous list.
     */
    private List<Event> mNearestEvents;
    private TokenService mTokenService;

    private GoogleAnalyticsService googleAnalyticsService;

    private LoadEventsUseCase loadEventsUseCase;

    /**
     * Viewport corners read from the map bounds just before each load; loadNearestEvents
     * dereferences both, so they must be set first.
     */
    private LatLng mTopRightCornerCoords;
    private LatLng mBottomLeftCornerCoords;

    private LatLng mCityProfileCenterPosition;
    /**
     * Center used for the next camera move and as the filter's center point; onPause and
     * onShowNearestEvent refresh it from the map, and it is mirrored into
     * LocationUtils.eventsMapLastCenterPosition.
     */
    private LatLng mLastCenterPosition;
    private static final LatLng CRACOW_COORDS = new LatLng(50.061389, 19.938333);

    private Event mLastClickedEvent;
    /**
     * Stays false until onMapReady; until then onResume does nothing.
     */
    private boolean mapIsReady = false;

    /**
     * Marker currently showing selectedIcon; it is set back to icon when another marker is chosen.
     */
    private Marker selectedMarker;

    private BitmapDescriptor icon;
    private BitmapDescriptor selectedIcon;


    public EventMapPresenter(LoadEventsUseCase loadEventsUseCase,
                             AddToGuestListUserUseCase addToGuestListUserUseCase,
                             TokenService mTokenService,
                             GoogleAnalyticsService googleAnalyticsService, EventFilterStorage eventFilterStorage) {
        this.loadEventsUseCase = loadEventsUseCase;
        this.addToGuestListUserUseCase = addToGuestListUserUseCase;
        this.mTokenService = mTokenService;
        this.googleAnalyticsService = googleAnalyticsService;
        this.eventFilterStorage = eventFilterStorage;
        initInject();
    }

    public void setView(EventMapActivity view) {
        this.mView = view;
    }

    
    /**
     * Called from the constructor, so mTokenService must already be assigned there. A city profile
     * that is missing or stored as 0,0 yields CRACOW_COORDS; any other pair is used as given.
     */
    public void initInject() {

        mMarkerList = new ArrayList<>();
        mNearestEvents = new ArrayList<>();

        //Get profile center coords. (Cracow if not setup)
        if (mTokenService.isCityProfileInitialized()) {
            double distLat = mTokenService.getCityProfileLatitude();
            double distLong = mTokenService.getCityProfileLongitude();

            if (distLat == 0 && distLong == 0) {
                mCityProfileCenterPosition = CRACOW_COORDS;
            } else {
                mCityProfileCenterPosition = new LatLng(distLat, distLong);
            }
        } else {
            mCityProfileCenterPosition = CRACOW_COORDS;
        }

        LocationUtils.eventsMapLastCenterPosition = mCityProfileCenterPosition;
        mLastCenterPosition = mCityProfileCenterPosition;
    }

    @Override
    public void onResume() {

        if (mapIsReady) {
            mView.setEventInfoContainerVisible(View.GONE);
            // A known current location overrides the saved center, so each resume recenters on
            // that location when one is available.
            if (LocationUtils.currLocationExists()) {
                mLastCenterPosition = new LatLng(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
            }
            // Bounds are read in onFinish rather than right away so they describe the camera after
            // the move; a cancelled move loads nothing.
            mView.setMapPosition(mLastCenterPosition, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {

                    LatLngBounds bounds = mView.getMapBounds();
                    mBottomLeftCornerCoords = bounds.southwest;
                    mTopRightCornerCoords = bounds.northeast;
                    loadNearestEvents();
                    // Registered each time a resume completes; it is unregistered in onPause.
                    LocalBroadcastManager.getInstance(mView).registerReceiver(onLocationPermited, new IntentFilter("location-perm-turned-on"));
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onPause() {
        // Saves the camera position so the next onResume returns to it unless a current location
        // exists, and cancels any load in progress.
        LocationUtils.eventsMapLastCenterPosition = mLastCenterPosition = mView.getMapPosition();
        loadEventsUseCase.unsubscribe();
        LocalBroadcastManager.getInstance(mView).unregisterReceiver(onLocationPermited);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mView).unregisterReceiver(onLocationPermited);
        addToGuestListUserUseCase.unsubscribe();
    }

    /**
     * The icons are created here, before onResume, because onMarkerClick uses them and the first
     * load starts from that onResume call.
     */
    public void onMapReady() {


        icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker);
        selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker_selected);

        mapIsReady = true;
        onResume();
    }

    public void onShowProfileCenter() {
        // No callback is given, so moving to the profile center does not reload events.
        mView.setMapPosition(mCityProfileCenterPosition, null);
    }

    /**
     * Reloads for the area now shown without moving the camera, first recording the camera
     * position as the new center.
     */
    public void onShowNearestEvent() {
        mLastCenterPosition = mView.getMapPosition();
        LocationUtils.eventsMapLastCenterPosition = mLastCenterPosition;
        LatLngBounds bounds = mView.getMapBounds();
        mBottomLeftCornerCoords = bounds.southwest;
        mTopRightCornerCoords = bounds.northeast;
        loadNearestEvents();
    }

    public void setLastClickedEvent(Event mLastClickedEvent) {
        this.mLastClickedEvent = mLastClickedEvent;
    }

    /**
     * Does nothing until a marker has been clicked; the event travels as a Parcelable under
     * "event" inside a Bundle stored under "bundle".
     */
    public void navigateToEventActivity() {
        if (mLastClickedEvent == null)
            return;

        Bundle eventBundle = new Bundle();
        eventBundle.putParcelable("event", mLastClickedEvent);

        Intent eventActivityIntent = new Intent(mView, EventActivity.class);
        eventActivityIntent.putExtra("bundle", eventBundle);
        mView.startActivity(eventActivityIntent);
    }

    /**
     * A marker titled with the current_location string only hides the info container. Any other
     * marker needs a non-empty events list, since the first event becomes the last clicked one,
     * and the page indicator shows only for two or more events.
     */
    public void onMarkerClick(Marker marker, List<Event> events) {
        if (marker.getTitle().equals(mView.getString(R.string.current_location))) {
            mView.setEventInfoContainerVisible(View.GONE);
        }
        else {
            mView.setEventInfoContainerVisible(View.VISIBLE);
            if(events.size()==1){
                mView.setIndicatorVisible(View.GONE);
            }else{
                mView.setIndicatorVisible(View.VISIBLE);
            }
            mView.addEventToViewPager(events);
            setLastClickedEvent(events.get(0));

            // Puts the plain icon back on the previously selected marker, so the earlier choice no
            // longer shows selectedIcon.
            if(selectedMarker != null){
                selectedMarker.setIcon(icon);
            }
            selectedMarker = marker;
            marker.setIcon(selectedIcon);
        }
    }

    public BroadcastReceiver onLocationPermited = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /*************************************************************************************/
    /******* Methods for loading events nearest to bottom left and top right corner ******/
    /****************************** of visible screen map ********************************/
    /*************************************************************************************/

    private void loadNearestEvents() {
        mView.showLoaderBar();

        double bottomLeftCornerLat = mBottomLeftCornerCoords.latitude;
        double bottomLeftCornerLong = mBottomLeftCornerCoords.longitude;

        double topRightCornerLat = mTopRightCornerCoords.latitude;
        double topRightCornerLong = mTopRightCornerCoords.longitude;

        // Map settings go on a new EventFilter built from the stored main filter; page 1 with a
        // limit of 100 asks for one page of up to 100 events.
        EventFilter mainEventFilter = eventFilterStorage.getEventFilter(EventFilterStorage.FilterType.EVENTS_MAIN);
        EventFilter eventFilter = new EventFilter(mainEventFilter);
        eventFilter.setPage(1);
        eventFilter.setLimit(100);

        //Set latitude_bl and longitude_bl with bottom left corner
        eventFilter.setLatitude_bl(bottomLeftCornerLat);
        eventFilter.setLongitude_bl(bottomLeftCornerLong);

        eventFilter.setLatitude_ur(topRightCornerLat);
        eventFilter.setLongitude_ur(topRightCornerLong);

        // EventsRequestParams sends this center only when the sort is "distance", while the four
        // corners go out whenever all of them are nonzero.
        eventFilter.setLatitude(mLastCenterPosition.latitude);
        eventFilter.setLongitude(mLastCenterPosition.longitude);

        //Filter events up to the end of the start day
        Date dateFrom=new Date();
        // Without a chosen start date, today is used. Example: a start of 14:30 gives an end of
        // 23:59:59 on the same day, with the milliseconds kept from the start time.
        if(eventFilter.getDate_from() != null){
            dateFrom = eventFilter.getDate_from();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateFrom);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date dateTo=calendar.getTime();

        eventFilter.setDate_to(dateTo);

        loadEventsUseCase.execute(new LoadEventsRequestSubscriber(), eventFilter);
    }

    public void addToGUestList(Event event, EventItemHolder holder) {
        addToGuestListUserUseCase.execute(new AddToGuestSubscriber(holder),event.getId().intValue());
    }

    /**
     * Updates the given list holder when the use case emits true. A false result goes through
     * onError with null, which is why the log line checks the throwable for null.
     */
    private final class AddToGuestSubscriber extends DefaultSubscriber<Boolean> {
        private EventItemHolder eventItemHolder;

        public AddToGuestSubscriber(EventItemHolder eventItemHolder) {
            this.eventItemHolder = eventItemHolder;
        }

        @Override
        public void onError(Throwable throwable) {
            Log.d(LOG_TAG, "Failed to add user to guest list:" + (throwable != null ? throwable.getMessage() : null));
            mView.showToast(mView.getString(R.string.add_to_event_guest_list_failure));
        }

        @Override
        public void onNext(Boolean isAddedToGuestList) {
            if (isAddedToGuestList == true) {
                eventItemHolder.addedToGuestList();
                eventItemHolder.itemView.invalidate();
            }
            else{
                onError(null);
            }
        }
    }

    /**
     * Hides the loader on both outcomes; a null or empty result leaves the current markers as they
     * are.
     */
    private class LoadEventsRequestSubscriber extends DefaultSubscriber<List<Event>> {
        @Override
        public void onError(Throwable throwable) {
            mView.hideLoaderBar();
            mView.showToast("Problem with get events");
            Log.d(LOG_TAG, "Failure:" + throwable.getMessage());
        }

        @Override
        public void onNext(List<Event> events) {
            mView.hideLoaderBar();
            if (events != null && events.size() > 0) {
                mNearestEvents = events;
                mView.addMarkersToMap(mNearestEvents);
            }
        }
    }

    /**
     * Removes the selected marker from the map instead of restoring its icon, then forgets it so
     * the next marker click does not touch it.
     */
    public void clearSelection() {
        if(selectedMarker != null){
            selectedMarker.remove();
            selectedMarker = null;
        }
    }
}
