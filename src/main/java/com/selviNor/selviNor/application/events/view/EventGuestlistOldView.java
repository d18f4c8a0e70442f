/*
 * A LinearLayout that shows an event's guest-list description, a horizontal row of guest users and
 * an add-to-guest-list button. Each constructor inflates the layout and binds the child views
 * through ButterKnife, so the views exist before any public method runs. Callers then pass an
 * Event to bind, which stores it and shows or hides the description container. They pass a user
 * list to bindUsers, which hands it to the horizontal user list. A click on the add button goes to
 * the listener set through setOnLikeClickListener.
 */
package com.selviNor.selviNor.application.events.view;

import android.content.Context;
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
import com.selviNor.selviNor.domain.EventGuestListInfo;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.user.User;

import java.util.List;

import javax.inject.Inject;

public class EventGuestlistOldView extends LinearLayout {

    /**
     * Filled by EventGuestlistOldView_MembersInjector when an injector is run on this view; the
     * constructors do not set it.
     */
    @Inject
    TokenService tokenService;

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
    @BindView(R.id.event_user_guestlist_view) HorizontalEventUserListView horizontalEventUserListView;

    // Listeners
    private View.OnClickListener onAddToGuestlistClickListener;

    public EventGuestlistOldView(Context context) {
        super(context);
        init();
    }

    public EventGuestlistOldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventGuestlistOldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A null event returns early, so the previously bound event and its description stay on
     * screen.
     */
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
     * A null list is ignored; any other list is passed unchanged to
     * horizontalEventUserListView.addData.
     */
    public void bindUsers(List<User> users) {
        if (users == null) {
            return;
        }

        horizontalEventUserListView.addData(users);
    }

    public void hideAddToGuestListButton() {
        mAddToGuestlistButton.setVisibility(View.GONE);
    }

    /************** private *****************/

    private void setBasicInfo(Event event) {
        // The container is hidden when the event has no guest-list info and shown with the text
        // when it has, so rebinding with another event can switch it either way.
        EventGuestListInfo info = event.getEventGuestListInfo();
        if (info == null) {
            mEventGuestlistDescriptionContainer.setVisibility(GONE);
            return;
        }

        mEventGuestlistDescription.setText(info.getDescription());
        mEventGuestlistDescriptionContainer.setVisibility(VISIBLE);
    }

    // Initiate the view
    private void init() {

        // inflate the view
        inflate(getContext(), R.layout.event_event_guestlist_view, this);
        // Must follow inflate, because the binding looks up the child view IDs inside the inflated
        // layout, fills the @BindView fields and wires the click handler.
        ButterKnife.bind(this);
    }

    /***************** Buttons ****************/

    // AddToGuestList
    @OnClick(R.id.event_guestlist_add_button)
    void onAddToGuestlistButtonClick(View view) {
        // Delegates to whichever listener was last passed to setOnLikeClickListener.
        onAddToGuestlistClickListener.onClick(view);
    }

    /********************** Listeners *******************/

    public void setOnLikeClickListener (View.OnClickListener listener) {
        this.onAddToGuestlistClickListener = listener;
    }


}
