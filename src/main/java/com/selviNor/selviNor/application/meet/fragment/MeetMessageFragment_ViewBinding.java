/*
 * Implements ButterKnife's view binding for MeetMessageFragment. The constructor, which
 * ButterKnife.bind(this, view) reaches, looks up each of the four views by id in the inflated
 * layout and assigns it to the matching field. unbind clears them again.
 */
package com.selviNor.selviNor.application.meet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;

public class MeetMessageFragment_ViewBinding implements Unbinder {
  private MeetMessageFragment target;

  @UiThread
  public MeetMessageFragment_ViewBinding(MeetMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type, so the layout has to contain all four views.
    target.endlessListView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'endlessListView'", RecyclerView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyContainer'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", CommonSwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMessageFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails fast here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endlessListView = null;
    target.emptyContainer = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
  }
}
