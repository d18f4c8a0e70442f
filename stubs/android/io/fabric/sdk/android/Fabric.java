// Stands in for Fabric's start-up entry point. A plain stand-in written from this app's callers, not the vendor's code.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Starts the given kits. Nothing leaves the device; the kits write to the log.
 */
public class Fabric {

    private static final String TAG = "Fabric";

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.d(TAG, "started " + kit.getClass().getSimpleName());
        }
    }
}
