/*
 * Checks whether the device has any location provider turned on. When none is, it asks the user in
 * a dialog whether to open the system location settings. The dialog method runs the check first,
 * so both methods read the same LocationManager through the application held since construction.
 */
package com.selviNor.selviNor.utils.detector;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;

public class PermissionDetector {

    private static final String LOG_TAG = PermissionDetector.class.getSimpleName();
    SelviNorApplication mApp;

    /**
     * The cast throws ClassCastException unless the application is a SelviNorApplication.
     */
    public PermissionDetector(Application app) {
        mApp = (SelviNorApplication) app;
    }

    public boolean isLocationProviderEnabled() {
        LocationManager lm = (LocationManager) mApp.getApplicationContext()
                                                   .getSystemService(Context.LOCATION_SERVICE);
        // Both flags start false, so a provider whose check throws counts as switched off.
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Each provider gets its own try, so a failure while checking GPS still lets the network
        // provider decide.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.e(LOG_TAG, String.valueOf(ex.getMessage()), ex);
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Log.e(LOG_TAG, String.valueOf(ex.getMessage()), ex);
        }

        // Either provider is enough; the result is false only when both are off or both checks
        // failed.
        if (gps_enabled || network_enabled) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing when a provider is on. The passed context both builds the dialog and starts the
     * settings screen.
     */
    public void showLocationEnableDialogIfNeeded(final Context context) {
        if (!isLocationProviderEnabled()) {
            new AlertDialog.Builder(context).setTitle(R.string.location_services_disabled)
                                            .setMessage(R.string.enable_location_services)
                                            .setPositiveButton(R.string.yes,
                                                    new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system screen where the user can turn location sources on.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

}
