// Stands in for Google Play services maps (model.CameraPosition). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.maps.model;

/**
 * Where the camera looks and how far it is zoomed.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
