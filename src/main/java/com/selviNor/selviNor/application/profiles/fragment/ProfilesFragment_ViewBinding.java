/*
 * Connects a ProfilesFragment's view fields to the views of its layout by id, routes clicks on the
 * refresh button to onRefreshButtonClick, and undoes both in unbind. The refresh button is held
 * here rather than on the fragment, so unbind can remove its listener. The fragment's fields are
 * valid only between construction and unbind.
 */
package com.selviNor.selviNor.application.profiles.fragment;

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

public class ProfilesFragment_ViewBinding implements Unbinder {
  private ProfilesFragment target;

  private View refreshButton;

  @UiThread
  public ProfilesFragment_ViewBinding(final ProfilesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all six field ids plus refresh_button.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", CommonSwipeRefreshLayout.class);
    target.mProfilesEndlessListView = Utils.findRequiredViewAsType(source, R.id.profiles_list, "field 'mProfilesEndlessListView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mProfileListContainer = Utils.findRequiredView(source, R.id.profile_list_container, "field 'mProfileListContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyProfileListMsg = Utils.findRequiredViewAsType(source, R.id.empty_profile_list_msg, "field 'mEmptyProfileListMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefreshButtonClick'");
    refreshButton = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before the fragment's
    // own one-second check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesFragment target = this.target;
    // unbind may run only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mProfilesEndlessListView = null;
    target.mProgressBar = null;
    target.mProfileListContainer = null;
    target.mEmptyView = null;
    target.mEmptyProfileListMsg = null;

    // The anonymous listener holds the fragment, so clearing it keeps the button from holding on
    // to the fragment after unbind.
    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}
