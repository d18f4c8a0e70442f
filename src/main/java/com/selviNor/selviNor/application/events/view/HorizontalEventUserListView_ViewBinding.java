/*
 * ButterKnife binding for HorizontalEventUserListView that finds the container LinearLayout, into
 * which list items are added, and clears that field on unbind.
 */
package com.selviNor.selviNor.application.events.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class HorizontalEventUserListView_ViewBinding implements Unbinder {
  private HorizontalEventUserListView target;

  @UiThread
  public HorizontalEventUserListView_ViewBinding(HorizontalEventUserListView target) {
    this(target, target);
  }

  /**
   * The source is the view whose inflated children are searched. The lookup throws
   * IllegalStateException when the container id is missing or is not a LinearLayout.
   */
  @UiThread
  public HorizontalEventUserListView_ViewBinding(HorizontalEventUserListView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.horizontal_list_view_container, "field 'container'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HorizontalEventUserListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
