/*
 * Connects an EventGuestlistOldView to its child views. The constructor looks up each required
 * view by ID in source, casts it and assigns it to the matching field. It also routes add-button
 * clicks to onAddToGuestlistButtonClick through a debouncing click listener. It keeps the target
 * and the button so unbind can later clear the fields and detach the listener; unbind works once
 * per binding.
 */
package com.selviNor.selviNor.application.events.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class EventGuestlistOldView_ViewBinding implements Unbinder {
  private EventGuestlistOldView target;

  private View addButtonView;

  @UiThread
  public EventGuestlistOldView_ViewBinding(EventGuestlistOldView target) {
    // Uses the view itself as the root to search, which fits a view that inflates its own layout
    // into itself.
    this(target, target);
  }

  @UiThread
  public EventGuestlistOldView_ViewBinding(final EventGuestlistOldView target, View source) {
    this.target = target;

    View view;
    target.mEventGuestlistDescription = Utils.findRequiredViewAsType(source, R.id.event_guestlist_description, "field 'mEventGuestlistDescription'", TextView.class);
    target.mEventGuestlistDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.event_guestlist_description_container, "field 'mEventGuestlistDescriptionContainer'", LinearLayout.class);
    // The description names both the field and the click method, so an error for a missing ID
    // lists everything that depends on it.
    view = Utils.findRequiredView(source, R.id.event_guestlist_add_button, "field 'mAddToGuestlistButton' and method 'onAddToGuestlistButtonClick'");
    target.mAddToGuestlistButton = Utils.castView(view, R.id.event_guestlist_add_button, "field 'mAddToGuestlistButton'", Button.class);
    // Kept only so unbind can remove the click listener later.
    addButtonView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToGuestlistButtonClick(p0);
      }
    });
    target.horizontalEventUserListView = Utils.findRequiredViewAsType(source, R.id.event_user_guestlist_view, "field 'horizontalEventUserListView'", HorizontalEventUserListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventGuestlistOldView target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventGuestlistDescription = null;
    target.mEventGuestlistDescriptionContainer = null;
    target.mAddToGuestlistButton = null;
    target.horizontalEventUserListView = null;

    // Detaching the listener stops the button from calling back into a view whose fields are now
    // null.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
