/*
 * ButterKnife binder for PromotionHeaderView. The constructor finds each annotated child in the
 * source view, assigns it to the matching field, and attaches debouncing click listeners that call
 * onLocationClick, onProfileContenerClick and onShowDescriptionClick. unbind reverses this by
 * nulling the fields and removing the listeners, and may run only once. The binder writes the
 * target's fields directly, so they must not be private. Ids and view types here must match the
 * inflated layout, because the required lookups throw when a view is absent or of the wrong type.
 */
package com.selviNor.selviNor.application.promotions.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class PromotionHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private PromotionHeaderView target;

  /**
   * The clickable views are kept only so unbind can clear their listeners; three of them have no
   * field on the target.
   */
  private View promotionInfoMapView;

  private View profileDataView;

  private View discountDataView;

  private View expirationTimeDataView;

  @UiThread
  public PromotionHeaderView_ViewBinding(PromotionHeaderView target) {
    // The view is both the target and the root searched for ids, which matches
    // ButterKnife.bind(this) in PromotionHeaderView.init.
    this(target, target);
  }

  @UiThread
  public PromotionHeaderView_ViewBinding(final PromotionHeaderView target, View source) {
    this.target = target;

    View view;
    target.mPromotionName = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'mPromotionName'", TextView.class);
    target.mProfileLocation = Utils.findRequiredViewAsType(source, R.id.profile_location, "field 'mProfileLocation'", TextView.class);
    target.mProfileLocationCity = Utils.findRequiredViewAsType(source, R.id.profile_location_city, "field 'mProfileLocationCity'", TextView.class);
    target.mProfileLocationStreet = Utils.findRequiredViewAsType(source, R.id.profile_location_street, "field 'mProfileLocationStreet'", TextView.class);
    target.profileCategory = Utils.findRequiredViewAsType(source, R.id.profile_category, "field 'profileCategory'", TextView.class);
    target.mProfileDistance = Utils.findRequiredViewAsType(source, R.id.profile_distance, "field 'mProfileDistance'", TextView.class);
    target.distanceIcon = Utils.findRequiredViewAsType(source, R.id.profile_distance_icon, "field 'distanceIcon'", ImageView.class);
    target.mExpirationTimeLabel = Utils.findRequiredViewAsType(source, R.id.expiration_time_label, "field 'mExpirationTimeLabel'", TextView.class);
    target.mExpirationTimeValue = Utils.findRequiredViewAsType(source, R.id.expiration_time_value, "field 'mExpirationTimeValue'", TextView.class);
    target.mNormalPrice = Utils.findRequiredViewAsType(source, R.id.normal_price, "field 'mNormalPrice'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mSavingAmount = Utils.findRequiredViewAsType(source, R.id.saving_amount, "field 'mSavingAmount'", TextView.class);
    target.imageMap = Utils.findRequiredViewAsType(source, R.id.promotion_map, "field 'imageMap'", ImageView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", LinearLayout.class);
    // This id is both a field and a click target, so it is found once as a View and then cast. The
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.promotion_header_map_container, "field 'promotionInfoMap' and method 'onLocationClick'");
    target.promotionInfoMap = Utils.castView(view, R.id.promotion_header_map_container, "field 'promotionInfoMap'", LinearLayout.class);
    promotionInfoMapView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.pickPromotionButton = Utils.findRequiredViewAsType(source, R.id.promotion_pick_button, "field 'pickPromotionButton'", Button.class);
    target.snagTextView = Utils.findRequiredViewAsType(source, R.id.promotion_snag_value, "field 'snagTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_data, "method 'onProfileContenerClick'");
    profileDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileContenerClick();
      }
    });
    // discount_data and expiration_time_data both route to onShowDescriptionClick.
    view = Utils.findRequiredView(source, R.id.discount_data, "method 'onShowDescriptionClick'");
    discountDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDescriptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.expiration_time_data, "method 'onShowDescriptionClick'");
    expirationTimeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDescriptionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionHeaderView target = this.target;
    // A second unbind throws instead of failing later on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any re-entry hits the check above.
    this.target = null;

    target.mPromotionName = null;
    target.mProfileLocation = null;
    target.mProfileLocationCity = null;
    target.mProfileLocationStreet = null;
    target.profileCategory = null;
    target.mProfileDistance = null;
    target.distanceIcon = null;
    target.mExpirationTimeLabel = null;
    target.mExpirationTimeValue = null;
    target.mNormalPrice = null;
    target.mPrice = null;
    target.mSavingAmount = null;
    target.imageMap = null;
    target.mapContainer = null;
    target.promotionInfoMap = null;
    target.pickPromotionButton = null;
    target.snagTextView = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the target, reachable.
    promotionInfoMapView.setOnClickListener(null);
    promotionInfoMapView = null;
    profileDataView.setOnClickListener(null);
    profileDataView = null;
    discountDataView.setOnClickListener(null);
    discountDataView = null;
    expirationTimeDataView.setOnClickListener(null);
    expirationTimeDataView = null;
  }
}
