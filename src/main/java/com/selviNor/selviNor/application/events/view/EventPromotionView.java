/*
 * Shows the user's guestlist promotion for an event: the sign-up and favourite texts, add and like
 * buttons in their two states, a list of members and a QR code fetched from the API. The
 * constructors inflate nothing, so init must run first, and most methods return early while _init
 * is false. bind(EventPromotion) stores the promotion and applies it at once. bind(Event)
 * refreshes the guestlist texts and applies a stored promotion only if none has been applied yet.
 * Applying a promotion ends by calling show, which loads the QR code until one load succeeds.
 */
package com.selviNor.selviNor.application.events.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.common.view.textview.DefaultFontRegularTextView;
import com.selviNor.selviNor.config.RestApiConfigBuilder;
import com.selviNor.selviNor.domain.EventGuestListInfo;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.event.EventPromotion;
import com.selviNor.selviNor.utils.Timer;

import java.util.List;

import javax.inject.Inject;

public class EventPromotionView extends LinearLayout {

    @BindView(R.id.event_your_promotion)
    CardView mEventYourPromotion;
    @BindView(R.id.event_promotion_guestlist_signup_container)
    LinearLayout mEventPromotionGuestlistSignupContainer;
    @BindView(R.id.event_promotion_guestlist_signup_information)
    TextView mEventPromotionGuestlistSignupTextView;
    @BindView(R.id.event_promotion_guestlist_fovourite_container)
    LinearLayout mEventPromotionGuestlistFavouriteContainer;
    @BindView(R.id.event_promotion_guestlist_favourite_information)
    TextView mEventPromotionGuestlistFavouriteTextView;

    private Event mEvent;
    /**
     * Set once by init. It guards the methods that touch bound views, since those fields are null
     * before init.
     */
    private boolean _init;
    private View.OnClickListener onAddToGuestlistClickListener;
    private View.OnClickListener onLikeProfileClickListener;

    @BindView(R.id.event_promotion_qrcode)
    ImageView mEventPromotionQrCode;
    @BindView(R.id.event_promotion_add_to_event)
    Button mPromotionAddToEventButton;
    @BindView(R.id.event_promotion_added_to_event)
    Button mPromotionAddedToEventButton;
    @BindView(R.id.event_promotion_like_profile)
    Button mPromotionLikeProfileButton;
    @BindView(R.id.event_promotion_liked_profile)
    Button mPromotionLikedProfileButton;
    @BindView(R.id.event_promotion_guestlist)
    LinearLayout mEventPromotionGuestlist;
    @BindView(R.id.event_promnotion_members_description)
    LinearLayout mPromotionMembersDescription;
    @BindView(R.id.event_promotion_members_container)
    LinearLayout mPromotionMembersContainer;
    @Inject
    TokenService tokenService;
    @Inject
    RestApiConfigBuilder restApiConfigBuilder;
    /**
     * Becomes true after the first promotion is applied; from then on refreshEvent no longer
     * reapplies the stored one.
     */
    private boolean isInitPromotion;
    /**
     * Set only when the QR image loads successfully. After a failure it stays false, so the next
     * show call tries again.
     */
    private boolean initQrCode;
    private EventPromotion mEventPromotion;

    /**
     * Constructors do not inflate anything; the owner must call init before the view can show
     * content.
     */
    public EventPromotionView(Context context) {
        super(context);
    }

    public EventPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventPromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void bind(Event event) {
        if (event == null) return;
        refreshEvent(event);
    }

    /**
     * The promotion is stored even before init has run, so a later bind(Event) can still apply it.
     */
    public void bind(EventPromotion eventPromotion) {
        this.mEventPromotion = eventPromotion;
        refreshPromotion(eventPromotion);
    }


    public void show() {

        if (initQrCode) {
            return;
        }

        if (!_init) {
            return;
        }

        // The image URL is the API base URL followed by the me/qrcode path, with the current
        // access token as a query parameter.
        String url = restApiConfigBuilder.getUrl() + "api/me/qrcode?access_token=" + tokenService.getAccessToken();


        Picasso.with(getContext().getApplicationContext())
                .load(url).into(mEventPromotionQrCode, new Callback.EmptyCallback() {
            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onSuccess() {
                initQrCode = true;
            }
        });

        // Tapping the code opens the photo viewer with a one-photo list built from the same URL
        // and titled with the your_qr_code string. Each call that gets this far sets a new
        // listener, replacing the previous one.
        mEventPromotionQrCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                PhotosList photosList = new PhotosList(null, 0, getContext().getString(R.string.your_qr_code));

                Photo photo = new Photo(url);
                photo.setId(0);

                photosList.addPhoto(photo);

                Bundle extras = new Bundle();
                extras.putParcelable("photoList", photosList);
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                intent.putExtra("bundle", extras);

                getContext().startActivity(intent);
            }
        });

    }

    /**
     * The guestlist texts come from the event and are refreshed on every call.
     * refreshEventGuestlist uses bound views without checking _init, so init must have run before
     * bind(Event).
     */
    private void refreshEvent(Event event) {

        mEvent = event;

        refreshEventGuestlist(event.getEventGuestListInfo());

        if (isInitPromotion || mEventPromotion == null) {
            return;
        }
        refreshPromotion(mEventPromotion);
    }

    /**
     * The like state counts only for guestlist members. isLikeProfile becomes true only when the
     * promotion is a guestlist one and getLikeProfile is Boolean.TRUE; null counts as false. When
     * the user is not on the guestlist, the added state and the promotion card are left unchanged.
     */
    private void refreshPromotion(EventPromotion promotion) {
        if (!_init) {
            return;
        }

        boolean isLikeProfile = false;

        if (promotion.isGuestlist()) {
            addedToGuestlist();

            if (promotion.getLikeProfile() != null && promotion.getLikeProfile()) {
                isLikeProfile = true;
            }
        }

        setLikedProfile(isLikeProfile);
        setMembers(promotion.getEventMembers());
        isInitPromotion = true;
        this.show();
    }

    private void addedToGuestlist() {

        if (!_init) {
            return;
        }
        mPromotionAddToEventButton.setVisibility(GONE);
        mPromotionAddedToEventButton.setVisibility(VISIBLE);
        mEventYourPromotion.setVisibility(VISIBLE);

    }


    private void setLikedProfile(boolean likedProfile) {

        if (!_init) {
            return;
        }

        if (likedProfile) {
            mPromotionLikeProfileButton.setVisibility(GONE);
            mPromotionLikedProfileButton.setVisibility(VISIBLE);
        } else {
            mPromotionLikeProfileButton.setVisibility(VISIBLE);
            mPromotionLikedProfileButton.setVisibility(GONE);
        }

    }

    /**
     * Rows in mPromotionMembersDescription are replaced by the given members.
     */
    private void setMembers(List<String> members) {


        if (!_init) {
            return;
        }

        // A null or empty list hides the members block without removing the old rows, which stay
        // hidden with it.
        if (members == null || members.isEmpty()) {
            mPromotionMembersContainer.setVisibility(GONE);
            return;
        }

        mPromotionMembersContainer.setVisibility(VISIBLE);
        // Old rows are removed before new ones are added, so repeated calls do not duplicate
        // members. Each member becomes one text row, in list order.
        mPromotionMembersDescription.removeAllViews();

        for (String member : members) {

            TextView container = new DefaultFontRegularTextView(getContext());
            container.setText(member);
            mPromotionMembersDescription.addView(container);
        }
    }

    /**
     * The block is shown only when there is a non-null description and a non-empty sign-up text;
     * the favourite part is then shown or hidden on its own. For example, a sign-up text of ""
     * hides the whole block.
     */
    private void refreshEventGuestlist(EventGuestListInfo eventGuestListInfo) {
        if(eventGuestListInfo == null || eventGuestListInfo.getDescription() == null) {
            mEventPromotionGuestlist.setVisibility(GONE);
            return;
        }

        if(eventGuestListInfo.getSignupDescription() != null && !eventGuestListInfo.getSignupDescription().isEmpty()) {
            mEventPromotionGuestlistSignupTextView.setText(eventGuestListInfo.getSignupDescription());
            mEventPromotionGuestlist.setVisibility(VISIBLE);
            mEventPromotionGuestlistSignupContainer.setVisibility(VISIBLE);
        } else{
            mEventPromotionGuestlist.setVisibility(GONE);
            return;
        }

        if(eventGuestListInfo.getFavoriteDescription() != null && !eventGuestListInfo.getFavoriteDescription().isEmpty()){
            mEventPromotionGuestlistFavouriteTextView.setText(eventGuestListInfo.getFavoriteDescription());
            mEventPromotionGuestlistFavouriteContainer.setVisibility(VISIBLE);
        } else {
            mEventPromotionGuestlistFavouriteContainer.setVisibility(GONE);
        }
    }

    /**
     * Inflates and binds the layout once and hides the promotion card until the user is on the
     * guestlist. It also injects the token service and API config that show needs. Later calls
     * return at once.
     */
    public void init() {

        if (_init) {
            return;
        }
        _init = true;

        inflate(getContext(), R.layout.event_event_promotion_view, this);
        ButterKnife.bind(this);

        mEventYourPromotion.setVisibility(GONE);
        // Injection comes after binding, and show relies on these fields being set.
        SelviNorApplication.get().getApplicationComponent().inject(this);

    }

    @OnClick(R.id.event_promotion_add_to_event)
    void onAddToGuestlistButtonClick(View button) {

        // Clicks within 1000 ms of the last one recorded in Timer are ignored. If the last click
        // was at 5000 ms, a click at 5600 is dropped, while one at 6200 passes and becomes the new
        // last time. Both buttons use the same Timer, so a like shortly after an add is dropped
        // too.
        if ((SystemClock.elapsedRealtime() - Timer.getLastClickTime()) < 1000) {
            return;
        }
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        // The listener must be set through setOnAddToGuestlistClickListener before this button can
        // be clicked.
        onAddToGuestlistClickListener.onClick(button);
    }

    @OnClick(R.id.event_promotion_like_profile)
    void onLikeProfileButtonClick(View button) {
        if ((SystemClock.elapsedRealtime() - Timer.getLastClickTime()) < 1000) {
            return;
        }
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        // setOnLikeClickListener must have been called before this button can be clicked.
        onLikeProfileClickListener.onClick(button);
    }

    public void setOnAddToGuestlistClickListener(OnClickListener onAddToGuestlistClickListener) {
        this.onAddToGuestlistClickListener = onAddToGuestlistClickListener;
    }

    public void setOnLikeClickListener(OnClickListener onLikeProfileClickListener) {
        this.onLikeProfileClickListener = onLikeProfileClickListener;
    }
}
