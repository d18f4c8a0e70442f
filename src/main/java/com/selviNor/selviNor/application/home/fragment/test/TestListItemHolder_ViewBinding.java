/*
 * Binds the eleven child views of a TestListItemHolder row by id and releases them again. Each
 * lookup happens inside the row's root view. unbind first clears the holder reference, then sets
 * every field to null, so a second unbind throws instead of touching the holder.
 */
package com.selviNor.selviNor.application.home.fragment.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class TestListItemHolder_ViewBinding implements Unbinder {
  private TestListItemHolder target;

  @UiThread
  public TestListItemHolder_ViewBinding(TestListItemHolder target, View source) {
    this.target = target;

    // Typed lookups throw when the id is missing from the row layout or the view there is not of
    // the stated class. The message names the field so the mismatch can be traced.
    target.mProfileCategory = Utils.findRequiredViewAsType(source, R.id.profile_category, "field 'mProfileCategory'", TextView.class);
    target.mProfilePhoto = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'mProfilePhoto'", ImageView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mProfileName'", TextView.class);
    // The three container rows are fetched as plain Views, matching the holder's View-typed
    // fields, which it only shows or hides.
    target.mProfileLikesContainer = Utils.findRequiredView(source, R.id.profile_likes_container, "field 'mProfileLikesContainer'");
    target.mProfileLikes = Utils.findRequiredViewAsType(source, R.id.profile_likes_value, "field 'mProfileLikes'", TextView.class);
    target.mProfileDistanceContainer = Utils.findRequiredView(source, R.id.distance_container, "field 'mProfileDistanceContainer'");
    target.mProfileDistance = Utils.findRequiredViewAsType(source, R.id.distance_value, "field 'mProfileDistance'", TextView.class);
    target.mProfileRateContainer = Utils.findRequiredView(source, R.id.profile_rate_container, "field 'mProfileRateContainer'");
    target.mProfileRate = Utils.findRequiredViewAsType(source, R.id.profile_rate_value, "field 'mProfileRate'", TextView.class);
    target.mHoursContainer = Utils.findRequiredViewAsType(source, R.id.profile_active_container, "field 'mHoursContainer'", LinearLayout.class);
    target.mHoursStatus = Utils.findRequiredViewAsType(source, R.id.active_status, "field 'mHoursStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestListItemHolder target = this.target;
    // Because the target is nulled before its fields, any later unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileCategory = null;
    target.mProfilePhoto = null;
    target.mProfileName = null;
    target.mProfileLikesContainer = null;
    target.mProfileLikes = null;
    target.mProfileDistanceContainer = null;
    target.mProfileDistance = null;
    target.mProfileRateContainer = null;
    target.mProfileRate = null;
    target.mHoursContainer = null;
    target.mHoursStatus = null;
  }
}
