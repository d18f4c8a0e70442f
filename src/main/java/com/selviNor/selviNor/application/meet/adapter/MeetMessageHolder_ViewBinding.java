/*
 * Binds a message row's container, its text views and both avatar icons into MeetMessageHolder's
 * fields, and sends clicks on either avatar to the same onUserIconClick handler. The avatar views
 * are also kept here so unbind can remove their listeners after nulling the holder's fields; a
 * second unbind throws.
 */
package com.selviNor.selviNor.application.meet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class MeetMessageHolder_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a repeated call is detected.
   */
  private MeetMessageHolder target;

  private View leftIconView;

  private View rightIconView;

  @UiThread
  public MeetMessageHolder_ViewBinding(final MeetMessageHolder target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.meet_message_container, "field 'container'", LinearLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.meet_message_info, "field 'info'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.meet_message_value, "field 'value'", TextView.class);
    // Both icons share one handler, and the tapped side is not passed on; the holder uses the
    // bound message's user instead.
    view = Utils.findRequiredView(source, R.id.left_user_icon, "field 'leftIcon' and method 'onUserIconClick'");
    target.leftIcon = Utils.castView(view, R.id.left_user_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_user_icon, "field 'rightIcon' and method 'onUserIconClick'");
    target.rightIcon = Utils.castView(view, R.id.right_user_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserIconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.info = null;
    target.value = null;
    target.leftIcon = null;
    target.rightIcon = null;

    // Removing the listeners releases the anonymous classes that capture the holder.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
