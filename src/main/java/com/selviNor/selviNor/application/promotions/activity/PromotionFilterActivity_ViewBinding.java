/*
 * Binds PromotionFilterActivity's views and connects its handlers. Click listeners call
 * onApplyClick, onClickEstablishment and, for the three sort buttons, onCheckedChanged; a
 * checked-change listener calls onSwitchChange. unbind clears the activity's fields and removes
 * every listener that was set.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.filter.ListInfoFilterView;

public class PromotionFilterActivity_ViewBinding implements Unbinder {
  private PromotionFilterActivity target;

  /**
   * Views that got a listener are kept here so unbind can remove it; the three sort buttons are
   * kept only for this reason.
   */
  private View applyButtonView;

  private View establishmentView;

  private View activeTodayView;

  private View distanceView;

  private View popularityView;

  private View saveAmountView;

  @UiThread
  public PromotionFilterActivity_ViewBinding(PromotionFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionFilterActivity_ViewBinding(final PromotionFilterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.promotion_activity_filter_applyButton, "field 'applyButton' and method 'onApplyClick'");
    target.applyButton = Utils.castView(view, R.id.promotion_activity_filter_applyButton, "field 'applyButton'", TextView.class);
    applyButtonView = view;
    // Debouncing listeners drop clicks that arrive before a re-enable they post to the main thread
    // has run, so a fast double tap calls onApplyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    target.sortGroup = Utils.findRequiredViewAsType(source, R.id.promotion_activity_filter_sortGroup, "field 'sortGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.promotion_activity_filter_activeToday, "field 'activeTodaySwitch' and method 'onSwitchChange'");
    target.activeTodaySwitch = Utils.castView(view, R.id.promotion_activity_filter_activeToday, "field 'activeTodaySwitch'", Switch.class);
    // This listener also fires when refreshView calls setChecked, which is why onSwitchChange
    // checks isRefreshing.
    activeTodayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam casts the CompoundButton to Switch and throws if it is of another type.
        target.onSwitchChange(Utils.castParam(p0, "onCheckedChanged", 0, "onSwitchChange", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_activity_filter_establishment, "field 'establishmentInfo' and method 'onClickEstablishment'");
    target.establishmentInfo = Utils.castView(view, R.id.promotion_activity_filter_establishment, "field 'establishmentInfo'", ListInfoFilterView.class);
    establishmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEstablishment(p0);
      }
    });
    // The sort buttons react to clicks, not to checked changes, so sortGroup.check in refreshView
    // does not call onCheckedChanged.
    view = Utils.findRequiredView(source, R.id.promotion_activity_filter_saveAmount, "method 'onCheckedChanged'");
    saveAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(Utils.castParam(p0, "doClick", 0, "onCheckedChanged", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_activity_filter_distance, "method 'onCheckedChanged'");
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(Utils.castParam(p0, "doClick", 0, "onCheckedChanged", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_activity_filter_popularity, "method 'onCheckedChanged'");
    popularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(Utils.castParam(p0, "doClick", 0, "onCheckedChanged", 0, RadioButton.class));
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PromotionFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.applyButton = null;
    target.sortGroup = null;
    target.activeTodaySwitch = null;
    target.establishmentInfo = null;

    // Listeners are removed so the views no longer hold references to the activity through their
    // anonymous listeners.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    ((CompoundButton) activeTodayView).setOnCheckedChangeListener(null);
    activeTodayView = null;
    establishmentView.setOnClickListener(null);
    establishmentView = null;
    saveAmountView.setOnClickListener(null);
    saveAmountView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    popularityView.setOnClickListener(null);
    popularityView = null;
  }
}
