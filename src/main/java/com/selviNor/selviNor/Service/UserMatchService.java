/*
 * Polls the user's match list on a Handler timer and tells a listener when the number of matches
 * changes. The last known count is kept both in a field and under "matches" in SharedPreferences,
 * with -1 meaning none stored yet. Each poll runs the load use case, and its subscriber decides
 * whether to save, notify and schedule the next poll. onStartService and onStopService switch the
 * isRunning flag that the subscriber checks before rescheduling.
 */
package com.selviNor.selviNor.Service;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.meet.usecase.LoadUserMatchesUseCase;
import com.selviNor.selviNor.config.Parameters;
import com.selviNor.selviNor.domain.user.User;

import java.util.List;

public class UserMatchService {
    private static final String LOG_TAG = UserMatchService.class.getSimpleName();

    private TokenService tokenService;
    private LoadUserMatchesUseCase loadUserMatchesUseCase;
    private IMatchInterface iMatchInterface;
    private boolean isRunning;

    private int matches;

    private SharedPreferences sharedPreferences;
    /**
     * Created in the constructor, so it is bound to the Looper of the thread that built the
     * service.
     */
    private Handler handler;

    /**
     * A single shared instance, so that removeCallbacks in onStopService can find and cancel the
     * pending poll.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            executeUseCase();
        }
    };

    public UserMatchService(TokenService tokenService, SharedPreferences sharedPreferences, LoadUserMatchesUseCase loadUserMatchesUseCase) {
        this.tokenService = tokenService;
        this.sharedPreferences = sharedPreferences;
        this.loadUserMatchesUseCase = loadUserMatchesUseCase;

        matches = this.sharedPreferences.getInt("matches", -1);
        handler = new Handler();
        isRunning = false;

        // With no stored count, a first load runs at once to set a baseline.
        checkMatches();
    }

    private void checkMatches() {
        if (matches == -1) {
            executeUseCase();
        }
    }

    public void onStartService(IMatchInterface iMatchInterface) {
        // When nobody is logged in nothing changes: the listener is not stored and polling does
        // not start.
        if (tokenService.isUserLoggedIn()) {
            this.iMatchInterface = iMatchInterface;
            isRunning = true;
            executeUseCase();
        }
    }

    public void onStopService() {
        // Stops rescheduling and cancels a pending poll; a load already in progress still completes.
        isRunning = false;
        handler.removeCallbacks(runnable);
    }

    private void saveNewMatches(int matches) {
        this.matches = matches;
        sharedPreferences.edit().putInt("matches", matches).apply();
    }

    private void addNewPost() {
        handler.postDelayed(runnable, Parameters.USER_MATCH_REQUEST_TIME_MILLIS);
    }

    private class LoadUserMatchesSubscriber extends DefaultSubscriber<List<User>> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load user matches:" + e.getMessage());

            // After a failure the next poll is scheduled only while running, so one error does not
            // end polling.
            if (isRunning) {
                addNewPost();
            }
        }

        @Override
        public void onNext(List<User> value) {
            // While no count is known, the result only sets the baseline; this path neither
            // reschedules nor notifies.
            if (matches == -1) {
                saveNewMatches(value.size());
            } else {
                if (isRunning) {
                    // The next poll is scheduled before comparing, so polling goes on even without
                    // a listener.
                    addNewPost();

                    if (iMatchInterface != null) {
                        // Any change counts, whether matches were gained or lost; e.g. stored 4
                        // and a new size of 3 also saves 3 and notifies.
                        if (matches != value.size()) {
                            saveNewMatches(value.size());
                            iMatchInterface.newMatches();
                        }
                    }
                }
            }
        }
    }

    private void executeUseCase() {
        loadUserMatchesUseCase.execute(new LoadUserMatchesSubscriber());
    }

    public interface IMatchInterface {
        void newMatches();
    }
}
