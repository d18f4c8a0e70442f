/*
 * Binds the six views of the promotion map layout to PromotionMapActivity's fields and clears them
 * again on unbind. The constructor looks each id up under a root view, optionally casting it to
 * the field's type, and unbind works only once per binding.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.selviNor.selviNor.R;

public class PromotionMapActivity_ViewBinding implements Unbinder {
  private PromotionMapActivity target;

  @UiThread
  public PromotionMapActivity_ViewBinding(PromotionMapActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionMapActivity_ViewBinding(PromotionMapActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or of the wrong type, naming the field in the message,
    // so a layout change surfaces here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mPromotionInfoContainer = Utils.findRequiredView(source, R.id.container, "field 'mPromotionInfoContainer'");
    target.mPromotionsViewPager = Utils.findRequiredViewAsType(source, R.id.promotions_view_pager, "field 'mPromotionsViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionMapActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.toolbar = null;
    target.mPromotionInfoContainer = null;
    target.mPromotionsViewPager = null;
    target.mIndicator = null;
    target.progressBar = null;
    target.rootLayout = null;
  }
}
