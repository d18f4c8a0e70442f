// Stands in for Google Play services maps (model.BitmapDescriptor). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.maps.model;

/**
 * A marker image. Nothing is drawn, so it holds nothing.
 */
public class BitmapDescriptor {
}
