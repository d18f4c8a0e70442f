/*
 * Connects HoursItemView's four child-view fields to views found by id under a source view, and
 * clears them again on unbind. Every lookup is required, so a layout missing one of the ids fails
 * in the constructor instead of leaving a null field. With only the target given, the lookups
 * search the target view itself.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class HoursItemView_ViewBinding implements Unbinder {
  private HoursItemView target;

  @UiThread
  public HoursItemView_ViewBinding(HoursItemView target) {
    this(target, target);
  }

  @UiThread
  public HoursItemView_ViewBinding(HoursItemView target, View source) {
    this.target = target;

    target.mDays = Utils.findRequiredViewAsType(source, R.id.days, "field 'mDays'", TextView.class);
    target.mWorkingHours = Utils.findRequiredViewAsType(source, R.id.working_hours, "field 'mWorkingHours'", TextView.class);
    target.mUpperDivider = Utils.findRequiredView(source, R.id.upper_divider, "field 'mUpperDivider'");
    target.mLowerDivider = Utils.findRequiredView(source, R.id.lower_divider, "field 'mLowerDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HoursItemView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDays = null;
    target.mWorkingHours = null;
    target.mUpperDivider = null;
    target.mLowerDivider = null;
  }
}
