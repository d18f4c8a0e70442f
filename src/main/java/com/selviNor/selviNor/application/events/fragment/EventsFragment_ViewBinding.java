/*
 * Looks up each of the fragment's annotated views by id in the inflated layout, stores them in the
 * fragment's fields and connects the refresh button to onRefreshButtonClick; unbind undoes all of
 * this. Each lookup throws an exception that names the field if the id is missing or the view has
 * the wrong type, so a layout without one of these ids fails at binding time.
 */
package com.selviNor.selviNor.application.events.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  private View refreshButtonView;

  @UiThread
  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", CommonSwipeRefreshLayout.class);
    target.mEndlessListView = Utils.findRequiredViewAsType(source, R.id.events_list, "field 'mEndlessListView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mEventsListContainer = Utils.findRequiredView(source, R.id.events_list_container, "field 'mEventsListContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyEventsListMsg = Utils.findRequiredViewAsType(source, R.id.empty_events_list_msg, "field 'mEmptyEventsListMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefreshButtonClick'");
    refreshButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, which is a separate guard from the 1000 ms check in onRefreshButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    // A second unbind throws, because target is set to null just below; each binding must be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mEndlessListView = null;
    target.mProgressBar = null;
    target.mEventsListContainer = null;
    target.mEmptyView = null;
    target.mEmptyEventsListMsg = null;

    // Removing the listener drops its captured reference to the fragment, so the button no longer
    // holds on to it.
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
