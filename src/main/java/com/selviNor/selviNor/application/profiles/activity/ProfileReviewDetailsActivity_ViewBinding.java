/*
 * Binds ProfileReviewDetailsActivity's toolbar, owner container and review view by id, and wires
 * the edit and delete buttons to onEditClick and onDeleteClick through debouncing click listeners.
 * The two button views are kept in fields so unbind can remove their listeners. unbind also nulls
 * the activity's view fields, and it may run only once.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.profiles.adapter.ReviewItemView;

public class ProfileReviewDetailsActivity_ViewBinding implements Unbinder {
  private ProfileReviewDetailsActivity target;

  /**
   * Edit button, held only so unbind can detach its listener.
   */
  private View view7f0800a4;

  /**
   * Delete button, kept for the same reason.
   */
  private View view7f08008f;

  @UiThread
  public ProfileReviewDetailsActivity_ViewBinding(ProfileReviewDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileReviewDetailsActivity_ViewBinding(final ProfileReviewDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ownerContainer = Utils.findRequiredViewAsType(source, R.id.owner_container, "field 'ownerContainer'", LinearLayout.class);
    target.reviewItemView = Utils.findRequiredViewAsType(source, R.id.review_container, "field 'reviewItemView'", ReviewItemView.class);
    // The edit and delete views must exist in the layout, or binding fails with a message naming
    // the handler method.
    view = Utils.findRequiredView(source, R.id.edit, "method 'onEditClick'");
    view7f0800a4 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // doesn't open two edit screens or two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteClick'");
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileReviewDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ownerContainer = null;
    target.reviewItemView = null;

    // Clearing the listeners drops the closures that hold the activity, then the fields are
    // released.
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
  }
}
