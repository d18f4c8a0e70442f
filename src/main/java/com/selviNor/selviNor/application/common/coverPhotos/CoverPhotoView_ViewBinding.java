/*
 * Looks up CoverPhotoView's photo and spinner by id among the view's own children and stores them
 * in its fields, then clears them on unbind. The target reference is the binder's only state:
 * binding fills it, and unbind empties it, so one binder serves exactly one bind and unbind pair.
 */
package com.selviNor.selviNor.application.common.coverPhotos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

/**
 * Fills CoverPhotoView's photo and spinner from the inflated common_cover_photos_view. It runs
 * from ButterKnife.bind inside init.
 */
public class CoverPhotoView_ViewBinding implements Unbinder {
  private CoverPhotoView target;

  @UiThread
  public CoverPhotoView_ViewBinding(CoverPhotoView target) {
    // The view is its own search root, so both ids must be children of the inflated layout.
    this(target, target);
  }

  @UiThread
  public CoverPhotoView_ViewBinding(CoverPhotoView target, View source) {
    this.target = target;

    // Throws when an id is absent or of another type; the quoted field name only labels that
    // error.
    target.mCoverPhoto = Utils.findRequiredViewAsType(source, R.id.cover_photo, "field 'mCoverPhoto'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverPhotoView target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverPhoto = null;
    target.mProgress = null;
  }
}
