// Stands in for the Facebook SDK app-events logger. A plain stand-in written from this app's callers, not the vendor's code.
package com.facebook.appevents;

import android.app.Application;

/**
 * App-event reporting is not part of this stand-in: activating it does nothing.
 */
public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
