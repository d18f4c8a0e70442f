/*
 * Attaches an EventInfoView to its layout. It looks up every annotated child under source, assigns
 * each to the target's fields, and routes clicks on five views to the target's handlers through
 * debouncing listeners. The description and the location container are both fields and click
 * sources, while the map, more-info and start-time containers are click sources only. The five
 * clicked views are held here so unbind can remove their listeners, and unbind may be called only
 * once.
 */
package com.selviNor.selviNor.application.events.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class EventInfoView_ViewBinding implements Unbinder {
  private EventInfoView target;

  private View view2131230913;

  private View view2131230925;

  private View view2131230926;

  private View view2131230931;

  private View view2131231054;

  @UiThread
  public EventInfoView_ViewBinding(EventInfoView target) {
    // Searches the target's own children, which EventInfoView inflates into itself before binding.
    this(target, target);
  }

  @UiThread
  public EventInfoView_ViewBinding(final EventInfoView target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id fails at bind time rather than leaving a null
    // field.
    target.mEventDescContainer = Utils.findRequiredView(source, R.id.event_description_container, "field 'mEventDescContainer'");
    // The view is found once as a plain View for the listener, then cast to the field's type. The
    // cast fails if the layout puts a different widget under that id.
    view = Utils.findRequiredView(source, R.id.event_description, "field 'mEventDescription' and method 'onEventDescTextClick'");
    target.mEventDescription = Utils.castView(view, R.id.event_description, "field 'mEventDescription'", TextView.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventDescTextClick();
      }
    });
    target.mEventDescriptionAll = Utils.findRequiredViewAsType(source, R.id.event_description_all, "field 'mEventDescriptionAll'", TextView.class);
    target.mEventStartTime = Utils.findRequiredViewAsType(source, R.id.event_start_time, "field 'mEventStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.event_location_container, "field 'mEventLocationContainer' and method 'onOpenVenueClick'");
    target.mEventLocationContainer = Utils.castView(view, R.id.event_location_container, "field 'mEventLocationContainer'", LinearLayout.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenVenueClick();
      }
    });
    target.mEventLocationVenue = Utils.findRequiredViewAsType(source, R.id.event_location_venue, "field 'mEventLocationVenue'", TextView.class);
    target.mEventLocationStreet = Utils.findRequiredViewAsType(source, R.id.event_location_street, "field 'mEventLocationStreet'", TextView.class);
    target.mEventInfoMap = Utils.findRequiredViewAsType(source, R.id.event_info_map, "field 'mEventInfoMap'", LinearLayout.class);
    target.mEventMap = Utils.findRequiredViewAsType(source, R.id.event_map, "field 'mEventMap'", ImageView.class);
    // map_container has no matching field, so its only reference is kept here for the listener.
    view = Utils.findRequiredView(source, R.id.map_container, "method 'onLocationContainerClick'");
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationContainerClick();
      }
    });
    // This view and the next one share onMoreInfoContainer, but each has its own listener and
    // stored reference.
    view = Utils.findRequiredView(source, R.id.event_header_more_info_container, "method 'onMoreInfoContainer'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreInfoContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.event_header_start_time_container, "method 'onMoreInfoContainer'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreInfoContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventInfoView target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventDescContainer = null;
    target.mEventDescription = null;
    target.mEventDescriptionAll = null;
    target.mEventStartTime = null;
    target.mEventLocationContainer = null;
    target.mEventLocationVenue = null;
    target.mEventLocationStreet = null;
    target.mEventInfoMap = null;
    target.mEventMap = null;

    // Clearing each listener removes the anonymous classes that hold target from the views.
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
  }
}
