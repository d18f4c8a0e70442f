// Stands in for Google Play services maps (OnMapReadyCallback). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
