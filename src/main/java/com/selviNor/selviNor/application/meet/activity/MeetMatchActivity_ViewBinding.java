/*
 * Looks up the views of a MeetMatchActivity by resource id, stores them in its fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so it can
 * only find the views once the activity's content view has been set; the two-argument form
 * searches any given root. Each lookup is required: if an id is absent or the view is not of the
 * requested class, Utils.findRequiredViewAsType throws, and the description string, such as "field
 * 'toolbar'", names the field in that error.
 */
package com.selviNor.selviNor.application.meet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalImageListView;

public class MeetMatchActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null means the bindings have been cleared.
   */
  private MeetMatchActivity target;

  @UiThread
  public MeetMatchActivity_ViewBinding(MeetMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetMatchActivity_ViewBinding(MeetMatchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userMatchList = Utils.findRequiredViewAsType(source, R.id.user_match_list, "field 'userMatchList'", HorizontalImageListView.class);
    target.endlessListView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'endlessListView'", RecyclerView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyContainer'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", CommonSwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.emptyUserMatchView = Utils.findRequiredViewAsType(source, R.id.empty_user_matches_info, "field 'emptyUserMatchView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMatchActivity target = this.target;
    // A second unbind fails at once, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views of the hierarchy that
    // was bound.
    target.toolbar = null;
    target.userMatchList = null;
    target.endlessListView = null;
    target.emptyContainer = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.emptyUserMatchView = null;
  }
}
