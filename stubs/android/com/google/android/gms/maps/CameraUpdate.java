// Stands in for Google Play services maps (CameraUpdate). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera change: a new target (null keeps the current one) and a new zoom.
 */
public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
