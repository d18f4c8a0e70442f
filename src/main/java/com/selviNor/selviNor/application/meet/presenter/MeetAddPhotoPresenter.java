/*
 * Drives the meet photo grid in MeetAddPhotoFragment. loadAlbum fetches the user's album, stores
 * its id and then loads that album's photos; uploads and deletes go through their own use cases
 * and report back to the single MeetPictureAddView slot involved. operationCount tracks uploads
 * and deletes still pending, so operationInProgress can tell the screen whether work is running.
 * setView must be called before any callback runs, and loadAlbum should come before sendPhoto or
 * loadPhotos, because albumId stays 0 until the album arrives.
 */
package com.selviNor.selviNor.application.meet.presenter;

import android.net.Uri;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.filter.BaseFilter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.meet.fragment.MeetAddPhotoFragment;
import com.selviNor.selviNor.application.meet.usecase.DeleteMeetUserPictureUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetPictureUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadUserAlbumUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendMeetUserPictureUseCase;
import com.selviNor.selviNor.application.meet.view.MeetPictureAddView;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.album.Photo;

import java.util.LinkedList;
import java.util.List;

public class MeetAddPhotoPresenter implements IPresenter {

    /**
     * Written onto the token user as the picture URL when the photo at sort position 0 is deleted.
     */
    private static final String DEFAULT_PICTURE_URL = "http://media.example/uploads/default_medium.jpg";

    private MeetAddPhotoFragment mView;
    private SendMeetUserPictureUseCase sendMeetUserPictureUseCase;
    private LoadMeetPictureUseCase loadMeetPictureUseCase;
    private DeleteMeetUserPictureUseCase deleteMeetUserPictureUseCase;
    private LoadUserAlbumUseCase loadUserAlbumUseCase;
    private int albumId;
    /**
     * Goes up when a send or delete subscriber is created and down when that operation settles;
     * for an upload that settles only after the follow-up photo reload.
     */
    private int operationCount;
    private static final String LOG_TAG = "MeetAddPhotoPresenter";
    private TokenService tokenService;

    public MeetAddPhotoPresenter(SendMeetUserPictureUseCase sendMeetUserPictureUseCase,
                                 LoadMeetPictureUseCase loadMeetPictureUseCase,
                                 DeleteMeetUserPictureUseCase deleteMeetUserPictureUseCase,
                                 LoadUserAlbumUseCase loadUserAlbumUseCase,
                                 TokenService tokenService) {
        this.sendMeetUserPictureUseCase = sendMeetUserPictureUseCase;
        this.loadMeetPictureUseCase = loadMeetPictureUseCase;
        this.deleteMeetUserPictureUseCase = deleteMeetUserPictureUseCase;
        this.loadUserAlbumUseCase = loadUserAlbumUseCase;
        this.tokenService = tokenService;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Cancels the subscriptions of all four use cases when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        sendMeetUserPictureUseCase.unsubscribe();
        loadMeetPictureUseCase.unsubscribe();
        deleteMeetUserPictureUseCase.unsubscribe();
        loadUserAlbumUseCase.unsubscribe();
    }

    public void loadPhotos() {
        // first=true keeps this initial load out of operationCount, and save=false leaves the
        // user's picture URL untouched.
        loadMeetPictureUseCase.execute(new LoadUserPictureSubscriber(true, false), tokenService.getUser().getId().intValue(), albumId);
    }

    public void loadAlbum() {
        loadUserAlbumUseCase.execute(new LoadUserAlbumSubscriber(), tokenService.getUser().getId().intValue());
    }

    public void sendMePhoto(Uri uri, MeetPictureAddView meetPictureAddView) {
        // Passes zeros where sendPhoto passes the album id and sort, plus true; the subscriber's
        // reload then saves the first returned photo's URL as the token user's picture.
        sendMeetUserPictureUseCase.execute(new SendPhotoSubscriber(meetPictureAddView,true), 0, 0, uri,true);
    }

    public void sendPhoto(Uri uri, MeetPictureAddView meetPictureAddView, int sort) {
        sendMeetUserPictureUseCase.execute(new SendPhotoSubscriber(meetPictureAddView,false), albumId, sort, uri,false);
    }

    public void deletePhoto(MeetPictureAddView meetPictureAddView) {
        // The photo id is narrowed to int for the use case.
        deleteMeetUserPictureUseCase.execute(new DeletePhotoSubscriber(meetPictureAddView), meetPictureAddView.getPhoto().getId().intValue());
    }

    public void setView(MeetAddPhotoFragment mView) {
        this.mView = mView;
    }

    public boolean operationInProgress() {
        return operationCount != 0;
    }

    private final class LoadUserPictureSubscriber extends DefaultSubscriber<List<Photo>> {
        /**
         * When first is false, this load is the reload after an upload, and its completion closes
         * that upload's count.
         */
        boolean first;
        boolean save;

        public LoadUserPictureSubscriber(boolean first, boolean save) {
            this.first = first;
            this.save = save;
        }

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load photos:" + e.getMessage());
            e.printStackTrace();
            mView.showToastMessage(mView.getString(R.string.failed_to_load_picture));
            mView.hideAllLoading();
            // For example, an upload raises the count to 1, and its reload failing here brings it
            // back to 0.
            if (!first)
                operationCount--;
        }

        @Override
        public void onNext(List<Photo> photos) {
            if (photos == null) {
                // A null result is treated as an empty album, so bindPictures always receives a
                // list.
                photos = new LinkedList<>();
            }
            mView.bindPictures(photos);
            if (!first)
                operationCount--;
            // Only reloads after a profile picture upload update the user's picture URL, and only
            // when a non-null first photo exists.
            if (save && !photos.isEmpty() && photos.get(0) != null) {
                tokenService.getUser().setPictureURL(photos.get(0).getImageFullUrl());
            }
        }
    }

    private final class LoadUserAlbumSubscriber extends DefaultSubscriber<Album> {
        @Override
        public void onError(Throwable e) {
            // Any exception thrown while reporting the failure is logged to Crashlytics instead of
            // propagating.
            try {
                if (e != null) {
                    Log.d(LOG_TAG, "Failed to load user Album:" + e.getMessage());
                }

                mView.showToastMessage(mView.getString(R.string.failed_to_load_picture));
                mView.hideAllLoading();
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }

        @Override
        public void onNext(Album album) {
            if (album == null) {
                // A null album is handled as a failure; this is why onError checks e for null.
                onError(null);
            } else {
                albumId = album.getId();
                // The photos can only be loaded once the album id is known.
                loadPhotos();

            }
        }
    }

    private final class SendPhotoSubscriber extends DefaultSubscriber<Boolean> {

        private MeetPictureAddView meetPictureAddView;
        private boolean userProfilePicture;

        public SendPhotoSubscriber(MeetPictureAddView meetPictureAddView,boolean userProfilePicture) {
            this.meetPictureAddView = meetPictureAddView;
            this.userProfilePicture = userProfilePicture;
            // Counting up in the constructor marks the upload as pending as soon as the request is
            // issued.
            operationCount++;
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                Log.d(LOG_TAG, "Failed to send photo" + e.getMessage());
            }
            mView.showToastMessage(mView.getString(R.string.error_when_sending_meet_photo));
            meetPictureAddView.setEmpty();
            operationCount--;
        }

        @Override
        public void onNext(Boolean aBoolean) {
            // The use case reports success as a boolean, and false is handled as a failure.
            if (!aBoolean) {
                onError(null);
            } else {
                BaseFilter filter = new BaseFilter();
                filter.setLimit(6);
                // Success does not decrement here: the reload subscriber, built with first=false,
                // decrements once the photos are rebound or the reload fails.
                loadMeetPictureUseCase.execute(new LoadUserPictureSubscriber(false,userProfilePicture), tokenService.getUser().getId().intValue(), albumId);
            }
        }
    }

    private final class DeletePhotoSubscriber extends DefaultSubscriber<Boolean> {

        private MeetPictureAddView photoView;
        private boolean deleteUserTokenPicture;

        public DeletePhotoSubscriber(MeetPictureAddView view) {
            photoView = view;
            // The photo at sort 0 counts as the user's picture, so deleting it resets the stored
            // URL.
            deleteUserTokenPicture = view.getPhoto().getSort() == 0;
            operationCount++;
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                Log.d(LOG_TAG, "Failed to delete photo:" + e.getMessage());
            }
            mView.showToastMessage(mView.getString(R.string.failed_to_delete_picture));
            operationCount--;
            photoView.hideLoadingLayout();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            if (aBoolean) {
                photoView.setEmpty();
                if (deleteUserTokenPicture) {
                    tokenService.getUser().setPictureURL(DEFAULT_PICTURE_URL);
                }
                // This decrement only happens on success, because the failure path decrements
                // inside onError.
                operationCount--;
            } else {
                // onError already decrements the operation count
                onError(null);
            }
        }
    }
}
