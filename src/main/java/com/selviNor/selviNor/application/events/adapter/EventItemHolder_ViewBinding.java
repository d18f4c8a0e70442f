/*
 * Binds the views of an event row to the fields of an EventItemHolder, connects two click
 * handlers, and releases all of it in unbind. The constructor looks up each view by id inside the
 * source view and gives it to the holder. It keeps the two clickable views so their listeners can
 * be removed later. The holder's fields are usable only between construction and unbind. A second
 * unbind throws instead of clearing twice.
 */
package com.selviNor.selviNor.application.events.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class EventItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared and makes a later unbind throw.
   */
  private EventItemHolder target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View addToEventGuestListButtonView;

  /**
   * Kept only so unbind can remove the container's click listener, since the holder has no field
   * for it.
   */
  private View containerView;

  @UiThread
  public EventItemHolder_ViewBinding(final EventItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mEventPhoto = Utils.findRequiredViewAsType(source, R.id.event_photo, "field 'mEventPhoto'", ImageView.class);
    target.mEventDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'mEventDate'", TextView.class);
    target.mEventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'mEventName'", TextView.class);
    target.mEventVenue = Utils.findRequiredViewAsType(source, R.id.event_venue, "field 'mEventVenue'", TextView.class);
    target.mNumberOfProfilesContainer = Utils.findRequiredView(source, R.id.number_of_profiles_container, "field 'mNumberOfProfilesContainer'");
    target.mNumberOfProfiles = Utils.findRequiredViewAsType(source, R.id.number_of_profiles_value, "field 'mNumberOfProfiles'", TextView.class);
    target.mDistanceContainer = Utils.findRequiredView(source, R.id.distance_container, "field 'mDistanceContainer'");
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance_value, "field 'mDistance'", TextView.class);
    target.mNumberOfGuestsContainer = Utils.findRequiredView(source, R.id.number_of_guests_container, "field 'mNumberOfGuestsContainer'");
    target.mNumberOfGuests = Utils.findRequiredViewAsType(source, R.id.number_of_guests_value, "field 'mNumberOfGuests'", TextView.class);
    View view;
    // One lookup serves both the field cast and the click listener, so the error text names both
    // uses.
    view = Utils.findRequiredView(source, R.id.add_to_event_guest_list_button, "field 'mAddToEventGuestListButton' and method 'onAddToEventGuestListButtonClick'");
    target.mAddToEventGuestListButton = Utils.castView(view, R.id.add_to_event_guest_list_button,"field 'mAddToEventGuestListButton'", FloatingActionButton.class);
    addToEventGuestListButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches
    // onAddToEventGuestListButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToEventGuestListButtonClick();
      }
    });
    target.mAddedToEventGuestListButton = Utils.findRequiredViewAsType(source, R.id.added_to_event_guest_list_button, "field 'mAddedToEventGuestListButton'", FloatingActionButton.class);
    // The container is looked up only to attach the row click; no holder field receives it.
    view = Utils.findRequiredView(source, R.id.container, "method 'onViewClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so this.target can be cleared before the fields are nulled.
    EventItemHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEventPhoto = null;
    target.mEventDate = null;
    target.mEventName = null;
    target.mEventVenue = null;
    target.mNumberOfProfilesContainer = null;
    target.mNumberOfProfiles = null;
    target.mDistanceContainer = null;
    target.mDistance = null;
    target.mNumberOfGuestsContainer = null;
    target.mNumberOfGuests = null;
    target.mAddToEventGuestListButton = null;
    target.mAddedToEventGuestListButton = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the holder.
    addToEventGuestListButtonView.setOnClickListener(null);
    addToEventGuestListButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
