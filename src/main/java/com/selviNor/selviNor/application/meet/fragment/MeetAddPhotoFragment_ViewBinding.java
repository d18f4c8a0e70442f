/*
 * ButterKnife's Unbinder for MeetAddPhotoFragment fills the fragment's view fields. The
 * constructor looks up each view by id in the inflated layout, checks its type and assigns it to
 * the matching fragment field. unbind later sets those fields and this object's own target
 * reference back to null.
 */
package com.selviNor.selviNor.application.meet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.meet.view.MeetPictureAddView;

public class MeetAddPhotoFragment_ViewBinding implements Unbinder {
  private MeetAddPhotoFragment target;

  @UiThread
  public MeetAddPhotoFragment_ViewBinding(MeetAddPhotoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo_1, "field 'photo1'", MeetPictureAddView.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo_2, "field 'photo2'", MeetPictureAddView.class);
    target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo_3, "field 'photo3'", MeetPictureAddView.class);
    target.photo4 = Utils.findRequiredViewAsType(source, R.id.photo_4, "field 'photo4'", MeetPictureAddView.class);
    target.photo5 = Utils.findRequiredViewAsType(source, R.id.photo_5, "field 'photo5'", MeetPictureAddView.class);
    target.photo6 = Utils.findRequiredViewAsType(source, R.id.photo_6, "field 'photo6'", MeetPictureAddView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetAddPhotoFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo1 = null;
    target.photo2 = null;
    target.photo3 = null;
    target.photo4 = null;
    target.photo5 = null;
    target.photo6 = null;
    target.rootLayout = null;
  }
}
