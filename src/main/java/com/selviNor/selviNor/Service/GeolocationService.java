package com.selviNor.selviNor.Service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.selviNor.selviNor.utils.LocationUtils;

/**
 * Keeps LocationUtils.currentLocationLat/Lng up to date from the device's location providers,
 * while the app holds a location permission. When a location first becomes known, it sends the
 * "location-perm-turned-on" local broadcast so that the lists recompute their distances.
 */
public class GeolocationService implements LocationListener {

    private Context mContext;
    private LocationManager mLocationManager;
    private boolean mUpdatesRequested;

    public void init(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        setCurrentLocation();
    }

    /**
     * Takes the newest last known location of the enabled providers and, the first time any
     * provider is usable, starts location updates on them. Does nothing without a permission, so
     * calling it again after a refresh picks up a permission granted in the meantime.
     */
    public void setCurrentLocation() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location newest = null;
        boolean requested = false;
        for (String provider : mLocationManager.getProviders(true)) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
                if (!mUpdatesRequested) {
                    mLocationManager.requestLocationUpdates(provider, ServiceConstants.UPDATE_INTERVAL, 0, this, Looper.getMainLooper());
                    requested = true;
                }
            } catch (SecurityException e) {
                // Coarse permission alone does not cover every provider (GPS needs the fine one).
            }
        }
        // With no provider switched on yet, the next call tries again.
        mUpdatesRequested |= requested;
        if (newest != null) {
            onLocationChanged(newest);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        boolean firstLocation = !LocationUtils.currLocationExists();
        LocationUtils.currentLocationLat = location.getLatitude();
        LocationUtils.currentLocationLng = location.getLongitude();
        if (firstLocation) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("location-perm-turned-on"));
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
