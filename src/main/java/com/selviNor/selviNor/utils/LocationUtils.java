/*
 * Static location helpers, plus process-wide fields for the current position and for the last
 * centers of three maps.
 */
package com.selviNor.selviNor.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;

public final class LocationUtils {

    private LocationUtils() {
        throw new AssertionError();
    }

    public static final String LOC_CHANGED_EVENT = "location-changed-event";

    public static double currentLocationLat;
    public static double currentLocationLng;

    public static LatLng eventsMapLastCenterPosition;
    public static LatLng promotionsMapLastCenterPosition;
    public static LatLng profilesMapLastCenterPosition;

    /**
     * Straight-line distance in meters from Android's Location.distanceTo, widened from float to
     * double.
     */
    public static double calculateDistance(double lat1 , double lng1, double lat2, double lng2){
        Location locationA = new Location("A");
        locationA.setLatitude(lat1);
        locationA.setLongitude(lng1);
        Location locationB = new Location("B");
        locationB.setLatitude(lat2);
        locationB.setLongitude(lng2);
        return locationA.distanceTo(locationB);
    }

    public static double metersToKilomeneters(double meters){
        // Converts to kilometers and rounds half up to two decimals: 1234.5 m gives 1.2345, then
        // 1.23.
        BigDecimal kilometers = new BigDecimal(meters * 0.001).setScale(2, BigDecimal.ROUND_HALF_UP);
        return kilometers.doubleValue();
    }

    public static boolean currLocationExists(){
        // A position of exactly 0,0 counts as no location, so a real fix at that point is treated
        // as missing.
        return !((currentLocationLat == 0) && (currentLocationLng == 0));
    }
}
