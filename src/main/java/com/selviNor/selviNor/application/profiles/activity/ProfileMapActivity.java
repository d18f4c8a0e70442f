/*
 * Shows profiles as markers on a Google map and registers itself with ProfileMapPresenter through
 * setView. It exposes public methods for markers, camera position, bounds and the loader bar.
 * onCreate binds the views, injects dependencies and gives the presenter the PROFILE_LIST filter.
 * It then posts initViews, which attaches the map fragment and requests the map asynchronously.
 * onMapReady sets mMap, installs marker tap handling and notifies the presenter. Most map methods
 * use mMap without a check, so they need onMapReady to have run first. mProfilesInfo links marker
 * ids to profiles, so a tapped marker can show its profile in the info container.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.profiles.adapter.ProfileItemView;
import com.selviNor.selviNor.application.profiles.presenter.ProfileMapPresenter;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.utils.DrawableUtil;
import com.selviNor.selviNor.utils.detector.PermissionDetector;
import com.selviNor.selviNor.utils.extractor.Extractor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProfileMapActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Stays null until onMapReady delivers the map.
     */
    private        GoogleMap mMap;
  @Inject ProfileMapPresenter profileMapPresenter;
  @Inject ProfileFilterStorage profileFilterStorage;
  @Inject PermissionDetector permissionDetector;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.profile_map_info_view) ProfileItemView mProfileMarkerInfo;
  @BindView(R.id.container) View mProfileInfoContainer;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.root_layout) LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_profile_map_activity);
        // Views are bound after setContentView, because binding searches the window's decor view.
        ButterKnife.bind(this);
        DaggerProfileComponent.builder()
          .applicationComponent(getApplicationComponent())
          .build().inject(this);
        // Every read of the filter in this class uses the PROFILE_LIST type, the same type passed
        // to ProfileFilterActivity from the menu.
        profileMapPresenter.setView(this, profileFilterStorage.getProfileFilter(ProfileFilterStorage.FilterType.PROFILE_LIST));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        permissionDetector.showLocationEnableDialogIfNeeded(this);
        // Posting to the root layout's queue defers initViews until after onCreate has returned.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });

    }

    /**
     * The one marker currently drawn with selectedIcon. It is reset to icon when another profile
     * marker is tapped, and cleared by clearMap.
     */
    private Marker selectedMarker;
    private BitmapDescriptor icon;
    private BitmapDescriptor selectedIcon;
    /**
     * Maps each marker's id string to the profile it was created for. Filled by addMarker(Profile)
     * and read when a marker is tapped.
     */
    private Map<String, Profile> mProfilesInfo;
    private Fragment mapFragment;
    private void initViews() {
        // addMarker(Profile) writes into this map, so it needs initViews to have run first.
        mProfilesInfo = new HashMap<>();
        // A map fragment that Android restored after a configuration change is used again.
        mapFragment = getFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = new com.google.android.gms.maps.MapFragment();
            getFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        }
        ((com.google.android.gms.maps.MapFragment) mapFragment).getMapAsync(this);
    }


    private MarkerOptions currentPositionMarketOpt;
  @Override
  public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers from addMarker(Profile) are titled with the profile name. A marker
                // titled with the current-location string instead hides the info panel.
                if (marker.getTitle().equals(getString(R.string.current_location))) {
                    mProfileInfoContainer.setVisibility(View.GONE);
                } else {
                    mProfileInfoContainer.setVisibility(View.VISIBLE);
                    Profile profile = mProfilesInfo.get(marker.getId());
                    profileMapPresenter.setLastClickedProfile(profile);
                    mProfileMarkerInfo.bind(profile);
                    // Restores the previous marker's normal icon before highlighting the new one,
                    // so at most one marker looks selected.
                    if (selectedMarker != null) {
                        selectedMarker.setIcon(icon);
                    }
                    selectedMarker = marker;
                    marker.setIcon(selectedIcon);
                }
                // Returning true consumes the tap, so the map skips its default behaviour of
                // centring on the marker and opening its info window.
                return true;
            }
        });
        // The icon fields are only set here, after the tap listener is installed. Taps can only
        // arrive once the map is ready, so the fields are set by the time the listener uses them.
        icon =
                BitmapDescriptorFactory.fromResource(R.drawable.icon_marker);
        selectedIcon =
                BitmapDescriptorFactory.fromResource(R.drawable.icon_marker_selected);


        profileMapPresenter.onMapReady(profileFilterStorage.getProfileFilter(ProfileFilterStorage.FilterType.PROFILE_LIST));
        // Enabling the my-location layer without a location permission throws SecurityException.
        // If neither the fine nor the coarse permission is granted, the method returns early and
        // the map runs without that layer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        final Context context = this;
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                permissionDetector.showLocationEnableDialogIfNeeded(context);
                // Returning false keeps the map's default action of moving the camera to the
                // user's location, after the dialog check.
                return false;
            }
        });
    }

  @OnClick(R.id.container)
  public void onProfileContainerClick() {
    profileMapPresenter.openPlaceActivity();
  }

  @Override
  protected void onPause() {
        super.onPause();
        profileMapPresenter.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The filter is read again on each resume, so changes saved from the filter screen reach
        // the presenter when the user returns.
        profileMapPresenter.onResume(profileFilterStorage.getProfileFilter(ProfileFilterStorage.FilterType.PROFILE_LIST));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profiles_map_activity_actions, menu);
        // Find the menu item and get its action view
        final MenuItem filterItem = menu.findItem(R.id.action_show_filter);
        // A menu item with a custom action view does not send its clicks to onOptionsItemSelected
        // on its own. performIdentifierAction forwards them there.
        filterItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                menu.performIdentifierAction(filterItem.getItemId(), 0);
            }
        });

        // The badge shows the number of active filter parameters. For example, a count of 2 shows
        // "2" next to an accent-tinted icon, while a count of 0 hides the text and tints the icon
        // white.
        int count = profileFilterStorage.getProfileFilter(ProfileFilterStorage.FilterType.PROFILE_LIST).getParamCount();
        int imageColor;
        TextView textView = (TextView) filterItem.getActionView().findViewById(R.id.button_value);
        ImageView imageView = (ImageView) filterItem.getActionView().findViewById(R.id.button_image);
        if (count > 0) {
            imageColor = getResources().getColor(R.color.colorAccent);
            textView.setText(String.valueOf(count));
        } else {
            imageColor = Color.WHITE;
            textView.setVisibility(View.GONE);
        }
        imageView.setImageDrawable(DrawableUtil.changeDrawableColor(imageColor, imageView.getDrawable()));
        return super.onCreateOptionsMenu(menu);
    }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_show_filter:
                // Opens the filter screen with the PROFILE_LIST type name under the
                // "profileFilterType" key.
                startActivity(ProfileFilterActivity.class, "profileFilterType", ProfileFilterStorage.FilterType.PROFILE_LIST.name());
                return true;
            case R.id.action_show_nearest_profiles:
                profileMapPresenter.onShowNearestProfile();
                return true;
            case R.id.action_show_profile_center:
                profileMapPresenter.onShowProfileCenter();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void addMarkersToMap(List<Profile> profiles) {
        // Clears the map first, so repeated calls replace the markers rather than add to them. A
        // null list leaves the map empty.
        clearMap();
        if (profiles != null) {
            for (Profile profile : profiles) {
                addMarker(profile);
            }
        }
    }

  public void addMarker(MarkerOptions options) {
        mMap.addMarker(options);
    }

  public void addMarker(Profile profile) {
        // Profiles for which no coordinates are extracted get no marker.
        LatLng coord = Extractor.extractProfileCoords(profile);
        if (coord != null) {
            MarkerOptions options = new MarkerOptions().position(coord).title(profile.getName())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker));
            Marker marker = mMap.addMarker(options);
            mProfilesInfo.put(marker.getId(), profile);
        }
    }

  /**
   * The only map method here that tolerates being called before onMapReady. It returns null in
   * that case.
   */
  public LatLng getMapPosition() {
        if (mMap != null) {
            return mMap.getCameraPosition().target;
        } else {
            return null;
        }
    }

  /**
   * With a null callback the camera jumps to zoom 15. Otherwise it animates there over 500 ms (50
   * × 10) and reports completion or cancellation to the callback.
   */
  public void setMapPosition(LatLng coords, GoogleMap.CancelableCallback cancelableCallback) {
        if (cancelableCallback == null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coords, 15.0f));
        } else {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(coords, 15.0f),
                    50 * 10,
                    cancelableCallback);
        }
    }

  /**
   * Expects a View visibility constant such as View.VISIBLE or View.GONE.
   */
  public void setProfileContainerVisible(int visible) {
        mProfileInfoContainer.setVisibility(visible);
    }

  public void setProfileView(Profile profile) {
        mProfileMarkerInfo.bind(profile);
    }

  public void clearMap() {
        // Forgets the selected marker, so a later tap does not try to reset the icon of a removed
        // marker.
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
        mMap.clear();
    }

  public void showLoaderBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

  public void hideLoaderBar() {
        progressBar.setVisibility(View.GONE);
    }

  /**
   * Returns the smallest bounds containing the part of the map currently on screen.
   */
  public LatLngBounds getMapBounds() {
        Projection tempProjection = mMap.getProjection();
        VisibleRegion region = tempProjection.getVisibleRegion();
        return region.latLngBounds;
    }
}
