/*
 * Looks up ListFilterActivity's check-box container and toolbar in its window and stores them in
 * the activity's fields; unbind reverses this. The binder keeps only the target: binding sets it,
 * unbind nulls it before clearing the fields, so any later unbind throws instead of touching a
 * released activity.
 */
package com.selviNor.selviNor.application.common.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

/**
 * Binds ListFilterActivity's toolbar and the layout its check boxes are added to. unbind() nulls
 * both again.
 */
public class ListFilterActivity_ViewBinding implements Unbinder {
  private ListFilterActivity target;

  @UiThread
  public ListFilterActivity_ViewBinding(ListFilterActivity target) {
    // The decor view holds the whole window, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListFilterActivity_ViewBinding(ListFilterActivity target, View source) {
    this.target = target;

    // A missing or differently typed view stops binding with an error naming checkButtonLayout.
    target.checkButtonLayout = Utils.findRequiredViewAsType(source, R.id.activity_profile_type_pref_checkButtonLayout, "field 'checkButtonLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.checkButtonLayout = null;
    target.toolbar = null;
  }
}
