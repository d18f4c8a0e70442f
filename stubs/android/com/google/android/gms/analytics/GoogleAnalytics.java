// Stands in for Google Play services analytics (GoogleAnalytics). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per application. newTracker gives the same Tracker for the same configuration
 * resource, so a test reads the hits with getInstance(context).newTracker(id).getSentHits().
 */
public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private final Context mApplicationContext;
    private final Map<Integer, Tracker> mTrackers = new HashMap<>();

    private GoogleAnalytics(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    /**
     * A new application (for example the next test) gets a new instance with no trackers.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mApplicationContext != applicationContext) {
            sInstance = new GoogleAnalytics(applicationContext);
        }
        return sInstance;
    }

    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = mTrackers.get(configResId);
        if (tracker == null) {
            tracker = new Tracker();
            mTrackers.put(configResId, tracker);
        }
        return tracker;
    }
}
