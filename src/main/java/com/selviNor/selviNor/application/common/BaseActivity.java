/*
 * Common base for activities. In onCreate it injects its dependencies from the application's
 * component and registers a local receiver for "app-info" broadcasts, which it unregisters in
 * onDestroy. On resume it records itself as the application's current activity and shows a toast
 * when no network is connected. The receiver compares the broadcast's versionCode with the
 * installed one and, when the broadcast's value is higher, offers to open the store listing. The
 * rest are helpers for adding fragments, showing location-settings and share dialogs, and starting
 * activities with one value wrapped in a Bundle under the "bundle" extra.
 */
package com.selviNor.selviNor.application.common;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.di.component.ApplicationComponent;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Filled by the injection in onCreate; showEnableLocationPermDialog dereferences it, so it
     * must not be called before onCreate.
     */
    @Inject
    PermissionDetector mPermDetector;

    @Inject
    GoogleAnalyticsService googleAnalyticsService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate so the injected fields are set before any subclass code
        // that follows uses them.
        this.getApplicationComponent().inject(this);

        // Paired with the unregister in onDestroy so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                onNewAppVersionAvailableReceiver, new IntentFilter("app-info"));

    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, while the receiver is still registered with this
        // context.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onNewAppVersionAvailableReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // After the base resume, the application is told this activity is current.
        super.onResume();
        ((SelviNorApplication)getApplication()).setCurrentActivity(this);

        // Only a warning: the activity keeps running without a connection.
        if(!isConnectingToInternet())
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
    }

    /**
     * Uses the framework FragmentManager, so it takes android.app.Fragment and not the support
     * Fragment that BaseFragment extends.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Casts the Application to SelviNorApplication, so the app must run with that application
     * class.
     */
    public ApplicationComponent getApplicationComponent() {
        return ((SelviNorApplication) this.getApplication()).getApplicationComponent();
    }

    /**
     * Builds a new module on each call rather than reusing one.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * Returns true as soon as any network from getAllNetworkInfo is CONNECTED; a missing
     * ConnectivityManager, a null array or no connected entry gives false.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity =
                (ConnectivityManager) getSystemService(

                        Context.CONNECTIVITY_SERVICE);
        if ( connectivity != null)
        {
            NetworkInfo[] info = connectivity
                    .getAllNetworkInfo();
            if (info != null)
                for ( int i = 0; i < info.length; i++ )
                    if ( info[i].getState() == NetworkInfo.State.CONNECTED )
                    {
                        return true;
                    }

        }
        return false;
    }

    /**
     * Example: a broadcast with versionCode 12 while 10 is installed shows the dialog, while 10
     * against 10 shows nothing; a broadcast without the extra reads as 0.
     */
    private BroadcastReceiver onNewAppVersionAvailableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int newVersion = intent.getIntExtra("versionCode", 0);
            PackageManager pm = getPackageManager();
            PackageInfo pi;
            int current = 0;
            try {
                // Looks up the installed package by a fixed name rather than getPackageName().
                pi = pm.getPackageInfo("com.selviNor.selviNor", PackageManager.GET_META_DATA);
                current = pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package can't be found, the check stops without a dialog.
                return;
            }
            if(newVersion > current)
                showNewAppVersionAvailableDialog();
        }
    } ;

    public void showNewAppVersionAvailableDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(R.string.update_app);

        alertDialog.setMessage(R.string.new_app_version_available);

        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                // Opening this market URI needs an app that handles it; if none does,
                // startActivity throws ActivityNotFoundException.
                String str = "market://details?id=com.selviNor.selviNor";
                Uri uri = Uri.parse(str);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // A null listener means "no" just dismisses the dialog.
        alertDialog.setNegativeButton(R.string.no, null);

        alertDialog.create().show();
    }


    /**
     * Shows the dialog only while mPermDetector reports the location provider off; "yes" opens the
     * system location settings with request code 0.
     */
    public void showEnableLocationPermDialog() {
        if (!mPermDetector.isLocationProviderEnabled()){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            alertDialog.setTitle(R.string.location_services_disabled);

            alertDialog.setMessage(R.string.enable_location_services);

            alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent,0);
                }
            });

            alertDialog.setNegativeButton(R.string.no, null);

            alertDialog.create().show();
        }
    }

    /**
     * Sends only the url, as plain text, through a system chooser titled with action_share.
     */
    public void sendShareIntent(String url, String subject, String title, String body, int image){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share)));
    }

    /**
     * The three overloads differ only in how value is stored. Each puts it in a Bundle under key
     * and attaches that Bundle as the "bundle" extra, so the target must read the "bundle" extra
     * before looking up key.
     */
    public void startActivity(Class<?> classActivity, String key, Parcelable value){
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, value);

        Intent intent = new Intent(this, classActivity);
        intent.putExtra("bundle", bundle);
        this.startActivity(intent);
    }

    public void startActivity(Class<?> classActivity, String key, int value){
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);

        Intent intent = new Intent(this, classActivity);
        intent.putExtra("bundle", bundle);
        this.startActivity(intent);
    }

    public void startActivity(Class<?> classActivity, String key, String value){
        Bundle bundle = new Bundle();
        bundle.putString(key, value);

        Intent intent = new Intent(this, classActivity);
        intent.putExtra("bundle", bundle);
        this.startActivity(intent);
    }

    public void showToast(String text){
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

}
