/*
 * Fills the button field of a MoreButton from its layout by id and clears it on unbind; a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class MoreButton_ViewBinding implements Unbinder {
  private MoreButton target;

  @UiThread
  public MoreButton_ViewBinding(MoreButton target) {
    this(target, target);
  }

  @UiThread
  public MoreButton_ViewBinding(MoreButton target, View source) {
    this.target = target;

    // Fails with an error naming field 'button' if the id is absent or the view is not a Button.
    target.button = Utils.findRequiredViewAsType(source, R.id.horizontal_list_view_container_more_button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
