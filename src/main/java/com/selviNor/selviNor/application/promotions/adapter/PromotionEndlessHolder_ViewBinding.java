/*
 * Binds and releases the view fields of PromotionEndlessHolder in ButterKnife's generated style:
 * the constructor looks up each view by id inside the source view and assigns it to the matching
 * holder field, and unbind clears those fields again. Every lookup is required, so a missing id or
 * a wrong view type fails at construction with a message naming the field.
 */
package com.selviNor.selviNor.application.promotions.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class PromotionEndlessHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private PromotionEndlessHolder target;

  @UiThread
  public PromotionEndlessHolder_ViewBinding(PromotionEndlessHolder target, View source) {
    this.target = target;

    target.mPromotionProfilePhoto = Utils.findRequiredViewAsType(source, R.id.promotion_profile_photo, "field 'mPromotionProfilePhoto'", ImageView.class);
    target.mPromotionName = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'mPromotionName'", TextView.class);
    target.mPromotionProfileName = Utils.findRequiredViewAsType(source, R.id.promotion_profile_name, "field 'mPromotionProfileName'", TextView.class);
    // The two containers are only toggled for visibility, so they are looked up as plain View
    // without a type check.
    target.mDistanceContainer = Utils.findRequiredView(source, R.id.distance_value_container, "field 'mDistanceContainer'");
    target.mDistanceValue = Utils.findRequiredViewAsType(source, R.id.distance_value, "field 'mDistanceValue'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mNormalPrice = Utils.findRequiredViewAsType(source, R.id.normal_price, "field 'mNormalPrice'", TextView.class);
    target.mActiveStatusContainer = Utils.findRequiredView(source, R.id.active_status_container, "field 'mActiveStatusContainer'");
    target.mActiveStatus = Utils.findRequiredViewAsType(source, R.id.active_status, "field 'mActiveStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionEndlessHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mPromotionProfilePhoto = null;
    target.mPromotionName = null;
    target.mPromotionProfileName = null;
    target.mDistanceContainer = null;
    target.mDistanceValue = null;
    target.mPrice = null;
    target.mNormalPrice = null;
    target.mActiveStatusContainer = null;
    target.mActiveStatus = null;
  }
}
