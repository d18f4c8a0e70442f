/*
 * Finds ProfileMapActivity's toolbar, marker info view, info container, progress bar and root
 * layout in a source view tree and stores them in the activity's fields. A debounced listener
 * makes container taps call onProfileContainerClick. Only the container gets a listener, so it is
 * the only view kept in a private field for unbind. unbind nulls the activity's fields and that
 * listener once, and throws IllegalStateException on a repeated call.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.profiles.adapter.ProfileItemView;

// View binding for ProfileMapActivity.
public class ProfileMapActivity_ViewBinding implements Unbinder {
  private ProfileMapActivity target;

  private View containerView;

  @UiThread
  public ProfileMapActivity_ViewBinding(ProfileMapActivity target) {
    // The decor view is the search root, so setContentView must run before this.
    // ProfileMapActivity.onCreate does it in that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileMapActivity_ViewBinding(final ProfileMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProfileMarkerInfo = Utils.findRequiredViewAsType(source, R.id.profile_map_info_view, "field 'mProfileMarkerInfo'", ProfileItemView.class);
    // The container field is a plain View, so it is assigned directly without a cast.
    view = Utils.findRequiredView(source, R.id.container, "field 'mProfileInfoContainer' and method 'onProfileContainerClick'");
    target.mProfileInfoContainer = view;
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileContainerClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mProfileMarkerInfo = null;
    target.mProfileInfoContainer = null;
    target.progressBar = null;
    target.rootLayout = null;

    // Removing the listener drops its captured reference to the activity.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
