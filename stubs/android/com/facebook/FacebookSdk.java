// Stands in for the Facebook SDK entry point. A plain stand-in written from this app's callers, not the vendor's code.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Holds the application id, read at sdkInitialize from the manifest meta-data
 * "com.facebook.sdk.ApplicationId".
 */
public class FacebookSdk {

    private static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    private static boolean sInitialized;
    private static String sApplicationId;

    public static synchronized void sdkInitialize(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData.get(APPLICATION_ID_PROPERTY);
            // A @string value may arrive as its resource id rather than as the string.
            sApplicationId = value instanceof Integer
                    ? context.getString((Integer) value) : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        sInitialized = true;
    }

    public static synchronized boolean isInitialized() {
        return sInitialized;
    }

    public static synchronized String getApplicationId() {
        return sApplicationId;
    }
}
