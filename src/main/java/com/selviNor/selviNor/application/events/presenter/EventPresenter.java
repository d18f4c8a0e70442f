/*
 * Drives the single-event screen by fetching the event, the logged-in user's event information and
 * the event's user list, and passing each result to the EventActivity through a private
 * subscriber. The mEvent field is shared state: onResume(Event) sets it, each non-null event from
 * LoadSubscriber replaces it, and sendShareIntent reads it. Guest-list and like actions run only
 * when TokenService reports a logged-in user; otherwise they open the login screen. setView must
 * run before any load or action, because the subscribers and the login intent all use mView.
 */
package com.selviNor.selviNor.application.events.presenter;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.events.filter.EventUserFilter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUserInformationUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUsersUseCase;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.application.profiles.usecase.LikeProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.event.EventPromotion;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.utils.analytics.Categories;

import java.util.List;

public class EventPresenter implements IPresenter{
    
    private static final String LOG_TAG = EventPresenter.class.getSimpleName();
    private LoadEventUseCase loadEventUseCase;
    private LoadProfilePromotionUseCase loadProfilePromotionUseCase;
    private AddToGuestListUserUseCase addToGuestListUserUseCase;
    private LoadEventUserInformationUseCase loadEventUserInformationUseCase;
    private LoadEventUsersUseCase loadEventUsersUseCase;
    private LikeProfileUseCase likeProfileUseCase;
    private GeolocationService geolocationService;
    private EventActivity mView;
    private TokenService tokenService;
    private GoogleAnalyticsService googleAnalyticsService;
    /**
     * Event currently shown; null until onResume(Event) or a load delivers one, and
     * sendShareIntent does nothing while it is null.
     */
    private Event mEvent;

    /**
     * Only stores the collaborators; the view is attached later through setView.
     */
    public EventPresenter(TokenService tokenService,
                          AddToGuestListUserUseCase addToGuestListUserUseCase,
                          LoadEventUseCase loadEventUseCase,
                          LoadProfilePromotionUseCase loadProfilePromotionUseCase,
                          LoadEventUserInformationUseCase loadEventUserInformationUseCase,
                          LoadEventUsersUseCase loadEventUsersUseCase,
                          LikeProfileUseCase likeProfileUseCase,
                          GeolocationService geolocationService,
                          GoogleAnalyticsService googleAnalyticsService) {
        this.loadEventUseCase = loadEventUseCase;
        this.loadProfilePromotionUseCase = loadProfilePromotionUseCase;
        this.geolocationService = geolocationService;
        this.tokenService = tokenService;
        this.addToGuestListUserUseCase = addToGuestListUserUseCase;
        this.googleAnalyticsService = googleAnalyticsService;
        this.loadEventUserInformationUseCase = loadEventUserInformationUseCase;
        this.loadEventUsersUseCase = loadEventUsersUseCase;
        this.likeProfileUseCase = likeProfileUseCase;
    }


    /**
     * Call this before onResume(Event) or loadData, since every subscriber callback and the login
     * Intent dereference mView.
     */
    public void setView(EventActivity eventActivity) {
        mView = eventActivity;
    }

    /**
     * Left empty because the screen needs an event; the overload taking an Event does the work.
     */
    @Override
    public void onResume() {
    }

    /**
     * For an event with id 42 the page view sent is "event/42"; loading then goes through
     * loadData(Event), which does not request the promotion list.
     */
    public void onResume(Event event) {
        mEvent = event;
        String analyticsPageView = "event/" + event.getId();
        googleAnalyticsService.sendGoogleAnalyticsSreenViewBackground(analyticsPageView);
        loadData(mEvent);
    }

    /**
     * Unsubscribes each use case on pause; nothing reloads until onResume(Event) runs again.
     */
    @Override
    public void onPause() {
        addToGuestListUserUseCase.unsubscribe();
        loadEventUseCase.unsubscribe();
        loadProfilePromotionUseCase.unsubscribe();
        addToGuestListUserUseCase.unsubscribe();
        loadEventUserInformationUseCase.unsubscribe();
        loadEventUsersUseCase.unsubscribe();
        likeProfileUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
    }


    /**
     * Passes the event URL, the EVENT category, the action "shareEvent", a label such as
     * "shareEvent/42" and the id to the view.
     */
    public void sendShareIntent() {
        if(mEvent != null) {
            mView.sendShareIntent(mEvent.getUrl(), Categories.EVENT, "shareEvent", "shareEvent/" + mEvent.getId(), mEvent.getId());
        }
    }

    /**
     * A guest is sent to LoginActivity with FLAG_ACTIVITY_NEW_TASK, and the add request is not
     * queued for after login.
     */
    public void addToGuestList(Event event) {
        if(tokenService.isUserLoggedIn()){
            addToGuestListUserUseCase.execute(new AddToGuestListSubscriber(), event.getId());
        } else {
            Intent intent = new Intent(mView, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mView.startActivity(intent);
        }
    }

    /**
     * Sends the event's favorite profile id together with the event id; LikedProfileSubscriber
     * handles the outcome.
     */
    public void likeProfile(Event event) {

        if (tokenService.isUserLoggedIn()) {
            likeProfileUseCase.execute(new LikedProfileSubscriber(), event.getFavoriteProfileId(), event.getId());
        } else {
            Intent intent = new Intent(mView, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mView.startActivity(intent);
        }
    }


    /**
     * Used when an Event object is already at hand; LoadSubscriber(false) refreshes the view but
     * skips venue promotions.
     */
    public void loadData(Event event) {
        loadEventUseCase.execute(new LoadSubscriber(false), event.getId(), null);
        loadUserInformation(event.getId());
        loadEventUsersUseCase.execute(new LoadUsersSubscriber(), event.getId(), new EventUserFilter());
    }

    /**
     * Id-only variant; LoadSubscriber(true) makes the loaded event also trigger a promotion-list
     * request for its venue.
     */
    public void loadData(int eventId) {
        loadEventUseCase.execute(new LoadSubscriber(true), eventId, null);
        loadUserInformation(eventId);
        loadEventUsersUseCase.execute(new LoadUsersSubscriber(), eventId, new EventUserFilter());
    }

    /**
     * For guests this does nothing, so no user-specific information reaches the view.
     */
    public void loadUserInformation(int eventId){
        if (tokenService.isUserLoggedIn()) {
            loadEventUserInformationUseCase.execute(new LoadUserInformationSubscriber(), eventId);
        }
    }

    private final class LikedProfileSubscriber extends DefaultSubscriber<Boolean> {

        public LikedProfileSubscriber() {

        }

        @Override
        public void onError(Throwable e) {
            mView.showToast("Faliled to like profile: " + e.getMessage());
        }

        @Override
        public void onNext(Boolean result) {
            // Only a true result updates the view; false is ignored silently.
            if (result == true) {
                mView.onLikedProfile();
            }
        }
    }

    private final class LoadPromotionListSubscriber extends DefaultSubscriber<List<Promotion>> {

        @Override
        public void onError(Throwable e) {
            // Failure is only logged, so the view keeps whatever promotion list it already shows.
            Log.d(LOG_TAG, "Failed to load promotion list:" + e.getMessage());

        }

        @Override
        public void onNext(List<Promotion> promotions) {
            mView.refreshPromotionList(promotions);
        }
    }

    private final class LoadUserInformationSubscriber extends DefaultSubscriber<EventPromotion> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure load profiles");
        }

        @Override
        public void onNext(EventPromotion eventPromotion) {
            // A null result leaves the view unchanged.
            if (eventPromotion == null) return;
            mView.refreshUserInformation(eventPromotion);
        }
    }

    private final class LoadUsersSubscriber extends DefaultSubscriber<List<User>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure load profiles" + e.getMessage());
        }

        @Override
        public void onNext(List<User> users) {

            if (users == null) {
                return;
            }
            mView.onLoadedUsers(users);
        }
    }

    private final class AddToGuestListSubscriber extends DefaultSubscriber<Boolean> {

        @Override
        public void onError(Throwable e) {
            // The failure is shown to the user as a long toast rather than only logged.
            Toast.makeText(mView, "Problem z połączniem", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNext(Boolean added) {
            // Called for any delivered value, including false.
            mView.onAddedToGuestlist();
        }
    }


    private final class LoadSubscriber extends DefaultSubscriber<Event> {

        /**
         * True only when the subscriber comes from loadData(int).
         */
        boolean loadPromotionList;

        public LoadSubscriber(boolean loadPromotionList) {
            this.loadPromotionList = loadPromotionList;
        }

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure load events:" + e.getMessage());
        }

        @Override
        public void onNext(Event event) {

            if (event == null) {
                return;
            }
            // Replacing mEvent means a later share uses the freshly loaded event data.
            mEvent = event;
            mView.refresh(event, true);
            if (loadPromotionList) {
                // Requests promotions for the event's venue id, passing the fixed arguments 1 and
                // 5.
                loadProfilePromotionUseCase.execute(new LoadPromotionListSubscriber(), event.getVenue().getId(),1,5);
            }
        }
    }
}
