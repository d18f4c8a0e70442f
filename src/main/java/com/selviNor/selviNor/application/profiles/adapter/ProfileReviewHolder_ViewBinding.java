/*
 * Connects a ProfileReviewHolder's view fields to the children of a review row by resource id
 * using ButterKnife, and clears them in unbind. The constructor runs on the UI thread, and the
 * holder can use these fields only between construction and unbind.
 */
package com.selviNor.selviNor.application.profiles.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ProfileReviewHolder_ViewBinding implements Unbinder {
  private ProfileReviewHolder target;

  @UiThread
  public ProfileReviewHolder_ViewBinding(ProfileReviewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // naming the field, so a layout lacking any id fails here at bind time.
    target.mReviewUserPhoto = Utils.findRequiredViewAsType(source, R.id.review_user_photo, "field 'mReviewUserPhoto'", ImageView.class);
    target.mReviewDate = Utils.findRequiredViewAsType(source, R.id.review_date_value, "field 'mReviewDate'", TextView.class);
    target.mReviewUserName = Utils.findRequiredViewAsType(source, R.id.review_user_name, "field 'mReviewUserName'", TextView.class);
    target.mReviewContent = Utils.findRequiredViewAsType(source, R.id.review_content, "field 'mReviewContent'", TextView.class);
    target.mReviewRate = Utils.findRequiredViewAsType(source, R.id.review_rate, "field 'mReviewRate'", TextView.class);
    // The rate container is kept as a plain View with no cast, so any view type fits there.
    target.mReviewRateContainer = Utils.findRequiredView(source, R.id.review_rate_container, "field 'mReviewRateContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileReviewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding may be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReviewUserPhoto = null;
    target.mReviewDate = null;
    target.mReviewUserName = null;
    target.mReviewContent = null;
    target.mReviewRate = null;
    target.mReviewRateContainer = null;
  }
}
