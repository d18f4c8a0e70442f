/*
 * Wires EventsView's title and events container, and routes clicks on the header view to
 * onHeaderClick; unbind reverses each step. It runs when EventsView.init binds, after the layout
 * is in place, because every id lookup throws if its view is missing.
 */
package com.selviNor.selviNor.application.common.view.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class EventsView_ViewBinding implements Unbinder {
  private EventsView target;

  /**
   * Header view kept so unbind can remove its click listener.
   */
  private View view2131231161;

  @UiThread
  public EventsView_ViewBinding(EventsView target) {
    this(target, target);
  }

  @UiThread
  public EventsView_ViewBinding(final EventsView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.galleries_list_label, "field 'mTitle'", TextView.class);
    target.mEvents = Utils.findRequiredViewAsType(source, R.id.events, "field 'mEvents'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_events_header_view, "method 'onHeaderClick'");
    view2131231161 = view;
    // Passes the clicked view on as onHeaderClick's argument, and the debouncing base class
    // filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsView target = this.target;
    // Guards against a double unbind, which would otherwise run on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEvents = null;

    view2131231161.setOnClickListener(null);
    view2131231161 = null;
  }
}
