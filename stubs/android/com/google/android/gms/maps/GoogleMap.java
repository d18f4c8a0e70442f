// Stands in for Google Play services maps (GoogleMap). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that keeps its markers and camera but draws nothing. The visible bounds are worked out
 * from the camera for a fixed 320 x 470 dp viewport on 256 dp Web-Mercator tiles. A marker tap is
 * made with clickMarker.
 */
public class GoogleMap {

    private static final double VIEWPORT_WIDTH = 320;
    private static final double VIEWPORT_HEIGHT = 470;
    private static final double TILE_SIZE = 256;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mMarkers = new ArrayList<>();
    private int mNextMarkerId;
    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom = 2;
    private OnMarkerClickListener mOnMarkerClickListener;
    private CancelableCallback mPendingCallback;
    private Runnable mPendingFinish;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + mNextMarkerId++, options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    /** Stands for what the user sees on the map: its markers, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public void clear() {
        mMarkers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cancelPendingAnimation();
        apply(update);
    }

    /**
     * The camera takes its new place at once; the callback, if any, gets onFinish after
     * durationMs on the main thread, or onCancel if another camera change comes first.
     */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        cancelPendingAnimation();
        apply(update);
        if (callback != null) {
            mPendingCallback = callback;
            mPendingFinish = new Runnable() {
                @Override
                public void run() {
                    mPendingCallback = null;
                    mPendingFinish = null;
                    callback.onFinish();
                }
            };
            mHandler.postDelayed(mPendingFinish, durationMs);
        }
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(mTarget);
    }

    public Projection getProjection() {
        double worldSize = TILE_SIZE * Math.pow(2, mZoom);
        double halfLngSpan = 360 * (VIEWPORT_WIDTH / 2) / worldSize;
        double y = latitudeToY(mTarget.latitude, worldSize);
        LatLng southwest = new LatLng(yToLatitude(y + VIEWPORT_HEIGHT / 2, worldSize),
                mTarget.longitude - halfLngSpan);
        LatLng northeast = new LatLng(yToLatitude(y - VIEWPORT_HEIGHT / 2, worldSize),
                mTarget.longitude + halfLngSpan);
        return new Projection(new VisibleRegion(new LatLngBounds(southwest, northeast)));
    }

    /**
     * Nothing is drawn and no position is known, so there is no location dot to show.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * Nothing is drawn, so there is no my-location button to tap.
     */
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    }

    /** Stands for the user's tap on a marker: passes it to the listener and returns its answer. */
    public boolean clickMarker(Marker marker) {
        return mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
    }

    private void apply(CameraUpdate update) {
        if (update.target != null) {
            mTarget = update.target;
        }
        mZoom = update.zoom;
    }

    private void cancelPendingAnimation() {
        if (mPendingFinish != null) {
            CancelableCallback callback = mPendingCallback;
            mHandler.removeCallbacks(mPendingFinish);
            mPendingCallback = null;
            mPendingFinish = null;
            callback.onCancel();
        }
    }

    /** Pixel row of a latitude on a Web-Mercator world worldSize wide, north at 0. */
    private static double latitudeToY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    private static double yToLatitude(double y, double worldSize) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
    }
}
