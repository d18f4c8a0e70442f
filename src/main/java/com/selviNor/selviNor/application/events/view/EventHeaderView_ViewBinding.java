/*
 * Connects an EventHeaderView to its layout. The constructor finds each required child view under
 * source, casts it and assigns it to the target's fields. It then wires the two buttons to the
 * target's click methods through debouncing listeners, which drop repeated clicks in quick
 * succession. This object keeps references to the two clicked views so unbind can detach their
 * listeners later. unbind may run only once, and it clears both the target's fields and those
 * listeners.
 */
package com.selviNor.selviNor.application.events.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class EventHeaderView_ViewBinding implements Unbinder {
  private EventHeaderView target;

  private View view2131231342;

  private View view2131230924;

  @UiThread
  public EventHeaderView_ViewBinding(EventHeaderView target) {
    // Uses the target itself as the root to search, for a view that has already inflated its own
    // children.
    this(target, target);
  }

  @UiThread
  public EventHeaderView_ViewBinding(final EventHeaderView target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field.
    target.mEventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'mEventName'", TextView.class);
    target.mEventVenue = Utils.findRequiredViewAsType(source, R.id.event_venue, "field 'mEventVenue'", TextView.class);
    target.mEventDistance = Utils.findRequiredViewAsType(source, R.id.event_distance, "field 'mEventDistance'", TextView.class);
    target.mEventDate = Utils.findRequiredViewAsType(source, R.id.event_date_start, "field 'mEventDate'", TextView.class);
    target.mEventNumberOfUsers = Utils.findRequiredViewAsType(source, R.id.event_number_of_users, "field 'mEventNumberOfUsers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.event_header_add_to_guestlist_button, "field 'mAddToGuestlistButton' and method 'onAddToGuestlistButtonClick'");
    target.mAddToGuestlistButton = Utils.castView(view, R.id.event_header_add_to_guestlist_button, "field 'mAddToGuestlistButton'", Button.class);
    // Kept so unbind can remove this listener. The guestlist handler receives the clicked view,
    // while the buy-ticket handler gets no argument.
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToGuestlistButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_buy_ticket, "field 'mEventBuyTicket' and method 'onBuyTicketClick'");
    target.mEventBuyTicket = Utils.castView(view, R.id.toolbar_buy_ticket, "field 'mEventBuyTicket'", Button.class);
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketClick();
      }
    });
    target.mEventActions = Utils.findRequiredViewAsType(source, R.id.toolbar_event_actions, "field 'mEventActions'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventHeaderView target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventName = null;
    target.mEventVenue = null;
    target.mEventDistance = null;
    target.mEventDate = null;
    target.mEventNumberOfUsers = null;
    target.mAddToGuestlistButton = null;
    target.mEventBuyTicket = null;
    target.mEventActions = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer reach the view through them.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
  }
}
