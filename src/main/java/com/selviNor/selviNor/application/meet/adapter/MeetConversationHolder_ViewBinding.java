/*
 * Binds the five views of a conversation row into MeetConversationHolder's fields by id under the
 * row's root view, and unbind clears them again. No listeners are attached, so unbinding only
 * nulls fields; a second unbind throws because target is cleared first.
 */
package com.selviNor.selviNor.application.meet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class MeetConversationHolder_ViewBinding implements Unbinder {
  private MeetConversationHolder target;

  @UiThread
  public MeetConversationHolder_ViewBinding(MeetConversationHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and the quoted
    // text names the field in that message.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.meet_user_icon, "field 'userIcon'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.meet_message, "field 'message'", TextView.class);
    target.messageDate = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'messageDate'", TextView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notificationIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetConversationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userIcon = null;
    target.message = null;
    target.messageDate = null;
    target.notificationIcon = null;
  }
}
