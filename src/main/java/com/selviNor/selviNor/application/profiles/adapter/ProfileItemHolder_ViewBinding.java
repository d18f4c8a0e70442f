/*
 * Looks up each view of a profile row by id inside the row's root view and assigns it to the
 * holder's fields; unbind nulls them all again. Ids that are absent or of the wrong type fail at
 * construction rather than on first use. The likes, distance and rate containers are kept as plain
 * Views, since the holder only toggles their visibility, while the hours container is cast to
 * LinearLayout.
 */
package com.selviNor.selviNor.application.profiles.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ProfileItemHolder_ViewBinding implements Unbinder {
  private ProfileItemHolder target;

  @UiThread
  public ProfileItemHolder_ViewBinding(ProfileItemHolder target, View source) {
    this.target = target;

    // Every id here must exist in the inflated row layout, or construction throws.
    target.mProfileCategory = Utils.findRequiredViewAsType(source, R.id.profile_category, "field 'mProfileCategory'", TextView.class);
    target.mProfilePhoto = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'mProfilePhoto'", ImageView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mProfileName'", TextView.class);
    // findRequiredView does no type cast, matching the holder's View-typed field.
    target.mProfileLikesContainer = Utils.findRequiredView(source, R.id.profile_likes_container, "field 'mProfileLikesContainer'");
    target.mProfileLikes = Utils.findRequiredViewAsType(source, R.id.profile_likes_value, "field 'mProfileLikes'", TextView.class);
    target.mProfileDistanceContainer = Utils.findRequiredView(source, R.id.distance_container, "field 'mProfileDistanceContainer'");
    target.mProfileDistance = Utils.findRequiredViewAsType(source, R.id.distance_value, "field 'mProfileDistance'", TextView.class);
    target.mProfileRateContainer = Utils.findRequiredView(source, R.id.profile_rate_container, "field 'mProfileRateContainer'");
    target.mProfileRate = Utils.findRequiredViewAsType(source, R.id.profile_rate_value, "field 'mProfileRate'", TextView.class);
    // The row layout must use a LinearLayout for this id or the cast check fails.
    target.mHoursContainer = Utils.findRequiredViewAsType(source, R.id.profile_active_container, "field 'mHoursContainer'", LinearLayout.class);
    target.mHoursStatus = Utils.findRequiredViewAsType(source, R.id.active_status, "field 'mHoursStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileItemHolder target = this.target;
    // A second unbind throws, because the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor filled, so a retained holder no longer references
    // its views.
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
