// Stands in for Google Play services analytics (Tracker). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every hit it is sent instead of sending it. Each kept hit is the builder's map plus
 * "screenName" when a screen name has been set.
 */
public class Tracker {

    private String mScreenName;
    private final List<Map<String, String>> mSentHits = new ArrayList<>();

    public synchronized void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (mScreenName != null) {
            hit.put("screenName", mScreenName);
        }
        mSentHits.add(hit);
    }

    /** Stands for the analytics host receiving the hits: a copy of those sent so far, oldest first. */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(mSentHits);
    }
}
