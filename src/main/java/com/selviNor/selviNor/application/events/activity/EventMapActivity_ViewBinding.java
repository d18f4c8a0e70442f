/*
 * Connects an EventMapActivity to the views in its layout, and routes clicks on the marker info
 * container to onEventClickContainer. The constructor fills the activity's view fields, and unbind
 * reverses this by nulling those fields and removing the listener. unbind only works once per
 * binding: a second call throws.
 */
package com.selviNor.selviNor.application.events.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.selviNor.selviNor.R;

public class EventMapActivity_ViewBinding implements Unbinder {
  private EventMapActivity target;

  /**
   * Keeps its own reference to the clickable container, because unbind nulls the activity's field
   * before it removes the listener.
   */
  private View mEventMarkerInfoContainerView;

  @UiThread
  public EventMapActivity_ViewBinding(EventMapActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMapActivity_ViewBinding(final EventMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A single lookup serves both the field and the click method. If the id is missing, the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.container, "field 'mEventMarkerInfoContainer' and method 'onEventClickContainer'");
    target.mEventMarkerInfoContainer = view;
    mEventMarkerInfoContainerView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks instead of calling the handler
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEventClickContainer();
      }
    });
    target.mEventsViewPager = Utils.findRequiredViewAsType(source, R.id.events_view_pager, "field 'mEventsViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMapActivity target = this.target;
    // The null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEventMarkerInfoContainer = null;
    target.mEventsViewPager = null;
    target.mIndicator = null;
    target.progressBar = null;
    target.rootLayout = null;

    // The listener is removed through the retained view, so the view no longer keeps the activity
    // reachable.
    mEventMarkerInfoContainerView.setOnClickListener(null);
    mEventMarkerInfoContainerView = null;
  }
}
