/*
 * Binds the activity's toolbar, rating bar, rate label and review field to views by id, and clears
 * them again on unbind. findRequiredViewAsType fails with an error naming the field when a view is
 * missing or of the wrong type.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ProfileNewReviewActivity_ViewBinding implements Unbinder {
  private ProfileNewReviewActivity target;

  @UiThread
  public ProfileNewReviewActivity_ViewBinding(ProfileNewReviewActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set;
    // ProfileNewReviewActivity calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileNewReviewActivity_ViewBinding(ProfileNewReviewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.profile_review_ratingBar, "field 'ratingBar'", RatingBar.class);
    target.rateTextView = Utils.findRequiredViewAsType(source, R.id.profile_review_rate, "field 'rateTextView'", TextView.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.profile_review_value, "field 'review'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileNewReviewActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ratingBar = null;
    target.rateTextView = null;
    target.review = null;
  }
}
