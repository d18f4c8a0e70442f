/*
 * Fills and clears the container field of a HorizontalListView, looking the LinearLayout up by id
 * in the given source view, which the one-argument constructor takes to be the target itself.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class HorizontalListView_ViewBinding implements Unbinder {
  private HorizontalListView target;

  @UiThread
  public HorizontalListView_ViewBinding(HorizontalListView target) {
    this(target, target);
  }

  @UiThread
  public HorizontalListView_ViewBinding(HorizontalListView target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a LinearLayout; the quoted name goes into
    // that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.horizontal_list_view_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
