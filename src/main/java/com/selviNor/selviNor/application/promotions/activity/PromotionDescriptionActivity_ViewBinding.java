/*
 * Connects each bound view field of PromotionDescriptionActivity to the view with the matching id
 * in its layout, and clears those fields again on unbind. Views are looked up under a root view,
 * and each is cast to its field's type when needed.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.promotions.view.PromotionInfoView;

public class PromotionDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks the binding as already cleared.
   */
  private PromotionDescriptionActivity target;

  @UiThread
  public PromotionDescriptionActivity_ViewBinding(PromotionDescriptionActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionDescriptionActivity_ViewBinding(PromotionDescriptionActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing or the view has another
    // type, and the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.promotionInfoView = Utils.findRequiredViewAsType(source, R.id.promotion_description_info_view, "field 'promotionInfoView'", PromotionInfoView.class);
    target.mNormalPrice = Utils.findRequiredViewAsType(source, R.id.normal_price, "field 'mNormalPrice'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mSavingAmount = Utils.findRequiredViewAsType(source, R.id.saving_amount, "field 'mSavingAmount'", TextView.class);
    // The containers are only shown or hidden, so they are kept as plain View with no cast.
    target.mPromotionTimeContainer = Utils.findRequiredView(source, R.id.promotion_time_data, "field 'mPromotionTimeContainer'");
    target.mPromotionExpirationTime = Utils.findRequiredViewAsType(source, R.id.expiration_time, "field 'mPromotionExpirationTime'", TextView.class);
    target.mNumberOfSnagContainer = Utils.findRequiredView(source, R.id.number_of_snag_container, "field 'mNumberOfSnagContainer'");
    target.mNumberOfSnag = Utils.findRequiredViewAsType(source, R.id.number_of_snag, "field 'mNumberOfSnag'", TextView.class);
    target.mPromotionAvailabilityContainer = Utils.findRequiredView(source, R.id.promotion_availability_container, "field 'mPromotionAvailabilityContainer'");
    target.mPromotionAvailability = Utils.findRequiredViewAsType(source, R.id.promotion_availability, "field 'mPromotionAvailability'", LinearLayout.class);
    target.promotionInfoContainer = Utils.findRequiredViewAsType(source, R.id.promotion_info_container, "field 'promotionInfoContainer'", LinearLayout.class);
    target.alwaysActiveContaine = Utils.findRequiredViewAsType(source, R.id.always_active_container, "field 'alwaysActiveContaine'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PromotionDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the activity from holding on to its views after
    // unbind.
    target.toolbar = null;
    target.promotionInfoView = null;
    target.mNormalPrice = null;
    target.mPrice = null;
    target.mSavingAmount = null;
    target.mPromotionTimeContainer = null;
    target.mPromotionExpirationTime = null;
    target.mNumberOfSnagContainer = null;
    target.mNumberOfSnag = null;
    target.mPromotionAvailabilityContainer = null;
    target.mPromotionAvailability = null;
    target.promotionInfoContainer = null;
    target.alwaysActiveContaine = null;
  }
}
