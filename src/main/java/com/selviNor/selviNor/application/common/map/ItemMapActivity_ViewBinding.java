/*
 * Looks up ItemMapActivity's progress bar and toolbar in its window and stores them in the
 * activity's fields; unbind sets them back to null. The binder's only state is the target, which
 * binding sets and unbind clears first, so the pair runs once and a further unbind throws.
 */
package com.selviNor.selviNor.application.common.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

/**
 * Binds ItemMapActivity's progress bar and toolbar. The map fragment is not bound here; the
 * activity finds it through the fragment manager.
 */
public class ItemMapActivity_ViewBinding implements Unbinder {
  private ItemMapActivity target;

  @UiThread
  public ItemMapActivity_ViewBinding(ItemMapActivity target) {
    // Searching the decor view means the content layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemMapActivity_ViewBinding(ItemMapActivity target, View source) {
    this.target = target;

    // Both lookups throw when an id is missing or of another type, naming the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the check above rejects any further unbind.
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
  }
}
