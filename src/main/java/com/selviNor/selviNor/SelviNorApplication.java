/*
 * Application subclass that sets up process-wide services at startup and ties AutoUpdateService to
 * whether the UI is visible. onCreate registers one callback object, initialises Crashlytics,
 * stores the application context in a static field, builds the Dagger application component,
 * installs an OkHttp-backed Picasso singleton and starts the service. The inner callback object
 * stops the service when the UI is hidden and restarts it on the next resume. It also stops the
 * service once its count of created activities drops to zero outside a configuration change.
 */
package com.selviNor.selviNor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.Service.AutoUpdateService;
import com.selviNor.selviNor.di.component.ApplicationComponent;
import com.selviNor.selviNor.di.component.DaggerApplicationComponent;
import com.selviNor.selviNor.di.component.DaggerLoginComponent;
import com.selviNor.selviNor.di.component.LoginComponent;
import com.selviNor.selviNor.di.module.ApplicationModule;
import com.selviNor.selviNor.di.module.AuthModule;
import com.selviNor.selviNor.di.module.LoginModule;
import com.selviNor.selviNor.di.module.RESTApiModule;
import com.selviNor.selviNor.utils.picasso.PicassoInterceptor;
import com.selviNor.selviNor.utils.picasso.PicassoOkHttp3Downloader;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import okhttp3.OkHttpClient;

public class SelviNorApplication extends Application {

    /**
     * Assigned in onCreate. Before that, getContext() returns null and get() throws a
     * NullPointerException.
     */
    private static Context context;

    private ApplicationComponent applicationComponent;
    private RESTApiModule mRESTApiModule;
    private AuthModule mAuthModule;

    private Activity mCurrentActivity;

    public static boolean crashlyticsInitialized = false;
    /**
     * Count of activities created minus activities destroyed, updated by the inner Callbacks. For
     * example, two creations and one destruction leave 1, so the service keeps running.
     */
    private int created = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate or anything it calls runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A single object handles both activity lifecycle and trim-memory callbacks, so the
        // isBackground flag set in onTrimMemory is the one read in onActivityResumed.
        Callbacks callbacks = new Callbacks();
        registerActivityLifecycleCallbacks(callbacks);
        registerComponentCallbacks(callbacks);
        Fabric.with(this, new Crashlytics());
        // Must come before startLocationService, which builds its Intent from this static context.
        SelviNorApplication.context = getApplicationContext();
        initializeInjector();
        initPicasso();
        startLocationService();
    }

    private void initPicasso() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new PicassoInterceptor())
                .build();

        Picasso picasso = new Picasso.Builder(this)
                .downloader(new PicassoOkHttp3Downloader(okHttpClient))
                .build();

        try {
            // Picasso throws IllegalStateException if a singleton is already set. The exception is
            // swallowed, so the earlier instance stays in use.
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException ignored) {}
    }

    private void initializeInjector() {
        mRESTApiModule = new RESTApiModule(this);
        mAuthModule = new AuthModule(this);
        // Built from the module instances created just above, so the component uses those objects.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .rESTApiModule(mRESTApiModule)
                .authModule(mAuthModule)
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public static SelviNorApplication get() {
        return (SelviNorApplication) context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns a new LoginComponent on each call, built on applicationComponent, so it must not be
     * called before onCreate has run initializeInjector.
     */
    public LoginComponent getLoginComponent() {

        return DaggerLoginComponent.builder()
                .applicationComponent(applicationComponent)
                .loginModule(new LoginModule())
                .build();
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    /**
     * Changes the base context's configuration locale and the JVM default locale. Resources
     * resolved after this call use the new locale.
     */
    public void updateConfiguration(Locale locale) {

        Configuration config = getBaseContext().getResources().getConfiguration();
        config.locale = locale;
        Locale.setDefault(locale);
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    private void startLocationService() {
        Intent locationIntent = new Intent(context, AutoUpdateService.class);
        startService(locationIntent);
    }

    private void stopLocationService() {
        Intent locationIntent = new Intent(context, AutoUpdateService.class);
        stopService(locationIntent);
    }

    private class Callbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

        /**
         * Set when the UI is hidden and cleared on the next resume. This stops a resume that
         * follows another activity's pause from starting the service again.
         */
        private boolean isBackground = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Paired with the decrement in onActivityDestroyed.
            created++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if(isBackground) {
                // The service is restarted only if it was stopped by onTrimMemory.
                startLocationService();
                isBackground = false;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // A configuration change destroys and recreates an activity. The
            // isChangingConfigurations check below keeps the service running while the count
            // briefly hits zero in that case.
            created--;
            // The service stops when the last counted activity is destroyed, unless it is being
            // recreated for a configuration change.
            if(created == 0 && !activity.isChangingConfigurations()) stopLocationService();
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public void onTrimMemory(int i) {
            // The UI went to the background: pause location updates until an activity resumes
            if(i == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                // Stops the service but leaves the activity count unchanged, so resuming an
                // existing activity restarts it.
                stopLocationService();
                isBackground = true;
            }
        }
    }
}
