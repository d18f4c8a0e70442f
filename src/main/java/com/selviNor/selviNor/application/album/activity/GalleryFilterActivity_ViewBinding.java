/*
 * Binds the filter screen's toolbar, from-date text and apply button. Clicks on the apply button
 * go to onApplyClick, and clicks on the from-date container go to onDateChange. unbind clears the
 * three fields and both listeners, and a second unbind throws.
 */
package com.selviNor.selviNor.application.album.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class GalleryFilterActivity_ViewBinding implements Unbinder {
  private GalleryFilterActivity target;

  /**
   * Apply button view, kept so that unbind can remove its listener.
   */
  private View view2131230777;

  /**
   * From-date container; the activity has no field for it, so this is the only reference.
   */
  private View view2131230879;

  @UiThread
  public GalleryFilterActivity_ViewBinding(GalleryFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryFilterActivity_ViewBinding(final GalleryFilterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateFrom = Utils.findRequiredViewAsType(source, R.id.gallery_date_from, "field 'dateFrom'", TextView.class);
    // The apply button is both stored as a field and wired to onApplyClick. castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onApplyClick'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", TextView.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    // The listener sits on the container view, not on the dateFrom TextView itself.
    view = Utils.findRequiredView(source, R.id.gallery_date_from_container, "method 'onDateChange'");
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFilterActivity target = this.target;
    // target doubles as a bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dateFrom = null;
    target.applyButton = null;

    // Listeners are cleared before the references go, so the anonymous listeners no longer hold
    // the activity.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
