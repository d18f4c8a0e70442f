/*
 * Shows one suggested user at a time on the meet screen: name and age, a cover photo pager, three
 * horizontal lists of events, friends and likes in common, and interested and not-interested
 * buttons. onCreateView binds the views, injects dependencies, hands the fragment to MeetPresenter
 * through setView and asks it to check settings and load a suggestion. The public show, hide and
 * bind methods then switch which panels are visible and fill them, while clicks are forwarded to
 * the presenter. List items, the settings screen and a login child fragment are opened from here.
 * The interested, not-interested and try-again handlers share one static last-click time in Timer,
 * so a click on any of them blocks the others for one second.
 */
package com.selviNor.selviNor.application.meet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.UserMatchService;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.BaseFragment;
import com.selviNor.selviNor.application.common.coverPhotos.CoverPhotosFragment;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalImageListView;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalListItemType;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.OnItemClickListener;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.fragment.LoginFragment;
import com.selviNor.selviNor.application.meet.activity.MeetSettingsActivity;
import com.selviNor.selviNor.application.meet.presenter.MeetPresenter;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.di.component.DaggerMeetComponent;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.domain.enumeration.PhotoSource;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.meet.MeetUser;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.utils.Timer;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import java.util.List;

import javax.inject.Inject;

public class MeetFragment extends BaseFragment {

    /**
     * Set in initializeInjector together with the other injected fields; it is null until
     * onCreateView has run that step, so nothing may call the presenter earlier.
     */
    @Inject
    MeetPresenter meetPresenter;

    @Inject
    TokenService tokenService;

    @Inject
    PermissionDetector permissionDetector;

    @Inject
    UserMatchService userMatchService;

    /**
     * Child fragment found by id in initViews; clearMeetUser and bindMeetUser use it, so they must
     * not run before onCreateView.
     */
    CoverPhotosFragment mCoverPhotosFragment;

    @BindView(R.id.meet_common_events_view)
    HorizontalImageListView eventsHorizontalListView;

    @BindView(R.id.meet_common_likes_view)
    HorizontalImageListView likesHorizontalListView;

    @BindView(R.id.meet_common_friends_view)
    HorizontalImageListView friendsHorizontalListView;

    /**
     * Error panel shared by the empty-result and missing-photo states; each of those sets its own
     * message and button action.
     */
    @BindView(R.id.error_view)
    RelativeLayout mMeetEmptyResult;

    @BindView(R.id.meet_name)
    TextView mMeetName;

    @BindView(R.id.meet_action_container)
    LinearLayout meetActionContainer;

    @BindView(R.id.animator)
    ViewAnimator mAnimator;

    @BindView(R.id.meet_enable_screen)
    RelativeLayout meetEnableScreen;

    @BindView(R.id.meet_screen)
    LinearLayout meetScreen;

    @BindView(R.id.active_meet_button)
    Button button;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.error_msg)
    TextView errorMessage;

    @BindView(R.id.try_again_button)
    Button errorButton;

    @BindView(R.id.no_logged_fragment)
    FrameLayout noLoggedLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meet_meet_fragment, null);

        // Binding must come before initViews and the list init calls, which all read the bound
        // fields; likewise the injection below must come before the presenter is used.
        ButterKnife.bind(this, view);

        initializeInjector();

        getActivity().setTitle(getContext().getString(R.string.meet));

        initViews();

        eventsHorizontalListView.init();
        friendsHorizontalListView.init();
        likesHorizontalListView.init();

        // Runs last, so the loading state set by initViews and the list setup are in place before
        // a suggestion is requested.
        meetPresenter.checkSettingsAndLoadSuggestion();

        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);
        // getActivity is null while the fragment is not attached, so visibility changes are then
        // ignored; otherwise the host is cast to HomeActivity and match tracking follows whether
        // this fragment's menu is visible.
        if (getActivity() != null) {
            if (menuVisibility) {
                ((HomeActivity) getActivity()).startTrackingMatches();
            } else {
                ((HomeActivity) getActivity()).stopTrackingMatches();
            }
        }
    }


    public void clearMeetUser() {
        // Empties the cover pager and hides all three common-item lists; the name text is left as
        // it is.
        mCoverPhotosFragment.clear();

        // Hide and reset lateral lists
        eventsHorizontalListView.setVisibility(View.GONE);
        eventsHorizontalListView.reset();
        friendsHorizontalListView.setVisibility(View.GONE);
        friendsHorizontalListView.reset();
        likesHorizontalListView.setVisibility(View.GONE);
        likesHorizontalListView.reset();
    }

    /***
     * Method that update the information about commons events, friends and likes of MeetUser.
     * @param meetUser
     */
    public void updateMeetUser(MeetUser meetUser) {

        // Events
        if (meetUser.getNumberOfEvents() > 0) {
            // Visibility follows the count, not the list: with a count of 3 the title is the
            // common-events text followed by " (3)", and if getCommonEvents is null the list stays
            // visible with whatever data it already holds.
            eventsHorizontalListView.setVisibility(View.VISIBLE);
            eventsHorizontalListView.setTitle(getString(R.string.meet_common_events) + " (" + meetUser.getNumberOfEvents() + ")");
            if (meetUser.getCommonEvents() != null) {
                eventsHorizontalListView.setData(meetUser.getCommonEvents(), 8);
            }
        } else {
            eventsHorizontalListView.setVisibility(View.GONE);
        }

        // Friends
        if (meetUser.getNumberOfFriends() > 0) {
            // Friends and likes follow the same count-then-list rule as events.
            friendsHorizontalListView.setVisibility(View.VISIBLE);
            friendsHorizontalListView.setTitle(getString(R.string.meet_common_friends) + " (" + meetUser.getNumberOfFriends() + ")");
            if (meetUser.getCommonFriends() != null) {
                friendsHorizontalListView.setData(meetUser.getCommonFriends(), 8);
            }
        } else {
            friendsHorizontalListView.setVisibility(View.GONE);
        }

        // Likes
        if (meetUser.getNumberOfLikes() > 0) {
            likesHorizontalListView.setVisibility(View.VISIBLE);
            likesHorizontalListView.setTitle(getString(R.string.meet_common_likes) + " (" + meetUser.getNumberOfLikes() + ")");
            if (meetUser.getCommonLikes() != null) {
                likesHorizontalListView.setData(meetUser.getCommonLikes(), 8);
            }
        } else {
            likesHorizontalListView.setVisibility(View.GONE);
        }

        // Switches the animator back to child 0; bindMeetUser does the same, so whichever of the
        // two runs first ends the loading view.
        hideLoading();

    }

    /***
     * Method that set MeetUser information on view.
     * @param meetUser
     */
    public void bindMeetUser(MeetUser meetUser) {
        // For a user with name "A" and age 25 the label reads "A, 25".
        mMeetName.setText(meetUser.getName() + ", " + meetUser.getAge());

        // load cover photos
        List<Photo> photos = meetUser.getPhotos();
        // Photos are copied into a new PhotosList tagged as profile photos of this user; when
        // getPhotos returns null the pager is still initialised, with an empty list.
        PhotosList photosList = new PhotosList(PhotoSource.PROFILE, meetUser.getId(), meetUser.getName());

        if (photos != null) {
            for (Photo photo : photos) {
                photosList.addPhoto(photo);
            }
        }
        mCoverPhotosFragment.initCoverPhotosPager(photosList, meetUser.getId());
        hideLoading();
    }

    private void initViews() {
        // Puts the animator on its loading child before anything is fetched.
        showLoading();
        mCoverPhotosFragment = (CoverPhotosFragment) getChildFragmentManager().findFragmentById(R.id.cover_photos_fragment);

        eventsHorizontalListView.setTitle(getString(R.string.meet_common_events));
        eventsHorizontalListView.setListItemType(HorizontalListItemType.EVENT_TYPE);
        // Each list gets its item type and a click handler; a tapped item is put as a Parcelable
        // into a Bundle under "event", "profile" or "user", and that Bundle goes into the Intent
        // under the key "bundle".
        eventsHorizontalListView.setOnItemClickListener(new OnItemClickListener<Event>() {
            @Override
            public void onItemClick(Event item) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("event", item);
                Intent intent = new Intent(getActivity(), EventActivity.class);
                intent.putExtra("bundle", bundle);
                getActivity().startActivity(intent);
            }
        });

        likesHorizontalListView.setTitle(getString(R.string.meet_common_likes));
        likesHorizontalListView.setListItemType(HorizontalListItemType.PROFILE_TYPE);
        likesHorizontalListView.setOnItemClickListener(new OnItemClickListener<Profile>() {
            @Override
            public void onItemClick(Profile item) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("profile", item);
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });

        friendsHorizontalListView.setTitle(getString(R.string.meet_common_friends));
        friendsHorizontalListView.setListItemType(HorizontalListItemType.USER_TYPE);
        friendsHorizontalListView.setOnItemClickListener(new OnItemClickListener<User>() {
            @Override
            public void onItemClick(User item) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("user", item);
                Intent intent = new Intent(getActivity(), UserActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 13: request code of the meet settings screen
        if (resultCode == Activity.RESULT_OK && requestCode == 13) {
            // Any other result, including a cancel, leaves the current suggestion as it is.
            meetPresenter.reloadSettingsAndSuggestUser();
        }
    }

    public void showEmpty() {
        clearMeetUser();
        // meetScreen is forced visible because hideAll hides it.
        meetScreen.setVisibility(View.VISIBLE);
        // The animator is hidden so that only the error panel shows.
        mAnimator.setVisibility(View.GONE);
        mMeetEmptyResult.setVisibility(View.VISIBLE);
        errorMessage.setText(R.string.empty_meet_suggestion);
        // The listener is replaced on every call, so the error button runs only the action of the
        // last state shown: retry here, settings in showLackOfPictureInfo.
        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTryAgainButtonClick();
            }
        });
        errorButton.setText(R.string.try_again);
    }

    public void showLackOfPictureInfo() {
        // Unlike showEmpty this does not touch meetScreen or the animator, so their visibility
        // stays as the caller left it.
        clearMeetUser();
        mMeetEmptyResult.setVisibility(View.VISIBLE);
        errorMessage.setText(R.string.lack_of_photo);
        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMeetSettings();
            }
        });
        errorButton.setText(R.string.settings);
    }

    public void show2MEETDisable() {
        meetEnableScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the four panels and the action buttons; the animator is only switched to child 0, not
     * hidden, and the login container is not touched.
     */
    public void hideAll() {
        hideLoading();
        meetScreen.setVisibility(View.GONE);
        meetEnableScreen.setVisibility(View.GONE);
        mMeetEmptyResult.setVisibility(View.GONE);
        meetActionContainer.setVisibility(View.GONE);
    }

    /**
     * The only method in this class that makes the action buttons visible again after hideAll.
     */
    public void showResult() {
        meetScreen.setVisibility(View.VISIBLE);
        mAnimator.setVisibility(View.VISIBLE);
        meetActionContainer.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        meetScreen.setVisibility(View.VISIBLE);
        mAnimator.setVisibility(View.VISIBLE);
        // Child 1 of the animator is the one shown while loading; hideLoading goes back to child
        // 0.
        mAnimator.setDisplayedChild(1);
    }

    public void hideLoading() {
        mAnimator.setDisplayedChild(0);
    }

    @OnClick(R.id.meet_actions_interested)
    public void onInterestedClick() {
        // Prevent click spam
        if (SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000L) return;
        // elapsedRealtime is in milliseconds and the last-click time is static and shared with the
        // other handlers: a click at 5000 ms followed by one at 5600 ms gives 600 < 1000 and is
        // dropped, while one at 6100 ms passes and becomes the new reference.
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        meetPresenter.interested();
    }

    @OnClick(R.id.meet_actions_not_interested)
    public void onNotInterestedClick() {
        // Prevent click spam
        if (SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000L) return;
        // Shares the same one-second window, so tapping not-interested right after interested does
        // nothing.
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        meetPresenter.notInterested();
    }

    private void initializeInjector() {
        // Builds the meet component from the host's application component, so the host must be a
        // BaseActivity, and fills the @Inject fields; setView then passes this fragment to the
        // presenter.
        DaggerMeetComponent.builder()
                .applicationComponent(((BaseActivity) getActivity()).getApplicationComponent())
                .build()
                .inject(this);
        meetPresenter.setView(this);
    }

    @Override
    public void onDestroy() {
        meetPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle calls are forwarded after the superclass has run, so the presenter sees the
        // fragment already resumed or paused.
        meetPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        meetPresenter.onPause();
    }


    void onTryAgainButtonClick() {
        // Prevent click spam
        if (SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000L) return;
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        showLoading();
        meetPresenter.loadSuggestionMeetUsers();
    }

    public void showMeetSettings() {
        // The request code 13 must match the check in onActivityResult, where only RESULT_OK
        // triggers a reload.
        startActivityForResult(new Intent(getActivity(), MeetSettingsActivity.class), 13);
    }

    public void finishSaveMeetSetting() {
        progressBar.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.active_meet_button)
    void onActiveMeetButtonClick() {
        // The button is swapped for the progress bar until finishSaveMeetSetting or
        // showActiveMeetButton swaps them back; this handler has no one-second guard of its own.
        progressBar.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
        meetPresenter.onActiveMeetButtonClick();
    }

    public void showActiveMeetButton() {
        progressBar.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
    }

    public void showUserNotLoggedInFragment() {
        // A new LoginFragment is created on each call and added into noLoggedLayout; on success it
        // removes itself, hides the container, restarts the settings check and suggestion load,
        // and refreshes the options menu.
        final LoginFragment loginFragment = new LoginFragment();
        loginFragment.setILoginFragmentCallback(new LoginFragment.ILoginFragmentCallback() {
            @Override
            public void onLoginSuccess() {
                getChildFragmentManager().beginTransaction().remove(loginFragment).commit();
                noLoggedLayout.setVisibility(View.GONE);
                meetPresenter.checkSettingsAndLoadSuggestion();
                getActivity().invalidateOptionsMenu();
            }
        });
        noLoggedLayout.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().add(R.id.no_logged_fragment, loginFragment).commit();

        // commit is asynchronous, so the message is posted to the main thread queue behind the add
        // rather than set at once, when the login fragment's views may not exist yet.
        noLoggedLayout.post(new Runnable() {
            @Override
            public void run() {
                loginFragment.setMessage(getString(R.string.log_in_meet));
            }
        });

    }
}
