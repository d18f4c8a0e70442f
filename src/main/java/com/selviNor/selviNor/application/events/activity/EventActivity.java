/*
 * Shows one event's details: header, info, cover photo, guest list, promotion, reservation and
 * related promotions. onCreate binds views and injects the EventPresenter before initViews hands
 * the presenter this activity. The event comes from the Intent's "bundle" extra either as a
 * parcelled Event, which is shown at once, or as an id the presenter loads. The presenter calls
 * back into refresh, onLoadedUsers, refreshUserInformation, refreshPromotionList and the
 * guest-list and like callbacks. mEvent and mEventPromotion hold the current state, and the
 * progress bar is hidden only after both the header and the full refresh have run.
 */
package com.selviNor.selviNor.application.events.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.coverPhotos.CoverPhotosFragment;
import com.selviNor.selviNor.application.common.view.promotion.PromotionListView;
import com.selviNor.selviNor.application.events.presenter.EventPresenter;
import com.selviNor.selviNor.application.events.view.EventGuestlistView;
import com.selviNor.selviNor.application.events.view.EventHeaderView;
import com.selviNor.selviNor.application.events.view.EventInfoView;
import com.selviNor.selviNor.application.events.view.EventPromotionView;
import com.selviNor.selviNor.application.events.view.EventReservationView;
import com.selviNor.selviNor.application.promotions.activity.PromotionListActivity;
import com.selviNor.selviNor.application.user.UserExtra;
import com.selviNor.selviNor.application.user.activity.UserListActivity;
import com.selviNor.selviNor.di.component.DaggerEventComponent;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.domain.enumeration.PhotoSource;
import com.selviNor.selviNor.domain.enumeration.UserListType;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.event.EventPromotion;
import com.selviNor.selviNor.domain.user.User;

import java.util.List;

import javax.inject.Inject;

public class EventActivity extends BaseActivity
{

    //region attributes
    private Event          mEvent;
    /**
     * Holds the user's guest-list and liked-profile state for this event; created on demand when a
     * callback arrives before the presenter supplies it.
     */
    private EventPromotion mEventPromotion;

    /**
     * Set by refresh; tryHideProgress hides the loader only when both are true, and _initInfo is
     * only set by a full refresh.
     */
    private boolean        _initHeader;
    private boolean        _initInfo;

    @BindView(R.id.event_header_view)
    EventHeaderView mEventHeaderView;

    @BindView(R.id.event_info_view)
    EventInfoView mEventInfoView;

    @BindView(R.id.event_reservation_view)
    EventReservationView mEventReservationView;

    @BindView(R.id.event_guestlist_view)
    EventGuestlistView mEventGuestlistView;

    @BindView(R.id.event_promotion_view)
    EventPromotionView mEventPromotionView;

    @BindView(R.id.promotion_list_view)
    PromotionListView promotionListView;

    CoverPhotosFragment mCoverPhotosFragment;

    @BindView(R.id.event_loading)
    ProgressBar mProgressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    EventPresenter eventPresenter;
    //endregion

    //region android life cycle
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_event_activity);

        ButterKnife.bind(this);

        // Injection must come before initViews, which calls eventPresenter.setView.
        initializeInjector();
        // The cover fragment is looked up here, before refresh below draws into it.
        initViews();

        // Stays hidden until a full refresh finds a non-empty reservation description.
        mEventReservationView.setVisibility(View.GONE);

        Bundle _intentExtra= getIntent().getBundleExtra("bundle");

        if (_intentExtra != null)
        {
            Event event = _intentExtra.getParcelable("event");

            if (event != null)
            {
                mEvent= event;
                // A parcelled event is drawn without a full refresh, so the guest list, promotion
                // and reservation views wait for a later forced refresh and the progress bar stays
                // visible until then.
                refresh(event, false);
                eventPresenter.onResume(event);
            }
            else
            {
                // getInt returns 0 when the key is missing, so 0 is treated as no id and nothing
                // is loaded.
                int eventId= _intentExtra.getInt("eventId");

                if (eventId != 0)
                    eventPresenter.loadData(eventId);
            }
        }

        mEventGuestlistView.setOnAddToGuestlistClickListener(new View.OnClickListener() { @Override
            public void onClick(View v) {
                if (mEvent != null)
                eventPresenter.addToGuestList(mEvent);
            } });

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The title is set here only for a parcelled event; a loaded event gets it from setTitle
        // in refresh.
        if (mEvent != null)
            getSupportActionBar().setTitle(mEvent.getName());

    }

    private void initializeInjector()
    {
        DaggerEventComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(EventActivity.this);
    }

    public void initViews()
    {
        eventPresenter.setView(EventActivity.this);
        mCoverPhotosFragment = (CoverPhotosFragment) getSupportFragmentManager()
                .findFragmentById(R.id.cover_photos_fragment);

        // Each button ignores clicks until an event is known, because the presenter needs the
        // event.
        mEventHeaderView.setOnAddToGuestlistClickListener(new View.OnClickListener() { @Override
        public void onClick(View v)
        {
            if (mEvent != null)
                eventPresenter.addToGuestList(mEvent);
        } });

        mEventPromotionView.setOnLikeClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            if (mEvent != null)
                eventPresenter.likeProfile(mEvent);
        } });

        mEventPromotionView.setOnAddToGuestlistClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            if (mEvent != null)
                eventPresenter.addToGuestList(mEvent);
        } });

        mEventGuestlistView.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the full guest list for this event in the user list screen.
                if (mEvent == null)
                    return;
                UserExtra userExtra= new UserExtra(UserListType.EVENT_GUEST_LIST, mEvent.getId(), getString(R.string.guest_list));
                startActivity(UserListActivity.class, "userExtra", userExtra);
            }
        });

    }

    public void onAddedToGuestlist()
    {
        // The guest-list flag is recorded and shown in the promotion, header and guest list views,
        // then the user information is reloaded.
        if (mEventPromotion == null)
            mEventPromotion= new EventPromotion();

        mEventPromotion.setGuestlist(true);
        mEventPromotionView.bind(mEventPromotion);
        mEventHeaderView.setGuestList(true);
        mEventGuestlistView.setGuestList(true);

        if (mEvent != null)
            eventPresenter.loadUserInformation(mEvent.getId());

        showToast(getString(R.string.add_to_guest_list));

        // Other screens can listen for "user_add_to_guest" with the event id in the "eventId"
        // extra.
        Intent intent = new Intent("user_add_to_guest");
        intent.putExtra("eventId", mEvent.getId());

        // Broadcasts the Intent to receivers in this app.
        LocalBroadcastManager.getInstance(EventActivity.this).sendBroadcast(intent);
    }

    public void onLikedProfile()
    {
        if (mEventPromotion == null)
            mEventPromotion= new EventPromotion();

        mEventPromotion.setLikeProfile(true);
        mEventPromotionView.bind(mEventPromotion);
        showToast(getString(R.string.like_profile));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.share_activity_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_share:
                eventPresenter.sendShareIntent();
                break;

            default:
                break;
        }

        // Handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Lets the presenter pause its own work with the screen.
        eventPresenter.onPause();
    }
    //endregion

    //region custom methods
    public void refresh(Event event, boolean forceEntireRefresh)
    {
        mEvent= event;
        // Sets the activity title, which is separate from the toolbar title set in onCreate.
        setTitle(mEvent.getName());

        mEventHeaderView.bind(event);

        mEventInfoView.bind(event);

        PhotosList photosList= new PhotosList(PhotoSource.EVENT, mEvent.getId(), mEvent.getName());
        Photo photo= mEvent.getCoverPhoto();

        // The cover pager is filled only when the cover photo has a mobile image URL; otherwise it
        // is left as it was.
        if (photo.getImageCoverMobileUrl() != null)
        {
            photosList.addPhoto(photo);
            mCoverPhotosFragment.initCoverPhotosPager(photosList);
        }

        _initHeader= true;

        // Only a forced refresh initialises and binds the guest list, promotion and reservation
        // views and marks the info as ready.
        if (forceEntireRefresh)
        {

            mEventGuestlistView.init();
            mEventGuestlistView.bind(event);

            mEventPromotionView.init();
            mEventPromotionView.bind(event);

            // The reservation section is shown only for a non-null, non-empty description and
            // hidden otherwise.
            if (event.getReservationDescription() != null && !event.getReservationDescription().equals(""))
            {
                mEventReservationView.init();
                mEventReservationView.bind(event);
                mEventReservationView.setVisibility(View.VISIBLE);
            }
            else
            {
                mEventReservationView.setVisibility(View.GONE);
            }

            _initInfo= true;
        }

        tryHideProgress();
    }


    public void tryHideProgress()
    {

        if (_initHeader && _initInfo)
        {
            // With either flag still false the progress bar stays visible.
            mProgressBar.setVisibility(View.GONE);        }
    }

    /**
     * Loaded all users of one specific Guestlist
     */
    public void onLoadedUsers(List<User> userList)
    {
        // The guests may come before the event, whose full refresh would otherwise init the view.
        mEventGuestlistView.init();
        mEventGuestlistView.bindUsers(userList);
    }

    /**
     * Set user information "GuestList" | "ProfileLiked"
     */
    public void refreshUserInformation(EventPromotion eventPromotion)
    {
        mEventPromotion = eventPromotion;

        // Guest-list markers are only switched on here; a false value leaves the header and guest
        // list views as they are.
        if (mEventPromotion.isGuestlist())
        {
            mEventGuestlistView.setGuestList(true);
            mEventHeaderView.setGuestList(true);
        }

        mEventPromotionView.bind(eventPromotion);
    }


    public void refreshPromotionList(List<Promotion> promotionList)
    {
        promotionListView.init();
        promotionListView.setOnHeaderClickAction(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The header opens the promotion list for the event's venue, passed as an int
                // "profileId" extra; mEvent is read when the click happens.
                startActivity(PromotionListActivity.class, "profileId", mEvent.getVenue().getId().intValue());
            }
        });

        promotionListView.bind(promotionList);
    }
    //endregion
}
