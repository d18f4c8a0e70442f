/*
 * Connects a MeetChatActivity to its layout. Each annotated field gets the view with its id, and
 * the send button, user bar and back button get click listeners that call the matching activity
 * methods. The three clickable views are kept in fields, so unbind can remove their listeners as
 * well as clearing the activity's view fields.
 */
package com.selviNor.selviNor.application.meet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class MeetChatActivity_ViewBinding implements Unbinder {
  private MeetChatActivity target;

  private View view7f080237;

  private View view7f080287;

  private View view7f080054;

  @UiThread
  public MeetChatActivity_ViewBinding(MeetChatActivity target) {
    // Searches from the window's decor view, so setContentView must already have run. onCreate
    // calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetChatActivity_ViewBinding(final MeetChatActivity target, View source) {
    this.target = target;

    View view;
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.message_edit, "field 'messageEditText'", EditText.class);
    // The send button is both a field and a click target. It is looked up once as a plain View,
    // cast to Button for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onSendButtonClick'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
    view7f080237 = view;
    // Debouncing listeners drop extra clicks that arrive before the listener re-enables itself on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
    target.messageEndlessView = Utils.findRequiredViewAsType(source, R.id.message_list_view, "field 'messageEndlessView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.messageProgressBar = Utils.findRequiredViewAsType(source, R.id.message_progress_bar, "field 'messageProgressBar'", ProgressBar.class);
    // The user bar has no field and is looked up only to attach the listener. A missing id still
    // throws here.
    view = Utils.findRequiredView(source, R.id.user_bar_container, "method 'onUserBarContainerClick'");
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserBarContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetChatActivity target = this.target;
    // Unbinding twice throws. The local copy lets the activity's fields be cleared after
    // this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.messageEditText = null;
    target.sendButton = null;
    target.messageEndlessView = null;
    target.progressBar = null;
    target.messageProgressBar = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes that captured it.
    view7f080237.setOnClickListener(null);
    view7f080237 = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
  }
}
