/*
 * Shows one profile screen. onCreate binds the views, injects a presenter and tag storage, and
 * hands the activity to the presenter, which then drives the screen through refresh and the bind
 * methods as data arrives. On the first resume, a Parcelable profile from the intent is shown at
 * once; otherwise a non-zero profile id asks the presenter to load one, and after that a set
 * mProfile makes onResume do nothing. Most click listeners read mProfile's id and name, so refresh
 * has to have stored a profile before the bind methods run. A set of init flags decides when the
 * progress bar hides, and a local "review_changed" broadcast reloads the reviews.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.album.GalleryExtra;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.album.activity.GalleryActivity;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.coverPhotos.CoverPhotosFragment;
import com.selviNor.selviNor.application.common.view.event.EventsView;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalImageListView;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalListItemType;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.OnItemClickListener;
import com.selviNor.selviNor.application.common.view.promotion.PromotionListView;
import com.selviNor.selviNor.application.events.EventExtra;
import com.selviNor.selviNor.application.events.activity.EventListActivity;
import com.selviNor.selviNor.application.events.adapter.EventClickListener;
import com.selviNor.selviNor.application.events.adapter.EventItemHolder;
import com.selviNor.selviNor.application.profiles.presenter.ProfilePresenter;
import com.selviNor.selviNor.application.profiles.view.ProfileActionView;
import com.selviNor.selviNor.application.profiles.view.ProfileHeaderView;
import com.selviNor.selviNor.application.profiles.view.ProfileInfoView;
import com.selviNor.selviNor.application.profiles.view.ProfileMapView;
import com.selviNor.selviNor.application.profiles.view.ProfilePictureBox;
import com.selviNor.selviNor.application.profiles.view.ProfileReviewsView;
import com.selviNor.selviNor.application.promotions.activity.PromotionListActivity;
import com.selviNor.selviNor.application.user.UserExtra;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.application.user.activity.UserListActivity;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;
import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.domain.enumeration.EventListType;
import com.selviNor.selviNor.domain.enumeration.GalleryListType;
import com.selviNor.selviNor.domain.enumeration.PhotoSource;
import com.selviNor.selviNor.domain.enumeration.UserListType;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.profile.ProfileReview;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.utils.appbar.AppBarStateChangeListener;

import java.util.List;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity {

    /**
     * Each flag is set once its part of the screen is bound. tryHideProgress reads only header,
     * info, events, reviews and actions.
     */
    private boolean _initHeader, _initInfo, _initEvents, _initReviews, _initGallery, _initActions;

    /**
     * Kept from ButterKnife.bind so that onDestroy can null all the bound view fields again.
     */
    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.profile_header_view)
    ProfileHeaderView mProfileHeaderView;

    @BindView(R.id.profile_actions_view)
    ProfileActionView mProfileActionView;

    @BindView(R.id.profile_map_view)
    ProfileMapView mProfileMapView;

    @BindView(R.id.profile_info_view)
    ProfileInfoView mProfileInfoView;

    @BindView(R.id.profile_picture_view)
    ProfilePictureBox profilePictureBox;

    @BindView(R.id.profile_events_view)
    EventsView mProfileEventsView;

    @BindView(R.id.profile_loading)
    ProgressBar mProgressBar;

    @BindView(R.id.profile_reviews_view)
    ProfileReviewsView profileReviewsView;

    @BindView(R.id.profile_gallery_view)
    HorizontalImageListView galleryView;

    @BindView(R.id.promotion_list_view)
    PromotionListView promotionListView;

    @BindView(R.id.profile_users_like_view)
    HorizontalImageListView horizontalUserListView;

    /**
     * Filled by initializeInjector in onCreate. It must be present before initViews passes this
     * activity to it.
     */
    @Inject
    ProfilePresenter profilePresenter;

    //fragment views
    CoverPhotosFragment mCoverPhotosFragment;

    @Inject
    TagStorage tagStorage;

    /**
     * Used only when the bundle holds no Parcelable profile. getInt gives 0 for a missing key, and
     * 0 skips loading.
     */
    private int profileId;
    /**
     * The profile currently shown. It stays null until onResume or refresh sets it, and once it is
     * non-null onResume returns early.
     */
    private Profile mProfile;
    /**
     * True while the app bar is fully expanded. refresh then leaves the activity title alone,
     * because the expanded header is showing.
     */
    private boolean isExpanded = false;

    ///////////////////////////////////////////////
    //                ACTIVITY                  //
    //////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_profile_activity);

        // The views must be bound before mAppBarLayout is used below. Injection must also come
        // before initViews, which calls into the presenter.
        unbinder = ButterKnife.bind(this);
        initializeInjector();

        // When expanded, both titles are cleared; when collapsed, both show the profile name. Any
        // other state leaves the titles and isExpanded unchanged.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == State.EXPANDED) {
                    mCollapsingToolbar.setTitle(null);
                    setTitle(null);
                    isExpanded = true;
                } else if (state == State.COLLAPSED) {
                    isExpanded = false;
                    // The bar can collapse before any profile has arrived, so the name is set only
                    // once one exists.
                    if (mProfile != null) {
                        setTitle(mProfile.getName());
                        mCollapsingToolbar.setTitle(mProfile.getName());
                    }
                }
            }
        });


        // The toolbar has to become the support action bar first; otherwise getSupportActionBar on
        // the next lines has nothing to configure.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //register reviewChange receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(onReviewChangeReceiver, new IntentFilter("review_changed"));

        // Runs last in onCreate, so the presenter is already injected when it receives this view.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //dont reload the activity
        if (mProfile != null)
            return;

        // Everything comes from the "bundle" extra. Without it, nothing is shown or loaded.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            Profile workingProfile = bundle.getParcelable("profile");

            if (workingProfile != null) {
                //profile available
                mProfile = workingProfile;
                // Passing first=true binds only the header. The action, map and info views wait
                // for a later refresh called with false.
                refresh(workingProfile, true);
                //resume data load
                profilePresenter.onResume(workingProfile);
            } else {
                //load data from id
                profileId = bundle.getInt("profileId");

                // Example: a bundle with neither "profile" nor "profileId" yields 0 here, so no
                // load starts and the progress bar stays visible.
                if (profileId != 0) {
                    profilePresenter.loadData(profileId);
                }
            }
        }
    }

    private void initializeInjector() {
        DaggerProfileComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    public void initViews() {
        profilePresenter.setView(this);
    }

    /**
     * Menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.profile_action_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Share goes to the presenter and Up acts as Back. Every item, handled or not, is still
        // passed to the superclass, whose result is returned.
        switch (id) {
            case R.id.action_share:
                profilePresenter.sendShareIntent();
                break;

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        profilePresenter.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission outcome to the action view so it can react to the user's answer.
        mProfileActionView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Clears the view bindings and unregisters the receiver before the superclass teardown.
        // LocalBroadcastManager holds a reference to every registered receiver until it is
        // removed.
        unbinder.unbind();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onReviewChangeReceiver);
        super.onDestroy();
    }

    ///////////////////////////////////////////////
    //                 SCREEN                   //
    //////////////////////////////////////////////

    public void refresh(Profile profile, boolean first) {
        // Stored first, so that listeners created below and by the bind methods read this profile.
        mProfile = profile;

        if (!isExpanded)
            setTitle(profile.getName());
        //header view
        mProfileHeaderView.bind(profile);

        // Example: refresh(p, true) followed by refresh(p, false) binds the header twice. The
        // second call also builds the action, map and info views and sets _initActions and
        // _initInfo.
        if (!first) {
            //profile actionBar view
            mProfileActionView.init();

            // The view itself does not handle like taps. It hands them to the presenter.
            mProfileActionView.setOnLikeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profilePresenter.onLikeClick();
                }
            });
            mProfileActionView.bind(profile);
            _initActions = true;

            //map
            mProfileMapView.init();
            mProfileMapView.bind(profile);

            //info
            mProfileInfoView.init();
            mProfileInfoView.bind(profile, tagStorage);
            _initInfo = true;
        }

        // Every refresh marks the header and checks the flags, so the bar hides as soon as the
        // last required part arrives, in whatever order the parts come.
        _initHeader = true;
        tryHideProgress();
    }

    /**
     * Reads mProfile's id and name at once, so it needs a stored profile. The cover fragment is
     * found in the layout on the first call and reused afterwards.
     */
    public void bindProfileBarPhotos(List<Photo> photos) {
        //init
        PhotosList photosList = new PhotosList(PhotoSource.PROFILE, mProfile.getId(), mProfile.getName());
        //add data
        photosList.addPhotos(photos);
        if (mCoverPhotosFragment == null)
            mCoverPhotosFragment = (CoverPhotosFragment) getSupportFragmentManager().findFragmentById(R.id.cover_photos_fragment);
        mCoverPhotosFragment.initCoverPhotosPager(photosList);
    }

    /**
     * Also reads mProfile directly, so refresh must have run before this.
     */
    public void bindProfilePhotos(List<Photo> photos) {
        profilePictureBox.init();
        profilePictureBox.bind(photos, mProfile.getName(), mProfile.getId());
    }

    /**
     * Example for the header title: with the event string "Events" and a profile named "Club", the
     * list opens titled "Events Club". Guest-list taps send the event and its row holder to the
     * presenter.
     */
    public void bindEvents(List<Event> data) {

        mProfileEventsView.init();

        //on header Click
        mProfileEventsView.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventExtra eventExtra = new EventExtra(EventListType.PROFILE_UPCOMING_EVENTS, mProfile.getId(), getString(R.string.event) + " " + mProfile.getName());
                startActivity(EventListActivity.class, "eventExtra", eventExtra);
            }
        });

        //event click
        mProfileEventsView.setEventClickListener(new EventClickListener() {
            @Override
            public void addToGuestList(Event event, EventItemHolder eventItemHolder) {
                profilePresenter.addToGuest(event, eventItemHolder);
            }
        });

        //bind data
        mProfileEventsView.bind(data);

        _initEvents = true;
        //hide progress bar once everything is loaded
        tryHideProgress();
    }

    /**
     * The review label opens the full review list and passes the whole profile. clearReviews runs
     * before bindData on every call, including reloads after a "review_changed" broadcast.
     */
    public void bindReviews(List<ProfileReview> reviews) {
        profileReviewsView.init();

        profileReviewsView.setOnLabelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open ProfileReviewList, give profile as extra
                startActivity(ProfileReviewListActivity.class, "profile", mProfile);
            }
        });
        profileReviewsView.clearReviews();
        profileReviewsView.bindData(reviews, mProfile);

        _initReviews = true;
        tryHideProgress();
    }

    /**
     * The header opens every event gallery of this profile, and an item opens that gallery's
     * album. Binding the gallery does not affect when the progress bar hides.
     */
    public void bindProfileEventGalleries(List<EventGallery> albums) {
        galleryView.init();

        galleryView.setTitle(getString(R.string.galleries_list));
        galleryView.setListItemType(HorizontalListItemType.GALLERY_EVENT_TYPE);

        galleryView.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryExtra galleryExtra = new GalleryExtra(GalleryListType.PROFILE_EVENTS_ALBUMS, mProfile.getId(), getString(R.string.profile_event_galler));
                startActivity(GalleryActivity.class, "galleryExtra", galleryExtra);
            }
        });

        //on item click
        galleryView.setOnItemClickListener(new OnItemClickListener<EventGallery>() {
            @Override
            public void onItemClick(EventGallery eventGallery) {
                startActivity(AlbumActivity.class, "album", eventGallery.getAlbum());
            }
        });


        //bind data
        galleryView.setData(albums, View.GONE);

        _initGallery = true;
        tryHideProgress();
    }

    /**
     * The header sends only the profile id to the promotion list. Promotions set no init flag, so
     * they never hold the progress bar.
     */
    public void bindPromotions(List<Promotion> data) {
        promotionListView.init();

        promotionListView.setOnHeaderClickAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PromotionListActivity.class, "profileId", mProfile.getId());
            }
        });

        promotionListView.bind(data);
    }

    /**
     * An item opens that user's screen. The header opens the full list of users who like this
     * profile, keyed by mProfile's id.
     */
    public void bindUserLikes(List<User> users) {
        horizontalUserListView.init();

        horizontalUserListView.setTitle(getString(R.string.user_likes));
        horizontalUserListView.setListItemType(HorizontalListItemType.USER_TYPE);

        //on item click
        horizontalUserListView.setOnItemClickListener(new OnItemClickListener<User>() {
            @Override
            public void onItemClick(User item) {
                startActivity(UserActivity.class, "user", item);
            }
        });
        //on header click
        horizontalUserListView.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserExtra userExtra = new UserExtra(UserListType.USER_LIKES_PROFILE, mProfile.getId(), getString(R.string.profile_likes));
                startActivity(UserListActivity.class, "userExtra", userExtra);
            }
        });

        //bind data
        horizontalUserListView.setData(users, View.GONE);
    }

    /**
     * Called after each part is bound. The bar stays visible while refresh has only run with
     * first=true, because info and actions are still unset then.
     */
    public void tryHideProgress() {
        //hide Bar only once everything is loaded
        if (_initHeader && _initInfo && _initEvents && _initReviews && _initActions)
            mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Passes the current user's review through to the action view.
     */
    public void setUserReview(ProfileReview profileReview) {
        mProfileActionView.setUserReview(profileReview);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Always passes true; nothing in this activity clears the liked state.
     */
    public void setUserLikeProfile() {
        mProfileActionView.setUserLikeProfile(true);
    }

    /**
     * Any local broadcast with the "review_changed" action triggers a review reload, and its
     * extras are ignored.
     */
    private BroadcastReceiver onReviewChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            profilePresenter.loadReviews();
        }
    };

}
