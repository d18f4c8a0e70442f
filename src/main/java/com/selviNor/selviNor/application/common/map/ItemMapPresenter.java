/*
 * Drives ItemMapActivity: it stores the item's name and location and redraws the marker and camera
 * only once the map is ready. The activity calls onResume(name, location) with intent data and
 * onMapReady from the map callback, so both reach the same redraw in onResume(). On construction
 * it resolves a city centre from TokenService, falling back to a fixed coordinate. Every redraw
 * also sends an analytics screen view.
 */
package com.selviNor.selviNor.application.common.map;

import com.google.android.gms.maps.model.LatLng;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.utils.extractor.Extractor;

public class ItemMapPresenter implements IPresenter {

    private static final String LOG_TAG = ItemMapPresenter.class.getSimpleName();
    /**
     * Fallback centre used when no city profile is set or its coordinates are both zero.
     */
    private static final LatLng CRACOW_COORDS = new LatLng(50.061389, 19.938333);

    private ItemMapActivity mView;

    private LatLng mCityProfileCenterPosition;

    /**
     * Set once the map callback arrives; until then, incoming item data is only stored.
     */
    private boolean mapIsReady = false;

    private TokenService mTokenService;
    private GoogleAnalyticsService googleAnalyticsService;

    private String name;
    private Location location;
    private int id;

    public ItemMapPresenter(TokenService tokenService, GoogleAnalyticsService googleAnalyticsService) {
        this.mTokenService = tokenService;
        this.googleAnalyticsService = googleAnalyticsService;
        initData();
    }

    public void setView(ItemMapActivity view) {
        this.mView = view;
    }

    /**
     * Coordinates exactly (0, 0) are treated as unset: lat 0, lon 0 gives the fallback, while lat
     * 52.2, lon 21.0 gives a new LatLng(52.2, 21.0).
     */
    public void initData() {
        if(mTokenService.isCityProfileInitialized()) {
            double lat = mTokenService.getCityProfileLatitude();
            double lon = mTokenService.getCityProfileLongitude();

            if(lat == 0 && lon == 0) {
                mCityProfileCenterPosition = CRACOW_COORDS;
            } else {
                mCityProfileCenterPosition = new LatLng(lat, lon);
            }
        } else {
            mCityProfileCenterPosition = CRACOW_COORDS;
        }
    }

    public void onResume(String name, Location location) {
        this.name = name;
        this.location = location;

        // Before the map exists there is nothing to draw on; onMapReady later calls onResume()
        // with the stored values.
        if(mapIsReady)
            onResume();
    }

    @Override
    public void onResume() {
        // Rebuilds the options menu, then clears and redraws the marker and moves the camera to
        // the item at zoom 15.
        mView.invalidateOptionsMenu();
        addMarker();
        mView.setMapPosition(Extractor.extractLocationCoords(location));
        // The screen name is "map/" followed by the id field.
        googleAnalyticsService.sendGoogleAnalyticsSreenViewBackground("map/" + id);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {

    }
    public void onMapReady() {
        mapIsReady = true;
        onResume();
    }

    public void onShowItemCenter() {
        // Moves the camera back to the stored item location at zoom 15.
        mView.setMapPosition(Extractor.extractLocationCoords(location));;
    }

    private void addMarker() {
        // The loader is hidden and the map cleared before adding, so repeated resumes leave
        // exactly one item marker.
        mView.hideLoaderBar();
        mView.clearMap();
        mView.addMarker(location, name);
    }
}
