/*
 * Polls the backend for unseen notifications while a user is logged in and reports positive counts
 * to a listener. onStartService stores the listener and runs the first request. After each success
 * or error, addNewPost posts the next poll on the handler while running. When logged out, it
 * instead registers once for the "logged-user" broadcast, whose receiver calls addNewPost again.
 * onStopService ends the cycle. Once a poll finds unseen notifications, later requests carry that
 * poll's time as a date parameter.
 */
package com.selviNor.selviNor.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.home.usecase.LoadMeNotificationUseCase;
import com.selviNor.selviNor.config.Parameters;
import com.selviNor.selviNor.dto.notification.NotificationListDTO;
import com.selviNor.selviNor.utils.date.DateParam;

import java.util.Date;

public class NotificationService {
    private static final String LOG_TAG = "NotificationService";
    private TokenService tokenService;
    private LoadMeNotificationUseCase loadMeNotificationUseCase;
    private Handler handler;
    /**
     * True between onStartService and onStopService; addNewPost reschedules only while it is set.
     */
    private boolean isRunning;
    private INotificationListener listener;
    /**
     * Set only when a poll reports unseen notifications; while it is null, requests go out without
     * a date.
     */
    private Date lastCheck;
    /**
     * Keeps the login receiver from being registered more than once while logged out.
     */
    private boolean isInitReceiver;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            executeUseCase();
        }
    };

    private BroadcastReceiver loggedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            addNewPost();
        }
    };

    public NotificationService(TokenService tokenService, LoadMeNotificationUseCase loadMeNotificationUseCase) {
        this.tokenService = tokenService;
        this.loadMeNotificationUseCase = loadMeNotificationUseCase;
        // new Handler() needs a Looper on the constructing thread and posts every poll back to
        // that thread.
        this.handler = new Handler();
        this.isRunning = false;
    }

    public void onStartService(INotificationListener listener) {
        // When logged out, nothing starts and the listener is not stored.
        if (tokenService.isUserLoggedIn()) {
            this.listener = listener;
            isRunning = true;
            executeUseCase();
        }
    }

    /**
     * Clearing isRunning stops rescheduling. A poll already posted to the handler is removed,
     * so it does not run.
     */
    public void onStopService() {
        this.isRunning = false;
        this.handler.removeCallbacks(runnable);

        LocalBroadcastManager.getInstance(SelviNorApplication.getContext()).unregisterReceiver(loggedReceiver);
        isInitReceiver = false;
        loadMeNotificationUseCase.unsubscribe();
    }

    // Polls again in one minute while logged in, otherwise waits for the login broadcast
    private void addNewPost() {
        if (tokenService.isUserLoggedIn()) {
            if (this.isRunning) {
                this.handler.postDelayed(runnable, Parameters.NOTIFICATION_REQUEST_TIME_MILLIS);
            }
        } else {
            if (!isInitReceiver) {
                LocalBroadcastManager
                        .getInstance(SelviNorApplication.getContext())
                        .registerReceiver(loggedReceiver,
                                new IntentFilter("logged-user"));
                isInitReceiver = true;
            }

        }
    }

    private void executeUseCase() {
        if (lastCheck != null) {
            // DateParam carries lastCheck as epoch milliseconds.
            loadMeNotificationUseCase.execute(new LoadNotificationSubscriber(), new DateParam(lastCheck.getTime()));
        } else {
            loadMeNotificationUseCase.execute(new LoadNotificationSubscriber());
        }
    }

    public interface INotificationListener {
        void onNewNotification(int newNotifications);
    }

    private class LoadNotificationSubscriber extends DefaultSubscriber<NotificationListDTO> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load notification:" + e.getMessage());
            // Errors reschedule just like successes, so one failed request does not end polling.
            addNewPost();
        }

        @Override
        public void onNext(NotificationListDTO notificationDTO) {
            int notSeenCount = Integer.valueOf(notificationDTO.getNumberNotSeen());
            // A count of zero leaves lastCheck as it was and does not notify the listener. For
            // example, 3 unseen stamps lastCheck with the current time and passes 3 on.
            if (notSeenCount > 0) {
                lastCheck = new Date();
                listener.onNewNotification(notSeenCount);
            }
            addNewPost();
        }
    }
}
