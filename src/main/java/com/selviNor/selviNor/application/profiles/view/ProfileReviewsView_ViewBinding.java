/*
 * Connects ProfileReviewsView to its inflated children: it assigns the title and reviews container
 * fields and routes clicks on the label container to onLabelClick. unbind reverses all of this
 * once. The single-argument constructor uses the view itself as the search root, so the layout
 * must already be inflated into it, as init() does before calling ButterKnife.bind.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ProfileReviewsView_ViewBinding implements Unbinder {
  private ProfileReviewsView target;

  /**
   * Keeps the label container so unbind can remove its click listener.
   */
  private View view2131231255;

  @UiThread
  public ProfileReviewsView_ViewBinding(ProfileReviewsView target) {
    this(target, target);
  }

  @UiThread
  public ProfileReviewsView_ViewBinding(final ProfileReviewsView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.reviews_list_label, "field 'mTitle'", TextView.class);
    target.mReviews = Utils.findRequiredViewAsType(source, R.id.profile_reviews, "field 'mReviews'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reviews_list_label_container, "method 'onLabelClick'");
    view2131231255 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click to
    // onLabelClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileReviewsView target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mReviews = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
