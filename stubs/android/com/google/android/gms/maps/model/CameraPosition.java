// Stands in for Google Play services maps (model.CameraPosition). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.maps.model;

/**
 * Where the camera looks.
 */
public class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
