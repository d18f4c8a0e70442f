/*
 * Shows one user's page: header info, cover photos, and horizontal strips of upcoming events,
 * friends, event galleries and favourite profiles. onCreate reads a User and/or a userId from the
 * intent's "bundle" extra, binds the views, injects the presenter and hands it both values.
 * initView then hides every optional section and installs click handlers that open list or detail
 * screens. The public setUser and bind* methods fill sections when data arrives; setUser either
 * shows the external-user notice or asks the presenter to load the remaining data. The collapsing
 * app bar swaps the info block for the full name in the toolbar title.
 */
package com.selviNor.selviNor.application.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.GalleryExtra;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.album.activity.GalleryActivity;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.coverPhotos.CoverPhotosFragment;
import com.selviNor.selviNor.application.common.view.event.EventsView;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalImageListView;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalListItemType;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.OnItemClickListener;
import com.selviNor.selviNor.application.common.view.transformation.rounded.RoundedTransformationBuilder;
import com.selviNor.selviNor.application.events.EventExtra;
import com.selviNor.selviNor.application.events.activity.EventListActivity;
import com.selviNor.selviNor.application.events.adapter.EventClickListener;
import com.selviNor.selviNor.application.events.adapter.EventItemHolder;
import com.selviNor.selviNor.application.profiles.ProfileExtra;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileListActivity;
import com.selviNor.selviNor.application.user.UserExtra;
import com.selviNor.selviNor.application.user.presenter.UserPresenter;
import com.selviNor.selviNor.di.component.DaggerUserComponent;
import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.domain.enumeration.EventListType;
import com.selviNor.selviNor.domain.enumeration.GalleryListType;
import com.selviNor.selviNor.domain.enumeration.PhotoSource;
import com.selviNor.selviNor.domain.enumeration.ProfileListType;
import com.selviNor.selviNor.domain.enumeration.UserListType;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.utils.appbar.AppBarStateChangeListener;

import java.util.List;

import javax.inject.Inject;

public class UserActivity extends BaseActivity {

    /**
     * Assigned in initializeInjection; it must be set before setView and the lifecycle forwarding
     * in onResume/onPause use it.
     */
    @Inject
    UserPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.user_info_container)
    LinearLayout userContainer;
    @BindView(R.id.userUpcomingEventsView)
    EventsView mUpcomingEventsView;

    @BindView(R.id.userFriendsView)
    HorizontalImageListView mUserFriendsListView;
    @BindView(R.id.userGalleriesView)
    HorizontalImageListView mUserGalleriesListView;
    @BindView(R.id.userFavoriteProfilesView)
    HorizontalImageListView mUserFavoriteProfilesListView;
    /**
     * Not bound by ButterKnife; initView looks it up through the support fragment manager.
     */
    CoverPhotosFragment mCoverPhotosFragment;

    @BindView(R.id.user_profile_photo)
    ImageView mUserProfilePhoto;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.location_container)
    View mUserLocationContainer;
    @BindView(R.id.location_name)
    TextView mUserLocation;
    @BindView(R.id.age_container)
    View mUserAgeContainer;
    @BindView(R.id.age_value)
    TextView mUserAge;
    @BindView(R.id.external_user_info)
    TextView mExternalUserInfo;

    /**
     * Null until a user comes from the intent or through setUser. The header click handlers,
     * bindUserCoverPhotos and the collapsed-title update all read it.
     */
    private User mUser;
    /**
     * Stays 0 when the bundle carries only a user.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_user_activity);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Either key alone is enough, but with neither key (or no bundle at all) the screen cannot
        // tell which user to show, so it fails immediately.
        if (bundle == null || !(bundle.containsKey("user") || bundle.containsKey("userId"))) {
            throw new RuntimeException("You did not pass user to activity");
        }

        if (bundle.containsKey("userId")) {
            userId = bundle.getInt("userId");
        }

        if (bundle.containsKey("user")) {
            mUser = bundle.getParcelable("user");
        }

        // Views must be bound before initView touches them.
        ButterKnife.bind(this);

        // Runs after mUser and userId are read, because setView passes both to the presenter.
        initializeInjection();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        initView();
    }

    private void initView() {
        // Expanded clears the toolbar title and shows the info block. Collapsed hides the block
        // with INVISIBLE, so it keeps its space, and shows "name surname" once a user is known.
        // Any other state leaves both unchanged.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    toolbar.setTitle(null);
                    userContainer.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    userContainer.setVisibility(View.INVISIBLE);
                    if (mUser != null) {
                        toolbar.setTitle(mUser.getName() + " " + mUser.getSurname());
                    }
                }
            }
        });

        // Every optional section starts hidden. bindUserInfoData and bindExternalUserInfo reveal
        // the header rows; the list views receive their data through the bind* methods.
        mUserAgeContainer.setVisibility(View.GONE);
        mUserLocationContainer.setVisibility(View.GONE);
        mExternalUserInfo.setVisibility(View.GONE);

        mUpcomingEventsView.init();
        mUpcomingEventsView.setVisibility(View.GONE);

        mUserGalleriesListView.init();
        mUserGalleriesListView.setVisibility(View.GONE);

        mUserFriendsListView.init();
        mUserFriendsListView.setVisibility(View.GONE);

        mUserFavoriteProfilesListView.init();
        mUserFavoriteProfilesListView.setVisibility(View.GONE);

        mCoverPhotosFragment = (CoverPhotosFragment) getSupportFragmentManager().findFragmentById(R.id.coverPhotosFragment);

        mUserFavoriteProfilesListView.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra carries list type, owner id and title; the list screen reads it under
                // the "profileExtra" key.
                ProfileExtra profileExtra = new ProfileExtra(ProfileListType.USER_FAV_PROFILES, mUser.getId(), getString(R.string.favorite_profiles));
                UserActivity.this.startActivity(ProfileListActivity.class, "profileExtra", profileExtra);
            }
        });

        mUserFavoriteProfilesListView.setOnItemClickListener(new OnItemClickListener<Profile>() {
            @Override
            public void onItemClick(Profile profile) {
                UserActivity.this.startActivity(ProfileActivity.class, "profile", profile);
            }
        });

        mUserFriendsListView.setOnItemClickListener(new OnItemClickListener<User>() {
            @Override
            public void onItemClick(User user) {
                // Opens another instance of this same activity for the tapped friend, passing it
                // under "user" so that onCreate's key check passes.
                UserActivity.this.startActivity(UserActivity.class, "user", user);
            }
        });

        mUserFriendsListView.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserExtra userExtra = new UserExtra(UserListType.USER_FRIENDS, mUser.getId(), getString(R.string.user_friends));
                UserActivity.this.startActivity(UserListActivity.class, "userExtra", userExtra);
            }
        });

        mUpcomingEventsView.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventExtra eventExtra = new EventExtra(EventListType.USER_UPCOMING_EVENTS, mUser.getId(), getString(R.string.upcoming_events));
                UserActivity.this.startActivity(EventListActivity.class, "eventExtra", eventExtra);
            }
        });

        mUpcomingEventsView.setEventClickListener(new EventClickListener() {
            @Override
            public void addToGuestList(Event event, EventItemHolder holder) {
                // Guest-list joins go to the presenter, along with the row holder.
                presenter.addToGuestList(event, holder);
            }
        });

        mUserGalleriesListView.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GalleryExtra galleryExtra = new GalleryExtra(GalleryListType.USER_EVENTS_ALBUMS, mUser.getId(), getString(R.string.event_galleries));
                UserActivity.this.startActivity(GalleryActivity.class, "galleryExtra", galleryExtra);
            }
        });

        mUserGalleriesListView.setOnItemClickListener(new OnItemClickListener<EventGallery>() {
            @Override
            public void onItemClick(EventGallery eventGallery) {
                // Opens the gallery's album rather than passing the EventGallery itself.
                UserActivity.this.startActivity(AlbumActivity.class, "album", eventGallery.getAlbum());
            }
        });
    }

    private void initializeInjection() {
        DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Passes whichever values were found: mUser may be null, and userId may be 0.
        presenter.setView(this, mUser, userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenter work is tied to the visible lifecycle through these two forwards.
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button acts like Back, and the super call still runs afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setUser(User user) {
        this.mUser = user;
        bindUser();
    }

    /**
     * With no user there is nothing to bind. External users get a notice instead of a further
     * load; other users trigger presenter.loadUserData.
     */
    private void bindUser() {
        if (mUser == null) {
            return;
        }

        bindUserInfoData(mUser);

        if (mUser.isExternalUser()) {
            bindExternalUserInfo();
        } else {
            presenter.loadUserData();
        }
    }

    public void bindUserInfoData(User user) {
        // Example: name "Ana" and surname "Kos" give "Ana Kos".
        String name = user.getName() + " " + user.getSurname();
        String location = user.getLocation();
        Integer age = user.getAge();
        String pictureUrl = user.getPictureURL();

        mUserName.setText(name);

        // Each row is shown only for a non-null value and hidden otherwise, so binding a different
        // user does not leave rows from the previous one.
        if (location != null) {
            mUserLocationContainer.setVisibility(View.VISIBLE);
            mUserLocation.setText(location);
        } else {
            mUserLocationContainer.setVisibility(View.GONE);
        }

        if (age != null) {
            mUserAgeContainer.setVisibility(View.VISIBLE);
            // Example: age 25 gives "25 " followed by the localized years string.
            mUserAge.setText(age + " " + getString(R.string.years));
        } else {
            mUserAgeContainer.setVisibility(View.GONE);
        }

        Transformation transformation;
        RoundedTransformationBuilder tranformBuilder = new RoundedTransformationBuilder();
        // Rounded rectangle with 3dp corners and a 1dp white border; oval(false) keeps it from
        // becoming a circle.
        transformation = tranformBuilder.borderColor(Color.WHITE).borderWidthDp(1).cornerRadiusDp(3).oval(false).build();

        // Picasso's resize works in pixels, so the photo is decoded to 70x70 px whatever the
        // screen density.
        Picasso.with(this).load(pictureUrl).transform(transformation).resize(70, 70).into(mUserProfilePhoto);
    }

    private void bindExternalUserInfo() {
        String text = getString(R.string.external_user_info);
        mExternalUserInfo.setVisibility(View.VISIBLE);
        mExternalUserInfo.setText(text);
    }

    public void bindUserCoverPhotos(List<Photo> photos) {
        // Copies the photos one by one into a PROFILE-sourced list titled with the user's full
        // name, then the fragment builds its pager from it. mUser must already be set.
        String title = mUser.getName() + " " + mUser.getSurname();
        PhotosList photosList = new PhotosList(PhotoSource.PROFILE, mUser.getId(), title);
        for (Photo photo : photos) {
            photosList.addPhoto(photo);
        }
        mCoverPhotosFragment.initCoverPhotosPager(photosList);
    }

    public void bindUserUpcomingEvents(List<Event> events) {
        String title = getString(R.string.upcoming_events_uppercase);
        mUpcomingEventsView.setTitle(title);
        mUpcomingEventsView.bind(events);
    }

    public void bindUserFriends(List<User> users) {
        String title = getString(R.string.friends);
        mUserFriendsListView.setTitle(title);
        // Title and item type are set on the list before its data is passed in.
        mUserFriendsListView.setListItemType(HorizontalListItemType.USER_TYPE);
        mUserFriendsListView.setData(users, View.GONE);
    }

    public void bindUserEventGalleries(List<EventGallery> eventGalleries) {
        String title = getString(R.string.event_galleries);
        mUserGalleriesListView.setTitle(title);
        mUserGalleriesListView.setListItemType(HorizontalListItemType.GALLERY_EVENT_TYPE);
        mUserGalleriesListView.setData(eventGalleries, View.GONE);
    }

    public void bindUserFavoriteProfiles(List<Profile> profiles) {
        String title = getString(R.string.favorite_profiles_uppercase);
        mUserFavoriteProfilesListView.setTitle(title);
        mUserFavoriteProfilesListView.setListItemType(HorizontalListItemType.PROFILE_TYPE);
        mUserFavoriteProfilesListView.setData(profiles, View.GONE);
    }
}
