/*
 * Connects ProfileHeaderView's seven child-view fields to views found by id under a source view,
 * and clears them on unbind. Every lookup is required and typed. A layout that lacks an id, or
 * holds a view of another type under it, therefore fails in the constructor instead of leaving a
 * bad field. With only the target given, the lookups search the header view itself.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ProfileHeaderView_ViewBinding implements Unbinder {
  private ProfileHeaderView target;

  @UiThread
  public ProfileHeaderView_ViewBinding(ProfileHeaderView target) {
    this(target, target);
  }

  @UiThread
  public ProfileHeaderView_ViewBinding(ProfileHeaderView target, View source) {
    this.target = target;

    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", LinearLayout.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mProfileName'", TextView.class);
    target.mProfileLocation = Utils.findRequiredViewAsType(source, R.id.profile_location, "field 'mProfileLocation'", TextView.class);
    target.mProfileCategory = Utils.findRequiredViewAsType(source, R.id.profile_category, "field 'mProfileCategory'", TextView.class);
    target.mProfileRate = Utils.findRequiredViewAsType(source, R.id.profile_rate, "field 'mProfileRate'", TextView.class);
    target.mProfileDistance = Utils.findRequiredViewAsType(source, R.id.profile_distance, "field 'mProfileDistance'", TextView.class);
    target.mProfileNumberOfLikes = Utils.findRequiredViewAsType(source, R.id.profile_number_of_likes, "field 'mProfileNumberOfLikes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileHeaderView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoContainer = null;
    target.mProfileName = null;
    target.mProfileLocation = null;
    target.mProfileCategory = null;
    target.mProfileRate = null;
    target.mProfileDistance = null;
    target.mProfileNumberOfLikes = null;
  }
}
