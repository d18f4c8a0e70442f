/*
 * Looks up the activity's toolbar, list and progress bar by id and stores them in its fields, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view; the
 * other searches any given root. findRequiredViewAsType fails immediately if an id is absent or
 * the view has the wrong type.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ProfileReviewListActivity_ViewBinding implements Unbinder {
  private ProfileReviewListActivity target;

  @UiThread
  public ProfileReviewListActivity_ViewBinding(ProfileReviewListActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileReviewListActivity_ViewBinding(ProfileReviewListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.endlessListView = Utils.findRequiredViewAsType(source, R.id.review_list_view, "field 'endlessListView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileReviewListActivity target = this.target;
    // Unbinding twice throws because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.endlessListView = null;
    target.progressBar = null;
  }
}
