/*
 * Connects a PromotionInfoView to its child text views. The constructor finds both text views
 * under a source view and stores them in the target's fields. It also sends taps on the short
 * description to the target's onPromotionDescTextClick. unbind undoes this exactly once.
 */
package com.selviNor.selviNor.application.promotions.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class PromotionInfoView_ViewBinding implements Unbinder {
  private PromotionInfoView target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View promotionDescriptionView;

  @UiThread
  public PromotionInfoView_ViewBinding(PromotionInfoView target) {
    // Uses the target itself as the lookup root, so both ids must be found within the
    // PromotionInfoView.
    this(target, target);
  }

  @UiThread
  public PromotionInfoView_ViewBinding(final PromotionInfoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.promotion_description, "field 'mPromotionDescription' and method 'onPromotionDescTextClick'");
    target.mPromotionDescription = Utils.castView(view, R.id.promotion_description, "field 'mPromotionDescription'", TextView.class);
    promotionDescriptionView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before the previous tap's post
    // has run, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPromotionDescTextClick();
      }
    });
    target.mPromotionDescriptionAll = Utils.findRequiredViewAsType(source, R.id.promotion_description_all, "field 'mPromotionDescriptionAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionInfoView target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromotionDescription = null;
    target.mPromotionDescriptionAll = null;

    // Removing the anonymous listener drops its reference to the target, so the description view
    // no longer holds the target.
    promotionDescriptionView.setOnClickListener(null);
    promotionDescriptionView = null;
  }
}
