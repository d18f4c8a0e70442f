/*
 * Drives a map screen that shows profile markers for the visible area. When the map is ready and
 * after each resume, it moves the camera to a remembered center and, once that move finishes,
 * reads the map bounds. It then requests up to 50 profiles inside those bounds and hands them to
 * the activity as markers. The last center is shared through LocationUtils, so it survives pauses.
 * Each request is unsubscribed on pause.
 */
package com.selviNor.selviNor.application.profiles.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileMapActivity;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileMapPresenter implements IPresenter {

    /**
     * Log output is tagged with the activity's class name, not the presenter's.
     */
    private static final String LOG_TAG        = ProfileMapActivity.class.getSimpleName();

    private ProfileFilter profileFilter;

    private TokenService             mTokenService;
    private LoadProfilesUseCase      loadProfilesUseCase;
    private GoogleAnalyticsService   googleAnalyticsService;

    private ProfileMapActivity mView;

    /**
     * The fallback center chosen in initData. It is also the target of onShowProfileCenter.
     */
    private LatLng mCityProfileCenterPosition;
    /**
     * The southwest and northeast corners of the map, captured in onShowNearestProfile just before
     * each load.
     */
    private LatLng mBottomLeftCornerCoords;
    private LatLng mTopRightCornerCoords;

    private LatLng          currentLocation;
    private MarkerOptions   currentPositionMarketOpt;
    /**
     * The last camera center. Once set, it is reused on every resume instead of being chosen
     * again.
     */
    private LatLng          mLastCenterPosition;
    private Profile  mLastClickedProfile;

    /**
     * Stays false until onMapReady, so resume calls that carry a filter are ignored until the map
     * can be moved and measured.
     */
    private boolean mapIsReady = false;

    private List<Profile> mNearestProfiles;

    /**
     * Fallback center used when no city profile position is available.
     */
    private static final LatLng CRACOW_COORDS = new LatLng(50.061389, 19.938333);

    public ProfileMapPresenter(TokenService mTokenService, LoadProfilesUseCase loadProfilesUseCase, GoogleAnalyticsService googleAnalyticsService) {
        this.mTokenService = mTokenService;
        this.loadProfilesUseCase = loadProfilesUseCase;
        this.googleAnalyticsService = googleAnalyticsService;
        // initData runs in the constructor, so the fallback center exists before any resume.
        initData();
    }

    public void setView(ProfileMapActivity mView, ProfileFilter profileFilter) {
        this.mView = mView;
        this.profileFilter = profileFilter;
    }

    /**
     * The city profile position is used unless it is missing or both coordinates are exactly 0.
     * For example, (0, 0) falls back to the default coordinates, while (0, 5) is used as given.
     */
    public void initData(){
        mNearestProfiles = new ArrayList<>();
        if(mTokenService.isCityProfileInitialized()) {
            double myLatitude  = mTokenService.getCityProfileLatitude();
            double myLongitude = mTokenService.getCityProfileLongitude();

            if(myLatitude == 0 && myLongitude == 0)
                mCityProfileCenterPosition = CRACOW_COORDS;
            else
                mCityProfileCenterPosition = new LatLng(myLatitude, myLongitude);
        } else {
            mCityProfileCenterPosition = CRACOW_COORDS;
        }
    }

    /**
     * Takes the new filter only when the map is ready. Before that, both the filter and the resume
     * are skipped.
     */
    public void onResume(ProfileFilter profileFilter){
        if(this.mapIsReady){
            this.profileFilter = profileFilter;
            onResume();
        }
    }

    @Override
    public void onResume() {
        mView.invalidateOptionsMenu();
        mView.setProfileContainerVisible(View.GONE);

        // On the first resume, the center comes from the current device location if one exists.
        // Otherwise it comes from the city center, which is also published to LocationUtils.
        if(mLastCenterPosition == null){
            if(LocationUtils.currLocationExists())
                mLastCenterPosition = new LatLng(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
            else {
                LocationUtils.profilesMapLastCenterPosition = mCityProfileCenterPosition;
                mLastCenterPosition = mCityProfileCenterPosition;
            }
        }

        // Profiles are loaded only when the camera move finishes. A cancelled move loads nothing.
        mView.setMapPosition(mLastCenterPosition, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                onShowNearestProfile();

                // The screen view is reported only when the filter names a city, meaning its id is
                // nonzero.
                if (profileFilter.getCity() != 0)
                    googleAnalyticsService.sendGoogleAnalyticsSreenViewBackground("profilesMap/" + profileFilter.getCity());
            }

            @Override
            public void onCancel() {/* nothing happens here*/}
        });
    }

    @Override
    public void onPause() {
        // Stores the current camera position as the next resume's center and in LocationUtils.
        // Then it drops any pending profile request.
        LocationUtils.profilesMapLastCenterPosition = mLastCenterPosition = mView.getMapPosition();
        loadProfilesUseCase.unsubscribe();
    }

    public void onMapReady(ProfileFilter profileFilter) {
        this.mapIsReady = true;
        onResume(profileFilter);
    }

    /**
     * Records the current center and the visible bounds, which loadNearestProfiles needs before it
     * builds the request.
     */
    public void onShowNearestProfile(){
        mLastCenterPosition = mView.getMapPosition();
        LocationUtils.profilesMapLastCenterPosition = mLastCenterPosition;

        LatLngBounds latLngBounds = mView.getMapBounds();
        mBottomLeftCornerCoords = latLngBounds.southwest;
        mTopRightCornerCoords = latLngBounds.northeast;

        loadNearestProfiles();
    }

    public void onShowProfileCenter(){
        mView.setMapPosition(mCityProfileCenterPosition, null);
    }

    /**
     * Does nothing until a marker's profile has been set through setLastClickedProfile. It then
     * opens the profile screen with the profile inside a bundle stored under "bundle".
     */
    public void openPlaceActivity(){
        if(mLastClickedProfile != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("profile", mLastClickedProfile);

            Intent intent = new Intent(mView, ProfileActivity.class);
            intent.putExtra("bundle", bundle);
            mView.startActivity(intent);
        }
    }

    public void setLastClickedProfile(Profile lastClickedProfile) {
        this.mLastClickedProfile = lastClickedProfile;
    }

    private void loadNearestProfiles() {
        mView.showLoaderBar();
        double mBottomLeftCornerLongitude = mBottomLeftCornerCoords.longitude;
        double mBottomLeftCornerLatitude = mBottomLeftCornerCoords.latitude;

        double mTopRightCornerLongitude = mTopRightCornerCoords.longitude;
        double mTopRightCornerLatitude = mTopRightCornerCoords.latitude;

        // The paging, corner and center values are set on a clone, not on the presenter's own
        // filter. ProfilesRequestParams turns the corners into the bounding-box parameters. It
        // sends the center only for the distance sort.
        ProfileFilter profileFilter = (ProfileFilter) this.profileFilter.clone();
        // Requests the first page of at most 50 profiles for the current view.
        profileFilter.setLimit(50);
        profileFilter.setPage(1);
        profileFilter.setLongitude_bl(mBottomLeftCornerLongitude);
        profileFilter.setLongitude_ur(mTopRightCornerLongitude);
        profileFilter.setLatitude_bl(mBottomLeftCornerLatitude);
        profileFilter.setLatitude_ur(mTopRightCornerLatitude);
        profileFilter.setLatitude(mLastCenterPosition.latitude);
        profileFilter.setLongitude(mLastCenterPosition.longitude);

        loadProfilesUseCase.execute(new LoadProfilesSubscriber(), profileFilter);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Receives the map profile results and updates the loader bar and markers.
     */
    class LoadProfilesSubscriber extends DefaultSubscriber<List<Profile>> {

        @Override
        public void onError(Throwable e) {
            // Errors are logged and the loader bar is hidden.
            mView.hideLoaderBar();
            Log.d(LOG_TAG, "Failure:" + e.getMessage());
            e.printStackTrace();
        }

        @Override
        public void onNext(List<Profile> profileReceptionResponse) {
            mView.hideLoaderBar();

            // An empty result leaves the previous profile list and markers as they were.
            if(profileReceptionResponse.size() > 0) {
                mNearestProfiles = profileReceptionResponse;

                mView.addMarkersToMap(mNearestProfiles);
            }
        }
    }
}
