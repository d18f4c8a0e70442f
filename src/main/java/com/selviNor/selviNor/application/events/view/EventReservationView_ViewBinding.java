/*
 * ButterKnife binding for EventReservationView that looks up its single description text view by
 * id and clears it again on unbind.
 */
package com.selviNor.selviNor.application.events.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class EventReservationView_ViewBinding implements Unbinder {
  private EventReservationView target;

  @UiThread
  public EventReservationView_ViewBinding(EventReservationView target) {
    this(target, target);
  }

  @UiThread
  public EventReservationView_ViewBinding(EventReservationView target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no TextView with this id.
    target.mEventReservation = Utils.findRequiredViewAsType(source, R.id.event_reservation_description, "field 'mEventReservation'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EventReservationView target = this.target;
    // A second unbind is rejected because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventReservation = null;
  }
}
