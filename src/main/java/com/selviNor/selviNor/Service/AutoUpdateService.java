/*
 * Android service that, while a user is logged in, runs the auto-update use case over and over,
 * with each success or error scheduling the next run on a handler. onStartCommand injects the
 * dependencies, then runs the loop once. With no user logged in, it registers for the local
 * "logged-user" broadcast instead; that receiver unregisters itself and runs the loop again.
 * onDestroy removes the receiver and any pending run.
 */
package com.selviNor.selviNor.Service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.common.usecase.SendAutoUpdateUseCase;
import com.selviNor.selviNor.config.Parameters;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import javax.inject.Inject;

public class AutoUpdateService extends Service {

    private String LOG_TAG = AutoUpdateService.class.getSimpleName();
    private Handler handler;
    @Inject
    PermissionDetector permissionDetector;
    @Inject
    SendAutoUpdateUseCase sendAutoUpdateUseCase;
    @Inject
    TokenService tokenService;

    /**
     * Used by both the handler and the login receiver. Each run either starts one use-case
     * execution, whose subscriber posts the next run, or waits for the login broadcast.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (tokenService.isUserLoggedIn()) {
                sendAutoUpdateUseCase.execute(new SendAutoUpdateSubscriber());
            } else {
                LocalBroadcastManager
                        .getInstance(SelviNorApplication.getContext())
                        .registerReceiver(onUserLoggedIn,
                                new IntentFilter("logged-user"));
            }
        }
    };
    private BroadcastReceiver onUserLoggedIn = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(SelviNorApplication.getContext()).unregisterReceiver(this);
            runnable.run();
        }
    };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Injection must come before runnable.run(), which reads tokenService and
        // sendAutoUpdateUseCase.
        SelviNorApplication.get().getApplicationComponent().inject(this);
        // Bound to the thread calling onStartCommand, so delayed runs are posted back to that
        // thread; sendPostDelayed needs it set.
        handler = new Handler();
        runnable.run();

        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onUserLoggedIn);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    // Schedules the next update in two minutes
    private void sendPostDelayed() {
        this.handler.postDelayed(runnable, Parameters.AUTO_UPDATE_TIME_MILLIS);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Both callbacks reschedule, so a failed send does not end the loop.
     */
    private final class SendAutoUpdateSubscriber extends DefaultSubscriber<Boolean> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to send geolocation:" + e.getMessage());
            sendPostDelayed();
        }

        @Override
        public void onNext(Boolean success) {
            sendPostDelayed();
        }
    }
}
