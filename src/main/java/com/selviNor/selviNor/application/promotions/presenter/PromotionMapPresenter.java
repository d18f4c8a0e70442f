/*
 * Drives the promotions map. It picks a starting centre from the city profile or from fixed
 * fallback coordinates. Once the map is ready, each resume moves the camera, reads the visible
 * bounds when the move finishes, and asks for up to 50 promotions inside those bounds, which are
 * then drawn as markers. Tapping a marker fills an info panel with items that open
 * PromotionActivity and swaps the marker icons to show which one is selected. The last camera
 * centre is kept in LocationUtils.promotionsMapLastCenterPosition, so it survives pause and
 * resume. setView and onMapReady must both run before onResume does any work.
 */
package com.selviNor.selviNor.application.promotions.presenter;

import android.content.Intent;
import android.os.Bundle;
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
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionMapActivity;
import com.selviNor.selviNor.application.promotions.adapter.PromotionItemView;
import com.selviNor.selviNor.application.promotions.filter.PromotionFilter;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionsUseCase;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionMapPresenter implements IPresenter {

    /**
     * The tag comes from the activity class, so log lines appear under the map screen's name.
     */
    private static final String LOG_TAG = PromotionMapActivity.class.getSimpleName();
    /**
     * Fallback centre, used when no city profile is set up or when the profile's coordinates are
     * both 0.
     */
    private static final LatLng CRACOW_COORDS = new LatLng(50.061389, 19.938333);

    private PromotionMapActivity mView;

    private LoadPromotionsUseCase loadPromotionsUseCase;
    private List<Promotion> mNearestPromotions;
    private LatLng mBottomLeftCornerCoords;
    private LatLng mTopRightCornerCoords;

    /**
     * Set only in onMapReady. Until then onResume does nothing, because the icons and the map
     * bounds are not yet available.
     */
    private boolean mapIsReady;
    private LatLng mCityProfileCenterPosition;
    private LatLng mLastCenterPosition;
    private BitmapDescriptor icon;
    private BitmapDescriptor selectedIcon;
    private Marker selectedMarker;
    private TokenService mTokenService;

    private PromotionFilterStorage promotionFilterStorage;
    private GoogleAnalyticsService googleAnalyticsService;

    private PromotionFilter promotionFilter;

    public PromotionMapPresenter(GoogleAnalyticsService googleAnalyticsService, TokenService tokenService, PromotionFilterStorage promotionFilterStorage, LoadPromotionsUseCase loadPromotionsUseCase) {
        this.googleAnalyticsService = googleAnalyticsService;
        this.mTokenService = tokenService;
        this.promotionFilterStorage = promotionFilterStorage;
        this.loadPromotionsUseCase = loadPromotionsUseCase;
        // Until the first ready resume, this points at the stored filter itself. onResume then
        // replaces it with a clone, and getFilterParamCount reads whichever one is held.
        this.promotionFilter = promotionFilterStorage.getPromotionFilter();
        // Runs inside the constructor, before setView, so initView uses only the token service and
        // LocationUtils and never mView.
        initView();
    }

    public void setView(PromotionMapActivity view) {
        this.mView = view;
    }

    public void initView(){
        mNearestPromotions = new ArrayList<>();
        if(mTokenService.isCityProfileInitialized()) {
            double lat = mTokenService.getCityProfileLatitude();
            double lng = mTokenService.getCityProfileLongitude();
            // A 0,0 pair is treated as unset and falls back to the default centre.
            if(lat == 0 && lng == 0)
                mCityProfileCenterPosition = CRACOW_COORDS;
            else
                mCityProfileCenterPosition = new LatLng(lat, lng);
        }
        else mCityProfileCenterPosition = CRACOW_COORDS;
        // Seeds both the local and the shared last centre. Building a new presenter therefore
        // resets the shared value to the city centre.
        LocationUtils.promotionsMapLastCenterPosition = mLastCenterPosition = mCityProfileCenterPosition;
    }

    @Override
    public void onResume() {
        if(mapIsReady) {
            // Re-read on every resume so this presenter uses whatever filter the storage holds
            // now. A copy: the map's page, limit and corners must not reach the list's filter.
            promotionFilter = (PromotionFilter) promotionFilterStorage.getPromotionFilter().clone();
            mView.setPromotionInfoContainerVisible(View.GONE);

            // Order of precedence: the shared last centre first, then the device location
            // overrides it when known. For example, a map left panned elsewhere reopens on the
            // device position if one exists.
            if (LocationUtils.promotionsMapLastCenterPosition != null)
                mLastCenterPosition = LocationUtils.promotionsMapLastCenterPosition;
            if(LocationUtils.currLocationExists()){
                mLastCenterPosition = new LatLng(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
            }
            // Bounds are read in onFinish, so they describe the viewport after the camera move.
            // Reading them earlier would give the old area.
            mView.setMapPosition(mLastCenterPosition, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    LatLngBounds bounds = mView.getMapBounds();
                    mBottomLeftCornerCoords = bounds.southwest;
                    mTopRightCornerCoords = bounds.northeast;
                    mView.invalidateOptionsMenu();
                    loadNearestPromotions(mLastCenterPosition.latitude, mLastCenterPosition.longitude);
                }

                @Override
                public void onCancel() {}
            });

            // The screen view is reported only when a city id other than 0 is set.
            if(promotionFilterStorage.getPromotionFilter().getCity() != 0) {
                googleAnalyticsService.sendGoogleAnalyticsSreenViewBackground("promotionsMap/"  + promotionFilterStorage.getPromotionFilter().getCity());
            }
        }

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        // Stores the camera centre for the next resume. Unsubscribing drops a pending request, so
        // its result does not reach a paused view.
        LocationUtils.promotionsMapLastCenterPosition = mLastCenterPosition = mView.getMapPosition();
        loadPromotionsUseCase.unsubscribe();
    }

    public void onMarkerClick(Marker marker, final List<Promotion> promotions){
        // The marker titled with the current-location string is the user's own position. Tapping
        // it only hides the panel and keeps the current selection.
        if(marker.getTitle().equals(mView.getString(R.string.current_location)))
            mView.setPromotionInfoContainerVisible(View.GONE);
        else{
            mView.setPromotionInfoContainerVisible(View.VISIBLE);

            // The indicator is shown only when more than one promotion shares the tapped marker.
            if(promotions.size() == 1)
                mView.setIndicatorVisible(View.GONE);
            else
                mView.setIndicatorVisible(View.VISIBLE);

            mView.clearAdapter();
            for(final Promotion promotion : promotions) {
                // add to list view

                PromotionItemView promotionItemView = new PromotionItemView(mView);
                promotionItemView.bind(promotion);
                promotionItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is stored under "promotionId" inside a Bundle that travels as the
                        // "bundle" extra, so a reader needs both keys.
                        bundle.putInt("promotionId", promotion.getId());
                        Intent promotionIntent = new Intent(mView, PromotionActivity.class);
                        promotionIntent.putExtra("bundle", bundle);
                        mView.startActivity(promotionIntent);
                    }
                });

                mView.addPromotionItemView(promotionItemView);
            }

            // Puts the plain icon back on the previous marker first, so at most one marker ever
            // shows selectedIcon.
            if(selectedMarker != null)
                selectedMarker.setIcon(icon);
            selectedMarker = marker;
            selectedMarker.setIcon(selectedIcon);
        }
    }

    private void loadNearestPromotions(double centerLatitude, double centerLongitude){
        mView.showLoaderBar();

        // Every map query starts at page 1 with a limit of 50, the centre and the four corners.
        // After the first ready resume, these writes go to the cloned filter.
        promotionFilter.setPage(1);
        promotionFilter.setLatitude(centerLatitude);
        promotionFilter.setLongitude(centerLongitude);
        // The corner fields must already be set; both callers assign them from getMapBounds just
        // before this call.
        final double bottom_left_latitude = mBottomLeftCornerCoords.latitude;
        final double bottom_left_longitude = mBottomLeftCornerCoords.longitude;
        final double up_right_latitude = mTopRightCornerCoords.latitude;
        final double up_right_longitude = mTopRightCornerCoords.longitude;
        promotionFilter.setLimit(50);
        promotionFilter.setLatitude_bl(bottom_left_latitude);
        promotionFilter.setLongitude_bl(bottom_left_longitude);
        promotionFilter.setLatitude_ur(up_right_latitude);
        promotionFilter.setLongitude_ur(up_right_longitude);

        loadPromotionsUseCase.execute(new LoadPromotionsRequestSubscriber(), promotionFilter);
    }

    /**
     * Only moves the camera; with a null callback, nothing is reloaded.
     */
    public void onShowPromotionCenter(){
        mView.setMapPosition(mCityProfileCenterPosition, null);
    }

    /**
     * Unlike onResume, this uses the current camera centre and ignores the device location.
     */
    public void onShowNearestPromotion(){
         mLastCenterPosition = mView.getMapPosition();
        LocationUtils.promotionsMapLastCenterPosition = mLastCenterPosition;

        LatLngBounds bounds = mView.getMapBounds();
        mBottomLeftCornerCoords = bounds.southwest;
        mTopRightCornerCoords = bounds.northeast;

        loadNearestPromotions(mLastCenterPosition.latitude, mLastCenterPosition.longitude);
    }

    public int getFilterParamCount(){
        return promotionFilter.getParamCount();
    }

    /**
     * Builds the icons once the map exists. It then calls onResume itself, because the screen's
     * own resume may already have run while mapIsReady was still false.
     */
    public void onMapReady(){
        icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker);
        selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker_selected);
        mapIsReady = true;
        onResume();
    }

    private class LoadPromotionsRequestSubscriber extends DefaultSubscriber<List<Promotion>> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure:" + e.getMessage());
            mView.hideLoaderBar();
        }

        @Override
        public void onNext(List<Promotion> promotions) {
            mView.hideLoaderBar();
            // An empty result leaves the earlier markers and mNearestPromotions as they were.
            if(promotions.size() > 0) {
                mNearestPromotions = promotions;
                mView.addMarkersToMap(mNearestPromotions);
            }

        }
    }

    /**
     * Removes the selected marker from the map entirely and clears the reference, so a later tap
     * does not try to restore the icon on a removed marker.
     */
    public void clearSelection(){
        if(selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
    }
}
