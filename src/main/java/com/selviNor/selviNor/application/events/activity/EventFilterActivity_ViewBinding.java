/*
 * Binds the filter screen's views to EventFilterActivity fields and sends their clicks and check
 * changes to the activity's handler methods. The constructor looks up each required view and
 * stores it in the activity field, if there is one. It also keeps every view that gets a listener
 * in one of its own view fields, so unbind can detach that listener later. Clicks go through
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. The two switches report check
 * changes instead. unbind nulls the activity fields and removes all six listeners; a second call
 * throws.
 */
package com.selviNor.selviNor.application.events.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class EventFilterActivity_ViewBinding implements Unbinder {
  private EventFilterActivity target;

  /**
   * These six fields keep each view that got a listener, including the views that have no activity
   * field, so unbind can reach them.
   */
  private View view2131230987;

  private View view2131231101;

  private View view2131231083;

  private View view2131230980;

  private View view2131230985;

  private View view2131230984;

  @UiThread
  public EventFilterActivity_ViewBinding(EventFilterActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventFilterActivity_ViewBinding(final EventFilterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched untyped and then cast, because the same object is also needed to attach
    // the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.event_activity_filter_applyButton, "field 'applyButton' and method 'onApplyClick'");
    target.applyButton = Utils.castView(view, R.id.event_activity_filter_applyButton, "field 'applyButton'", TextView.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    target.sortGroup = Utils.findRequiredViewAsType(source, R.id.event_activity_filter_sortGroup, "field 'sortGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.this_weekend, "field 'thisWeekendSwitch' and method 'onThisWeekendSwitchChange'");
    target.thisWeekendSwitch = Utils.castView(view, R.id.this_weekend, "field 'thisWeekendSwitch'", Switch.class);
    view2131231101 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam checks that the changed button is a Switch before handing it over. The new
        // checked state p1 is not forwarded, so the handler has to read the state from the switch
        // itself.
        target.onThisWeekendSwitchChange(Utils.<Switch>castParam(p0, "onCheckedChanged", 0, "onThisWeekendSwitchChange", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.list_guest, "field 'listGuestSwitch' and method 'onGuestListSwitchChange'");
    target.listGuestSwitch = Utils.castView(view, R.id.list_guest, "field 'listGuestSwitch'", Switch.class);
    view2131231083 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Same forwarding as the weekend switch: only the Switch is passed, not the boolean state.
        target.onGuestListSwitchChange(Utils.<Switch>castParam(p0, "onCheckedChanged", 0, "onGuestListSwitchChange", 0, Switch.class));
      }
    });
    target.eventDateFrom = Utils.findRequiredViewAsType(source, R.id.event_date_from, "field 'eventDateFrom'", TextView.class);
    // The distance and popularity radio buttons have no field. Both call the same onCheckedChanged
    // with the clicked RadioButton, and that argument is the only thing that distinguishes the
    // two. This is a click listener, so it fires on every tap, even when the button is already
    // checked.
    view = Utils.findRequiredView(source, R.id.event_activity_filter_distance, "method 'onCheckedChanged'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(Utils.<RadioButton>castParam(p0, "doClick", 0, "onCheckedChanged", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.event_activity_filter_popularity, "method 'onCheckedChanged'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(Utils.<RadioButton>castParam(p0, "doClick", 0, "onCheckedChanged", 0, RadioButton.class));
      }
    });
    // The click is taken by the date container, not by the eventDateFrom text view inside it.
    view = Utils.findRequiredView(source, R.id.event_date_from_container, "method 'onEventDateFromClick'");
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventDateFromClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFilterActivity target = this.target;
    // A null target means unbind already ran, so the listeners below would be removed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.applyButton = null;
    target.sortGroup = null;
    target.thisWeekendSwitch = null;
    target.listGuestSwitch = null;
    target.eventDateFrom = null;

    // Removing the listeners stops the kept views from calling the activity after unbinding. The
    // views are then dropped from this binding as well.
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    ((CompoundButton) view2131231101).setOnCheckedChangeListener(null);
    view2131231101 = null;
    ((CompoundButton) view2131231083).setOnCheckedChangeListener(null);
    view2131231083 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
  }
}
