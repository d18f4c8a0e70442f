/*
 * Assigns PromotionActivity's info view, header view and toolbar from its window, and clears them
 * in unbind. It sets up no click bindings, so unbind only nulls fields.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.promotions.view.PromotionHeaderView;
import com.selviNor.selviNor.application.promotions.view.PromotionInfoView;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Uses the window decor view as the search root, which requires setContentView to have run
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.promotionInfoView = Utils.findRequiredViewAsType(source, R.id.promotion_info_view, "field 'promotionInfoView'", PromotionInfoView.class);
    target.promotionHeaderView = Utils.findRequiredViewAsType(source, R.id.promotion_header_view, "field 'promotionHeaderView'", PromotionHeaderView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity target = this.target;
    // After the first unbind, target is null, and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionInfoView = null;
    target.promotionHeaderView = null;
    target.toolbar = null;
  }
}
