/*
 * Sends screen views, events, exceptions and social interactions to Google Analytics through one
 * tracker built from the global_tracker XML config. Most sends first set the tracker's screen
 * name. That name stays on the tracker and applies to later hits as well. Every method is
 * synchronized on the instance, so setting the screen and sending it happen together. The
 * Background variants start a new thread per call, which runs the matching synchronized method.
 */
package com.selviNor.selviNor.Service;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selviNor.selviNor.R;

public class GoogleAnalyticsService {
    private Tracker dataTracker;
    private Context context;

    public GoogleAnalyticsService(Context context) {
        this.context = context;
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this.context);
        dataTracker = analytics.newTracker(R.xml.global_tracker);
    }

    public synchronized void sendGoogleAnalyticsSreenView(String screen) {
        dataTracker.setScreenName(screen);
        // The screen view is reported as an event hit with no category, action, label or value
        // set.
        dataTracker.send(new HitBuilders.EventBuilder().build());
        System.out.println("Screen: " + screen);
    }

    public synchronized void sendGoogleAnalyticsSreenViewBackground(final String screen) {
        // The new thread waits for this object's monitor, since the called method is synchronized,
        // so it runs only after other sends finish.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                sendGoogleAnalyticsSreenView(screen);
            }

        });

        thread.start();
    }

    public synchronized void sendGoogleAnalyticsHitEvents(String screen, String category, String action,
                                                          String label, int value) {
        dataTracker.setScreenName(screen);
        dataTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value).build());
        System.out.println("Hit Label: " + label);
    }

    public synchronized void sendGoogleAnalyticsHitEventsBackground(final String screen, final String category,
                                                                    final String action, final String label, final int value) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                sendGoogleAnalyticsHitEvents(screen, category, action, label, value);
            }

        });

        thread.start();
    }

    public synchronized void sendGoogleAnalyticsException(String screen, String clase,
                                                          String description, boolean fatal) {
        dataTracker.setScreenName(screen);
        dataTracker.send(new HitBuilders.ExceptionBuilder()
                .setDescription(clase + ":" + description)
                .setFatal(fatal)
                .build());
    }

    public synchronized void sendGoogleAnalyticsSocialInteractionWithTarget(String screen, String network, String action, String target) {
        dataTracker.setScreenName(screen);
        dataTracker.send(new HitBuilders.SocialBuilder().setNetwork(network).setAction(action).setTarget(target).build());
        System.out.println("Target: " + target);
    }

    public synchronized void sendGoogleAnalyticsSocialInteraction(String network, String action) {
        // No screen is set here, so the hit carries whatever screen name an earlier call left on
        // the tracker.
        dataTracker.send(new HitBuilders.SocialBuilder().setNetwork(network).setAction(action).build());
    }
}
