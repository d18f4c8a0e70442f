/*
 * A LinearLayout that shows an event's guest-list description, a horizontal list of guests, an
 * add-to-guest-list button, and clickable header and "more" actions. The constructors do nothing
 * extra, so callers must call init before bind or bindUsers, because init inflates and binds the
 * layout. setGuestList records whether the user is already on the list; setBasicInfo reads that
 * flag when an event is bound. bindUsers turns each User into a list item that opens UserActivity
 * with that user. It hides the whole view when there are no users.
 */
package com.selviNor.selviNor.application.events.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListItemView;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListView;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.domain.EventGuestListInfo;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.user.User;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class EventGuestlistView extends LinearLayout {

    @Inject
    TokenService tokenService;

    // initiation flag
    private boolean _init;
    /**
     * Set by setGuestList and read by setBasicInfo, so a later bind keeps the add button hidden.
     */
    private boolean _isOnGuestList;

    // Event
    private Event mEvent;

    // Data
    @BindView(R.id.event_guestlist_description)
    TextView mEventGuestlistDescription;

    // Layout
    @BindView(R.id.event_guestlist_description_container) LinearLayout mEventGuestlistDescriptionContainer;

    // View Buttons
    @BindView(R.id.event_guestlist_add_button) Button mAddToGuestlistButton;

    // Users
    @BindView(R.id.event_user_guestlist_view) HorizontalListView horizontalListView;

    // Listeners
    private View.OnClickListener onAddToGuestlistClickListener;
    /**
     * init gives this a no-op default when it is still null, and it also handles "more" clicks
     * when onMoreClickListener is null.
     */
    private View.OnClickListener onHeaderClickListener;
    private View.OnClickListener onMoreClickListener;

    /**
     * The constructors only call super; the layout appears only after init.
     */
    public EventGuestlistView(Context context) {
        super(context);
    }

    public EventGuestlistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventGuestlistView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The _init flag makes repeated calls return early, so the layout is not inflated a second
     * time and its children are not duplicated.
     */
    public void init() {
        if (_init) {
            return;
        }

        _init = true;

        // inflate the view
        inflate(getContext(), R.layout.event_event_guestlist_view, this);
        ButterKnife.bind(this);
        // A header listener set before init is kept; one set afterwards replaces the no-op
        // default.
        if (onHeaderClickListener == null) {
            onHeaderClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
        // The choice is made at click time, so a listener given to setOnMoreAction after init
        // still takes effect; until one is set, "more" clicks go to the header listener.
        this.horizontalListView.setOnMoreButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListener == null) {
                    onHeaderClickListener.onClick(v);
                } else {
                    onMoreClickListener.onClick(v);
                }
            }
        });

    }

    public void bind(Event event) {
        if (event == null) {
            return;
        }

        // 1. save
        mEvent = event;

        // 2. set basic info
        setBasicInfo(event);
    }

    /**
     * The null check lets this run before init; the flag is stored either way and setBasicInfo
     * applies it on the next bind. Passing false leaves the button's current visibility unchanged
     * here.
     */
    public void setGuestList (boolean value) {
        _isOnGuestList = value;

        if (_isOnGuestList) {
            if (mAddToGuestlistButton != null) {
                mAddToGuestlistButton.setVisibility(GONE);
            }
        }

        return;
    }

    public void bindUsers(List<User> users) {
        // A null or empty list hides the entire guest-list view, description and button included,
        // not only the user row.
        if (users == null || users.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        List<HorizontalListItemView> horizontalListItemViews = new LinkedList<>();
        // Items are created in the order of the users list and added to the horizontal list in
        // that order.
        for (final User user : users) {
            String alias = user.getAlias();
            String pictureUrl = user.getPictureURL();

            HorizontalListItemView item = new HorizontalListItemView(getContext());
            item.bind(pictureUrl, alias);
            // The click handler reads the User back from the clicked view's tag, so each item
            // opens its own user.
            item.setTag(user);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    User user = (User) v.getTag();
                    // UserActivity receives the user as a Parcelable under key "user" inside a
                    // Bundle, which is passed as the extra "bundle".
                    Bundle b = new Bundle();
                    b.putParcelable("user", user);

                    Intent intent = new Intent(getContext(), UserActivity.class);
                    intent.putExtra("bundle", b);
                    getContext().startActivity(intent);
                }
            });
            horizontalListItemViews.add(item);
        }

        this.horizontalListView.addData(horizontalListItemViews);

    }

    /************** private *****************/

    private void setBasicInfo(Event event) {
        EventGuestListInfo info = event.getEventGuestListInfo();

        // Update description
        boolean validInfo = false;
        // The description counts only if it is non-null and non-empty; for example, info with
        // description "" hides the container as if info were null.
        if (info != null && info.getDescription() != null && !info.getDescription().equals("")) {
            mEventGuestlistDescription.setText(info.getDescription());
            mEventGuestlistDescriptionContainer.setVisibility(VISIBLE);
            validInfo = true;
        }

        // Update "add to guest list" button
        if (!validInfo) {
            // Without a valid description the add button is left in whatever state it had before.
            mEventGuestlistDescriptionContainer.setVisibility(GONE);
        } else {
            // With a valid description the button shows unless setGuestList(true) was called
            // earlier.
            if (_isOnGuestList && mAddToGuestlistButton != null) {
                mAddToGuestlistButton.setVisibility(GONE);
            } else {
                mAddToGuestlistButton.setVisibility(VISIBLE);
            }
        }

    }



    /***************** Buttons ****************/

    // AddToGuestList
    @OnClick(R.id.event_guestlist_add_button)
    void onAddToGuestlistButtonClick(View view) {
        // Delegates to the listener given to setOnAddToGuestlistClickListener.
        onAddToGuestlistClickListener.onClick(view);
    }

    // onHeaderButtonClick
    @OnClick(R.id.event_guestlist_header)
    void onHeaderButtonClick(View view) {onHeaderClickListener.onClick(view);}

    /********************** Listeners *******************/

    public void setOnMoreAction (View.OnClickListener listener) {
        // The "more" listener installed in init reads this at click time, so it may be set before
        // or after init.
        onMoreClickListener = listener;
    }

    public void setOnAddToGuestlistClickListener(View.OnClickListener listener) {
        this.onAddToGuestlistClickListener = listener;
    }

    public void setOnHeaderClickListener (View.OnClickListener listener) {
        this.onHeaderClickListener = listener;
    }


}
