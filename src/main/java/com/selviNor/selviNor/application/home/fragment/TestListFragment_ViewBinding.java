/*
 * Looks up the four views of a TestListFragment by id in its root view and assigns them to the
 * fragment's fields. unbind clears the fragment reference, then nulls each field, and throws if it
 * is called a second time.
 */
package com.selviNor.selviNor.application.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;

public class TestListFragment_ViewBinding implements Unbinder {
  private TestListFragment target;

  @UiThread
  public TestListFragment_ViewBinding(TestListFragment target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", CommonSwipeRefreshLayout.class);
    target.mProfilesEndlessListView = Utils.findRequiredViewAsType(source, R.id.profiles_list, "field 'mProfilesEndlessListView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    // The container is fetched as a plain View with no type check, unlike the three views above,
    // which must match their declared classes or binding fails.
    target.mProfileListContainer = Utils.findRequiredView(source, R.id.profile_list_container, "field 'mProfileListContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mProfilesEndlessListView = null;
    target.mProgressBar = null;
    target.mProfileListContainer = null;
  }
}
