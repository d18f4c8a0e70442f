/*
 * Finds the six views of ActivePromotionActivity, assigns them to its fields and connects the back
 * button's click to onBackButtonClick. unbind clears the fields and detaches the listener, and can
 * be called only once.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.promotions.view.PromotionInfoView;

public class ActivePromotionActivity_ViewBinding implements Unbinder {
  private ActivePromotionActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131231217;

  @UiThread
  public ActivePromotionActivity_ViewBinding(ActivePromotionActivity target) {
    // Searches the whole window decor view, so setContentView must already have run, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivePromotionActivity_ViewBinding(final ActivePromotionActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is looked up once as a plain View
    // and then cast. The description names both uses for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.promotion_back_button, "field 'backButton' and method 'onBackButtonClick'");
    target.backButton = Utils.castView(view, R.id.promotion_back_button, "field 'backButton'", ImageButton.class);
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    // Each required lookup throws if the id is missing or the view has a different type.
    target.promotionInfoView = Utils.findRequiredViewAsType(source, R.id.promotion_info_view, "field 'promotionInfoView'", PromotionInfoView.class);
    target.promotionName = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'promotionName'", TextView.class);
    target.mNormalPrice = Utils.findRequiredViewAsType(source, R.id.normal_price, "field 'mNormalPrice'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mSavingAmount = Utils.findRequiredViewAsType(source, R.id.saving_amount, "field 'mSavingAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivePromotionActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.promotionInfoView = null;
    target.promotionName = null;
    target.mNormalPrice = null;
    target.mPrice = null;
    target.mSavingAmount = null;

    view2131231217.setOnClickListener(null);
    view2131231217 = null;
  }
}
