// Stands in for Google Play services maps (model.BitmapDescriptor). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.maps.model;

/**
 * A marker image, kept as the drawable resource it was made from. Nothing is drawn.
 */
public class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
