// Stands in for Google Play services maps (model.Marker). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker kept in its map's marker list. remove takes it out of that list. Nothing is drawn, so
 * its icon and info window are not kept.
 */
public class Marker {

    private final String mId;
    private final LatLng mPosition;
    private final String mTitle;
    private final List<Marker> mMapMarkers;

    /**
     * Made by GoogleMap.addMarker, which passes its own marker list.
     */
    public Marker(String id, MarkerOptions options, List<Marker> mapMarkers) {
        mId = id;
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mMapMarkers = mapMarkers;
    }

    public String getId() {
        return mId;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void showInfoWindow() {
    }

    public void remove() {
        mMapMarkers.remove(this);
    }
}
