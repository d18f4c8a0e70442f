/*
 * Connects PhotoItemFragment's ViewAnimator and ImageView fields to views in the inflated layout
 * and clears them in unbind. Each lookup fails while the view is being created if the id is absent
 * or the view has the wrong type.
 */
package com.selviNor.selviNor.application.album.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class PhotoItemFragment_ViewBinding implements Unbinder {
  private PhotoItemFragment target;

  @UiThread
  public PhotoItemFragment_ViewBinding(PhotoItemFragment target, View source) {
    this.target = target;

    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'mAnimator'", ViewAnimator.class);
    target.mPhotoImageView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhotoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoItemFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;
    target.mPhotoImageView = null;
  }
}
