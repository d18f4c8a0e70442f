/*
 * Drives the meet screen: it loads the user's meet settings, picks the panel the view shows from
 * them, fetches suggested users into a queue and shows the head of that queue as the active user.
 * Each use case reports back through a private subscriber class whose callbacks move the flow on:
 * loaded settings lead to a suggestion load, suggestions fill mMeetUsers and pick the active user,
 * the active user triggers a detail load, and a rating removes the head and may request more.
 * mView must be set through setView before any loading method is called, and onDestroy clears it.
 */
package com.selviNor.selviNor.application.meet.presenter;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.PicassoRequestManager;
import com.selviNor.selviNor.application.common.exception.MeetNotEnableException;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.meet.filter.MeetSettings;
import com.selviNor.selviNor.application.meet.fragment.MeetFragment;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetSettingUserCase;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetUserUseCase;
import com.selviNor.selviNor.application.meet.usecase.MatchUserUseCase;
import com.selviNor.selviNor.application.meet.usecase.SaveMeetSettingUseCase;
import com.selviNor.selviNor.application.meet.usecase.SuggestionMeetUseCase;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.meet.MeetUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Presenter for MeetFragment class
 */
public class MeetPresenter implements IPresenter {
    /**
     * The fragment being driven; it is null after onDestroy, which is why LoadMeetUserSubscriber
     * and LoadSuggestionMeetSubscriber.onError check it.
     */
    private MeetFragment mView;

    /**
     * Queue of suggested users not yet rated, unique by id through isExistMeetUser; the active
     * user is taken from index 0, and index 1 gets its pictures preloaded.
     */
    private List<MeetUser> mMeetUsers;
    /**
     * Null when the queue ran empty or was just reset; interested and notInterested do nothing
     * while it is null.
     */
    private MeetUser mActiveUser;
    /**
     * Set while a suggestion request runs so that a second one is not started; both outcomes of
     * that request clear it, and so does onPause.
     */
    private boolean isSuggestionsProgress;

    private SaveMeetSettingUseCase saveMeetSettingUseCase;
    private SuggestionMeetUseCase suggestionMeetUseCase;
    private LoadMeetUserUseCase loadMeetUserUseCase;
    private MatchUserUseCase matchUserUseCase;
    private LoadMeetSettingUserCase loadMeetSettingUserCase;
    private TokenService tokenService;

    //the last loaded settings, used to turn discovering on
    private MeetSettings meetSettings;

    private PicassoRequestManager<MeetUser> picassoRequestManager;

    public MeetPresenter(SaveMeetSettingUseCase saveMeetSettingUseCase,
                         SuggestionMeetUseCase suggestionMeetUseCase,
                         LoadMeetUserUseCase loadMeetUserUseCase,
                         MatchUserUseCase matchUserUseCase,
                         LoadMeetSettingUserCase loadMeetSettingUserCase,
                         TokenService tokenService) {
        this.suggestionMeetUseCase = suggestionMeetUseCase;
        this.loadMeetUserUseCase = loadMeetUserUseCase;
        this.matchUserUseCase = matchUserUseCase;
        this.loadMeetSettingUserCase = loadMeetSettingUserCase;
        this.saveMeetSettingUseCase = saveMeetSettingUseCase;
        this.tokenService = tokenService;

        this.mMeetUsers = new ArrayList<MeetUser>();
        this.isSuggestionsProgress = false;

        // The getter tags a user's picture requests by id and supplies the photo URLs to fetch,
        // which lets cancelLoading and lazyLoadPictures work on a whole MeetUser.
        this.picassoRequestManager = new PicassoRequestManager<>(new PicassoRequestManager.ITagGetter<MeetUser>() {
            @Override
            public int onGetTag(MeetUser entity) {
                return entity.getId();
            }

            @Override
            public String onGetMainPictureUrl(MeetUser entity) {
                // Returns null when there are no photos or the first photo has no full URL, even
                // if a later photo has one.
                if (entity.getPhotos() != null && entity.getPhotos().size() > 0 && entity.getPhotos().get(0).getImageFullUrl() != null)
                    return entity.getPhotos().get(0).getImageFullUrl();
                return null;
            }

            @Override
            public List<String> onGetPicturesUrl(MeetUser entity) {
                // A photo list whose URLs are all null gives an empty list, while a null photo
                // list gives null.
                if (entity.getPhotos() != null) {
                    List<String> url = new LinkedList<>();
                    for (Photo p : entity.getPhotos()) {
                        if (p.getImageFullUrl() != null)
                            url.add(p.getImageFullUrl());
                    }
                    return url;
                }
                return null;
            }
        });
    }

    public void checkSettingsAndLoadSuggestion() {
        // Nothing happens when logged out; onResume shows the logged-out panel in that case.
        if(tokenService.isUserLoggedIn()) {
            mView.hideAll();
            mView.showLoading();
            loadMeetSettings();
        }
    }

    public void reloadSettingsAndSuggestUser() {
        // The queue and active user are dropped so that the next batch starts fresh and
        // LoadSuggestionMeetSubscriber.onNext picks a new active user.
        this.mMeetUsers = new LinkedList<MeetUser>();
        this.mActiveUser = null;


        this.mView.showLoading();
        this.mView.clearMeetUser();
        this.mView.hideAll();


        this.mView.showLoading();
        loadMeetSettings();
    }

    public void loadSuggestionMeetUsers() {
        // A call made while a request is running is dropped, not queued.
        if (isSuggestionsProgress)
            return;

        isSuggestionsProgress = true;
        suggestionMeetUseCase.execute(new LoadSuggestionMeetSubscriber());
    }

    public void loadMeetUser(MeetUser user) {
        // LoadMeetUserSubscriber merges the result into the active user only if the ids still
        // match.
        loadMeetUserUseCase.execute(new LoadMeetUserSubscriber(), user.getId().intValue());
    }

    //metch action
    public void interested() {
        if (mActiveUser == null)
            return;
        // Stops a detail load still running for the user being rated before the view moves on to
        // the next one.
        loadMeetUserUseCase.unsubscribe();
        // The boolean carries the rating, true here and false in notInterested; next() runs at
        // once without waiting for the server.
        matchUserUseCase.execute(new MatchUserSubscriber(), mActiveUser.getId().intValue(), true);
        next();
    }

    public void notInterested() {
        if (mActiveUser == null)
            return;
        loadMeetUserUseCase.unsubscribe();
        matchUserUseCase.execute(new MatchUserSubscriber(), mActiveUser.getId().intValue(), false);
        next();
    }

    public void next() {
        // Cancels the rated user's picture loads and removes it from the queue by id before the
        // new head is shown.
        picassoRequestManager.cancelLoading(mActiveUser, mView.getContext());
        removeMeetUser(mActiveUser);

        mView.showLoading();
        mView.clearMeetUser();

        // The queue is refilled once the server has the rating (MatchUserSubscriber), so the user
        // just rated is not suggested again.
        if (!mMeetUsers.isEmpty()) {
            setActiveUser(mMeetUsers.get(0));
        } else {
            mActiveUser = null;

            mView.showEmpty();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a logout made elsewhere replaces the screen with the logged-out
        // panel.
        if(!tokenService.isUserLoggedIn()) {
            mView.hideAll();
            mView.showUserNotLoggedInFragment();
        }
    }

    private void loadMeetSettings() {
        loadMeetSettingUserCase.execute(new LoadMeetSettingsSubscriber());
    }

    @Override
    public void onPause() {
        // Clearing the flag here keeps a suggestion load cancelled on pause from leaving the guard
        // set and blocking later loads.
        suggestionMeetUseCase.unsubscribe();
        isSuggestionsProgress = false;
        loadMeetUserUseCase.unsubscribe();
        matchUserUseCase.unsubscribe();
        loadMeetSettingUserCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        // The picture manager is reset first because its context comes from the view, which is
        // cleared on the next line.
        picassoRequestManager.resetRequest(mView.getContext());
        this.mView = null;
        suggestionMeetUseCase.unsubscribe();
        saveMeetSettingUseCase.unsubscribe();
    }

    public void setActiveUser(MeetUser entity) {
        // Preloads the user after the head; for example, after rating A from the queue [A, B, C],
        // B becomes active and C's pictures load early, while with one user left nothing is
        // preloaded.
        if (mMeetUsers.size() > 1) {
            picassoRequestManager.lazyLoadPictures(mMeetUsers.get(1), mView.getContext());
        }
        this.mActiveUser = entity;
        mView.bindMeetUser(mActiveUser);
        loadMeetUser(entity);
    }

    /**
     * Merges freshly loaded details into the active user in place; details for A that arrive after
     * next() moved on to B are ignored.
     */
    public void updateActiveUser(MeetUser entity) {
        if (mActiveUser == null)
            return;
        if (entity.getId().equals(mActiveUser.getId())) {
            mActiveUser.update(entity);
            if (mView != null)
                mView.updateMeetUser(mActiveUser);
        }
    }

    public void setView(MeetFragment view) {
        mView = view;
    }

    private boolean isExistMeetUser(MeetUser entity) {
        // Linear comparison by id, used to skip suggestions that are already queued.
        for (MeetUser u : mMeetUsers) {
            if (u.getId().equals(entity.getId()))
                return true;
        }
        return false;
    }

    private void removeMeetUser(MeetUser entity) {
        // Removes every entry with that id through the iterator, since removing inside a for-each
        // loop would throw.
        Iterator<MeetUser> iterator = mMeetUsers.listIterator();
        while (iterator.hasNext()) {
            MeetUser u = iterator.next();
            if (u.getId().equals(entity.getId())) {
                iterator.remove();
            }
        }
    }

    public void onActiveMeetButtonClick() {
        // Reuses the last loaded settings so that their other fields are saved unchanged; before
        // any load, a new MeetSettings with its defaults is sent.
        if(meetSettings == null) {
            meetSettings = new MeetSettings();
        }
        meetSettings.setDiscovering(true);
        saveMeetSettingUseCase.execute(new SendMeetSettingsSubscriber(), meetSettings);
    }

    /**
     * Whatever status comes back, success reloads the settings, which re-runs the checks in
     * LoadMeetSettingsSubscriber and loads suggestions if they pass.
     */
    private final class SendMeetSettingsSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            mView.showToastMessage("Błąd. Spróbuj ponownie za chwilę");
            mView.finishSaveMeetSetting();
        }

        @Override
        public void onNext(Boolean status) {
            loadMeetSettings();
        }
    }


    private final class LoadMeetSettingsSubscriber extends DefaultSubscriber<MeetSettings> {
        @Override
        public void onError(Throwable e) {
            // MeetNotEnableException shows the disabled panel; any other error keeps the current
            // panels and only hides the loading indicator.
            if(e instanceof MeetNotEnableException) {
                mView.hideAll();
                mView.show2MEETDisable();
            } else {
                mView.showToastMessage("Problem z pobraniem danych. Spróbuj ponownie później. " + (e != null ? e.getMessage() : ""));
                mView.hideLoading();
            }
        }

        @Override
        public void onNext(MeetSettings meetSettings) {
            if(meetSettings == null) {
                // A null result is handled as a generic error; with e null the message gets no
                // suffix.
                onError(null);
                return;
            }

            // The loaded settings are kept; onActiveMeetButtonClick turns discovering on in them.
            MeetPresenter.this.meetSettings = meetSettings;

            // Checks run in order and the first one that fails decides the panel: discovering off,
            // then terms not accepted, then no profile picture; suggestions load only when all of
            // them pass.
            if(!meetSettings.isDiscovering()) {
                mView.showActiveMeetButton();
                mView.hideAll();
                mView.show2MEETDisable();
                return;
            }

            if(!meetSettings.isAcceptTerms()) {
                mView.showActiveMeetButton();
                mView.hideAll();
                mView.showMeetSettings();
                return;
            }

            // The picture flag comes from the logged-in user held by tokenService, not from the
            // settings.
            if(!tokenService.getUser().isHasProfilePicture()) {
                mView.showActiveMeetButton();
                mView.hideAll();
                mView.showLackOfPictureInfo();
                return;
            }

            loadSuggestionMeetUsers();
        }
    }


    private final class LoadMeetUserSubscriber extends DefaultSubscriber<MeetUser> {
        @Override
        public void onError(Throwable e) {
            String msg = "Problem z pobraniem danych: ";
            if (e != null) {
                msg += e.getMessage();
            }
            if (mView != null) {
                mView.showToastMessage(msg);
                mView.hideLoading();
            }
        }

        @Override
        public void onNext(MeetUser entity) {
            if (entity == null)
                return;
            updateActiveUser(entity);
        }
    }

    private final class LoadSuggestionMeetSubscriber extends DefaultSubscriber<List<MeetUser>> {
        @Override
        public void onError(Throwable e) {
            isSuggestionsProgress = false;
            String msg = "Problem z pobraniem danych: ";
            if (e != null) {
                msg += e.getMessage();
            }
            if (mView != null) {
                mView.showToastMessage(msg);

                mView.showEmpty();
            }
        }

        @Override
        public void onNext(List<MeetUser> meetUser) {
            // The guard is cleared first so that a later refill can run.
            isSuggestionsProgress = false;
            mView.showActiveMeetButton();
            mView.hideAll();

            if(meetUser == null) {
                mView.showEmpty();
                return;
            }

            // New users are appended after the queued ones, skipping known ids, and the active
            // user is set only when none is shown; with [B] active and a batch [B, C, D], the
            // queue becomes [B, C, D] and B stays on screen.
            if (meetUser != null && meetUser.size() > 0) {
                for (MeetUser u : meetUser) {
                    if (isExistMeetUser(u)) continue;
                    mMeetUsers.add(u);
                }
                if (mActiveUser == null) {
                    setActiveUser(mMeetUsers.get(0));
                }
                mView.showResult();
            } else {
                mView.showEmpty();
            }
        }
    }

    private final class MatchUserSubscriber extends DefaultSubscriber<Boolean> {
        /**
         * Only shows a toast; the rated user was already removed by next().
         */
        @Override
        public void onError(Throwable e) {
            mView.showToastMessage("Problem z pobraniem danych: " + e.getMessage());
        }

        @Override
        public void onCompleted() {
            // Refills early: if 2 users are left after the removal, the first is active and
            // another batch is requested.
            if (mMeetUsers.size() < 3) {
                loadSuggestionMeetUsers();
            }
        }

        @Override
        public void onNext(Boolean b) {
        }
    }
}
