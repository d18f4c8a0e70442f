// Stands in for Google Play services GCM (GcmListenerService). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * A service that is handed push messages. Nothing receives them here: the host calls
 * onMessageReceived itself.
 */
public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
