/*
 * Drives a UserActivity that shows one user. It first makes sure a User is known, then fetches
 * that user's details, photos, events, friends, place profiles and event galleries. Each fetch
 * goes through its own use case and subscriber, which hands the result to a matching bind method
 * on the view. setView supplies the view, an optional User, and the id to look up when that User
 * is null. loadUserData needs mUser set, because every loader reads its id. The presenter also
 * adds the user to an event's guest list and updates that event's row on success.
 */
package com.selviNor.selviNor.application.user.presenter;

import android.util.Log;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.events.adapter.EventItemHolder;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.application.user.usecase.LoadMyEventsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserEventGalleriesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserFriendsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserInfoUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserPhotoUseCase;
import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.user.User;

import java.util.List;

public class UserPresenter implements IPresenter {

    private static final String LOG_TAG = UserPresenter.class.getSimpleName();

    private LoadUserPhotoUseCase loadUserPhotoUseCase;
    private LoadMyProfilesUseCase loadMyProfilesUseCase;
    private LoadMyEventsUseCase loadMyEventsUseCase;
    private LoadUserFriendsUseCase loadUserFriendsUseCase;
    private LoadUserEventGalleriesUseCase loadUserEventGalleriesUseCase;
    private LoadUserInfoUseCase loadUserInfoUseCase;
    private AddToGuestListUserUseCase addToGuestListUserUseCase;

    private UserActivity mView;
    private User mUser;
    /**
     * Used only when setView received no User; onResume then loads the user by this id.
     */
    private int userId;

    public UserPresenter(LoadUserPhotoUseCase loadUserPhotoUseCase,
                         LoadMyProfilesUseCase loadMyProfilesUseCase,
                         LoadMyEventsUseCase loadMyEventsUseCase,
                         LoadUserFriendsUseCase loadUserFriendsUseCase,
                         LoadUserEventGalleriesUseCase loadUserEventGalleriesUseCase,
                         LoadUserInfoUseCase loadUserInfoUseCase,
                         AddToGuestListUserUseCase addToGuestListUserUseCase) {

        this.loadUserPhotoUseCase = loadUserPhotoUseCase;
        this.loadMyProfilesUseCase = loadMyProfilesUseCase;
        this.loadMyEventsUseCase = loadMyEventsUseCase;
        this.loadUserFriendsUseCase = loadUserFriendsUseCase;
        this.loadUserEventGalleriesUseCase = loadUserEventGalleriesUseCase;
        this.loadUserInfoUseCase = loadUserInfoUseCase;
        this.addToGuestListUserUseCase = addToGuestListUserUseCase;
    }

    @Override
    public void onResume() {
        // LoadUserSubscriber caches a loaded user in mUser, so later resumes hand it to the view
        // without another request.
        if(mUser == null){
            loadUserInfoUseCase.execute(new LoadUserSubscriber(), userId);
        } else {
            mView.setUser(mUser);
        }
    }

    @Override
    public void onPause() {
        // Cancels the six loading use cases when the screen pauses; the guest-list use case is
        // left running.
        loadUserPhotoUseCase.unsubscribe();
        loadMyProfilesUseCase.unsubscribe();
        loadMyEventsUseCase.unsubscribe();
        loadUserFriendsUseCase.unsubscribe();
        loadUserEventGalleriesUseCase.unsubscribe();
        loadUserInfoUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {

    }

    public void setView(UserActivity mView, User user, int userId) {
        this.mView = mView;
        this.mUser = user;
        this.userId = userId;
    }

    /**
     * Starts six separate requests, and each binds its own part of the view through its own
     * subscriber, so none of the bindings depends on another.
     */
    public void loadUserData(){
        loadUserInfo();
        loadUserPhoto();
        loadUserEvent();
        loadUserFriends();
        loadUserProfiles();
        loadUserEventGalleries();
    }

    private void loadUserInfo(){
        // Fetches the full user record by id even when a User was passed in. It binds the record
        // with bindUserInfoData and leaves mUser as it is.
        loadUserInfoUseCase.execute(new LoadUserInfoSubscriber(), mUser.getId().intValue());
    }

    private void loadUserEventGalleries() {
        // First page, at most 15 galleries, as for friends.
        loadUserEventGalleriesUseCase.execute(new LoadUserEventGalleriesSubscriber(),
                mUser.getId(), 1, 15);
    }

    private void loadUserFriends(){
        // Asks for the first page of at most 15 friends, the same size as the galleries and
        // profiles.
        loadUserFriendsUseCase.execute(new LoadUserFriendsSubscriber(),
                mUser.getId().intValue(), 1, 15);
    }

    private void loadUserPhoto(){
        // Only the first page of 5 photos is requested; the view binds them as cover photos.
        loadUserPhotoUseCase.execute(new LoadUserPhotosSubscriber(),
                mUser.getId().intValue(),1 , 5);
    }

    private void loadUserEvent() {
        EventFilter eventFilter = new EventFilter();
        // At most three events, with day grouping turned off.
        eventFilter.setLimit(3);
        eventFilter.setGroupDay(false);
        loadMyEventsUseCase.execute(new LoadUserEventsSubscriber(),
                mUser.getId().intValue(), eventFilter);
    }

    private void loadUserProfiles() {
        ProfileFilter profileFilter = new ProfileFilter();
        profileFilter.setLimit(15);
        // At most 15 profiles, with only_places set.
        profileFilter.setOnly_places(true);
        loadMyProfilesUseCase.execute(new LoadUserFavoriteProfilesSubscriber(),
                mUser.getId().intValue(), profileFilter);
    }

    public void addToGuestList(Event event, EventItemHolder eventItemHolder){
        // The holder of the row that was acted on travels into the subscriber, so the result
        // updates only that row.
        addToGuestListUserUseCase.execute(new AddToGuestSubscriber(eventItemHolder),
                event.getId().intValue());
    }

    /**
     * Reports the outcome of one guest-list request to the row that started it.
     */
    private final class AddToGuestSubscriber extends DefaultSubscriber<Boolean> {
        private EventItemHolder eventItemHolder;

        public AddToGuestSubscriber(EventItemHolder eventItemHolder) {
            this.eventItemHolder = eventItemHolder;
        }

        @Override
        public void onError(Throwable e) {
            // e is null when the server rejected the request without an error
            Log.d(LOG_TAG, "Failed to add user to guest list:" + (e != null ? e.getMessage() : null));
            mView.showToast(mView.getString(R.string.add_to_event_guest_list_failure));
        }

        @Override
        public void onNext(Boolean added) {
            // A false reply goes to onError with a null throwable, so the user sees the same
            // failure toast as for an error.
            if(added){
                eventItemHolder.addedToGuestList();
                // Redraws the row so that its new guest-list state shows at once.
                eventItemHolder.itemView.invalidate();
            } else {
                onError(null);
            }
        }
    }

    private class LoadUserFavoriteProfilesSubscriber extends DefaultSubscriber<List<Profile>> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load user profiles:" + e.getMessage());
        }
        @Override
        public void onNext(List<Profile> profiles) {
            mView.bindUserFavoriteProfiles(profiles);
        }
    }

    private class LoadUserEventGalleriesSubscriber extends DefaultSubscriber<List<EventGallery>> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load user events galleries:" + e.getMessage());
        }
        @Override
        public void onNext(List<EventGallery> eventGalleries) {
            mView.bindUserEventGalleries(eventGalleries);
        }
    }

    private class LoadUserInfoSubscriber extends DefaultSubscriber<User> {
        @Override
        public void onError(Throwable e) {
            // Leaves errors to DefaultSubscriber, whereas the other loaders only log them.
            super.onError(e);
        }
        @Override
        public void onNext(User user) {
            // A null user leaves the view unchanged.
            if(user != null){
                mView.bindUserInfoData(user);
            }
        }
    }

    private class LoadUserFriendsSubscriber extends DefaultSubscriber<List<User>> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load user friends:" + e.getMessage());
        }
        @Override
        public void onNext(List<User> friends) {
            mView.bindUserFriends(friends);
        }
    }

    private class LoadUserEventsSubscriber extends DefaultSubscriber<List<Event>>{
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load user events:" + e.getMessage());
        }
        @Override
        public void onNext(List<Event> events) {
            mView.bindUserUpcomingEvents(events);
        }
    }

    private class LoadUserPhotosSubscriber extends DefaultSubscriber<List<Photo>>{
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure to load user photo:" + e.getMessage());
        }
        @Override
        public void onNext(List<Photo> photos) {
            mView.bindUserCoverPhotos(photos);
        }
    }

    /**
     * Handles the lookup by userId that onResume makes when no User is known yet.
     */
    private class LoadUserSubscriber extends DefaultSubscriber<User>{
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load user:" + e.getMessage());
        }
        @Override
        public void onNext(User user) {
            // Caching the user lets the next onResume skip the request and lets loadUserData read
            // the user's id.
            mUser = user;
            mView.setUser(user);
        }
    }
}
