/*
 * Fills and clears the two view fields of a HorizontalListItemView: the constructor looks each one
 * up by id in a source view, and unbind nulls them again so the tile no longer holds its children
 * through these fields.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class HorizontalListItemView_ViewBinding implements Unbinder {
  private HorizontalListItemView target;

  @UiThread
  public HorizontalListItemView_ViewBinding(HorizontalListItemView target) {
    this(target, target);
  }

  @UiThread
  public HorizontalListItemView_ViewBinding(HorizontalListItemView target, View source) {
    this.target = target;

    target.mItemPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'mItemPhoto'", ImageView.class);
    target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalListItemView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemPhoto = null;
    target.mItemText = null;
  }
}
