/*
 * Binds and unbinds the fragment's pager field. The constructor finds cover_photos_pager in the
 * given root and assigns it, and unbind clears it; unbind can succeed only once.
 */
package com.selviNor.selviNor.application.common.coverPhotos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class CoverPhotosFragment_ViewBinding implements Unbinder {
  private CoverPhotosFragment target;

  @UiThread
  public CoverPhotosFragment_ViewBinding(CoverPhotosFragment target, View source) {
    this.target = target;

    target.mCoverPhotosPager = Utils.findRequiredViewAsType(source, R.id.cover_photos_pager, "field 'mCoverPhotosPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverPhotosFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverPhotosPager = null;
  }
}
