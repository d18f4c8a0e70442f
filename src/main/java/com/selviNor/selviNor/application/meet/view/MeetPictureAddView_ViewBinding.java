/*
 * Binds the four view fields of MeetPictureAddView to children found by id and clears them again
 * on unbind. The one-argument constructor searches the view's own hierarchy.
 * Utils.findRequiredViewAsType looks up each id, checks its type, and names the quoted field in
 * the error it throws when a view is missing.
 */
package com.selviNor.selviNor.application.meet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class MeetPictureAddView_ViewBinding implements Unbinder {
  private MeetPictureAddView target;

  @UiThread
  public MeetPictureAddView_ViewBinding(MeetPictureAddView target) {
    this(target, target);
  }

  @UiThread
  public MeetPictureAddView_ViewBinding(MeetPictureAddView target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", FloatingActionButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loading_message, "field 'loadingMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetPictureAddView target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.imageView = null;
    target.loadingLayout = null;
    target.loadingMessage = null;
  }
}
