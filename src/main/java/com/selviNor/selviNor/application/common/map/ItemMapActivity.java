/*
 * Shows a single named location on a Google map, with a toolbar, a loader bar and an options
 * action that recenters on the item. Setup, lifecycle and menu events are handed to
 * ItemMapPresenter, which calls back into the public marker, camera and loader methods here. Those
 * map methods use mMap, which is only set once MapFragment's async callback reaches onMapReady.
 * Item data arrives as "name" and "location" intent extras and is re-read on every resume, so a
 * replacement intent takes effect at the next resume.
 */
package com.selviNor.selviNor.application.common.map;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.di.component.DaggerCommonComponent;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.utils.detector.PermissionDetector;
import com.selviNor.selviNor.utils.extractor.Extractor;

import javax.inject.Inject;

public class ItemMapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so every method that touches the map must not be called before
     * then.
     */
    private GoogleMap mMap;
    private Fragment mapFragment;

    @Inject
    PermissionDetector permissionDetector;
    @Inject ItemMapPresenter itemMapPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_map_item_map_activity);

        // Binding must come before setSupportActionBar, which needs the bound toolbar, and
        // injection must come before setView, which needs the injected presenter.
        ButterKnife.bind(this);
        DaggerCommonComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        itemMapPresenter.setView(this);

        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar has just installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        initViews();

        permissionDetector.showLocationEnableDialogIfNeeded(this);
    }

    private void initViews() {
        // getMapAsync does not return the map; it later invokes onMapReady on this activity, which
        // is what sets mMap.
        mapFragment = getFragmentManager().findFragmentById(R.id.map);
        ((MapFragment) mapFragment).getMapAsync(this);
    }

    /**
     * Called when the map is ready: installs the listeners, lets the presenter
     * place the item marker and enables the my-location layer if permitted.
     *
     * @param googleMap Google map
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Both branches return true, which tells the map the click is consumed, so the
                // default behaviour of centering the marker and opening its info window does not
                // happen on tap.
                if(marker.getTitle().equals(getString(R.string.current_location))){
                    return true;
                }

                return true;
            }
        });

        // The listener is installed before the presenter draws, so markers it adds are already
        // covered; the presenter draws with whatever name and location it has stored.
        itemMapPresenter.onMapReady();

        // Enable the current location layer only if a location permission is granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns only when both fine and coarse are denied, so having either one is enough to
            // enable the layer and its button listener.
            return;
        }
        mMap.setMyLocationEnabled(true);

        // Captured as final so the anonymous listener below can pass the activity to the
        // permission detector.
        final ItemMapActivity context = this;

        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                permissionDetector.showLocationEnableDialogIfNeeded(context);
                // Returning false keeps the default action, so the camera still moves to the
                // user's position after the dialog check.
                return false;
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        itemMapPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle extras = getIntent().getExtras();
        // Both keys are required; with either missing, the title and the presenter's data are left
        // unchanged.
        if(extras != null && extras.containsKey("name") && extras.containsKey("location")) {
            Location location = extras.getParcelable("location");
            String itemName = extras.getString("name");
            setTitle(itemName);
            itemMapPresenter.onResume(itemName, location);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent lets the onResume that follows read the new item's extras
        // instead of the launching ones.
        setIntent(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.common_map_item_map_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_show_profile_center:
                itemMapPresenter.onShowItemCenter();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adds a prebuilt marker and jumps the camera to the given point at zoom 15, without
     * animation.
     */
    public void addMarker(MarkerOptions markerOptions, LatLng latlng) {
        mMap.addMarker(markerOptions);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng,15));
    }

    /**
     * Unlike the overload above, this does not move the camera; it builds a marker with the app's
     * marker icon and opens its info window straight away, so the name is visible without a tap.
     */
    public void addMarker(Location location, String locationName) {
        LatLng locationLatLng = Extractor.extractLocationCoords(location);

        MarkerOptions markerOptions = new MarkerOptions()
                .position(locationLatLng)
                .title(locationName)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker));

        Marker marker = mMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }

    /**
     * Returns the point at the centre of the current camera view.
     */
    public LatLng getMapPosition() {
        return mMap.getCameraPosition().target;
    }

    public void setMapPosition(LatLng latlng) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng,15));
    }

    public void clearMap() {
        mMap.clear();
    }

    public void showLoaderBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoaderBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns null when there are no extras or no "profile" key.
     */
    public Profile getProfileExtra() {
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("profile")) {
            return getIntent().getExtras().getParcelable("profile");
        } else
            return null;
    }
}
