// Stands in for Google Play services maps (model.BitmapDescriptorFactory). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
