/*
 * Connects a MeetFragment to its inflated layout: the constructor looks up each view by id in
 * source, checks its type, stores it in the fragment's field and attaches click listeners that
 * forward to three handler methods. unbind reverses this by nulling every field and detaching the
 * listeners, and it works only once per instance. The three clickable views are kept here because
 * the fragment has no field for two of them and their listeners must be removed later.
 */
package com.selviNor.selviNor.application.meet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalImageListView;

public class MeetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private MeetFragment target;

  private View activeMeetButtonView;

  private View interestedView;

  private View notInterestedView;

  @UiThread
  public MeetFragment_ViewBinding(final MeetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, and the description string names the field in that error.
    target.eventsHorizontalListView = Utils.findRequiredViewAsType(source, R.id.meet_common_events_view, "field 'eventsHorizontalListView'", HorizontalImageListView.class);
    target.likesHorizontalListView = Utils.findRequiredViewAsType(source, R.id.meet_common_likes_view, "field 'likesHorizontalListView'", HorizontalImageListView.class);
    target.friendsHorizontalListView = Utils.findRequiredViewAsType(source, R.id.meet_common_friends_view, "field 'friendsHorizontalListView'", HorizontalImageListView.class);
    target.mMeetEmptyResult = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mMeetEmptyResult'", RelativeLayout.class);
    target.mMeetName = Utils.findRequiredViewAsType(source, R.id.meet_name, "field 'mMeetName'", TextView.class);
    target.meetActionContainer = Utils.findRequiredViewAsType(source, R.id.meet_action_container, "field 'meetActionContainer'", LinearLayout.class);
    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'mAnimator'", ViewAnimator.class);
    target.meetEnableScreen = Utils.findRequiredViewAsType(source, R.id.meet_enable_screen, "field 'meetEnableScreen'", RelativeLayout.class);
    target.meetScreen = Utils.findRequiredViewAsType(source, R.id.meet_screen, "field 'meetScreen'", LinearLayout.class);
    // The button is both a field and a click target, so it is found once, cast, and kept in
    // activeMeetButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.active_meet_button, "field 'button' and method 'onActiveMeetButtonClick'");
    target.button = Utils.castView(view, R.id.active_meet_button, "field 'button'", Button.class);
    activeMeetButtonView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks; onInterestedClick and
    // onNotInterestedClick also apply the fragment's own one-second window on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveMeetButtonClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMessage'", TextView.class);
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.try_again_button, "field 'errorButton'", Button.class);
    target.noLoggedLayout = Utils.findRequiredViewAsType(source, R.id.no_logged_fragment, "field 'noLoggedLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.meet_actions_interested, "method 'onInterestedClick'");
    interestedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.meet_actions_not_interested, "method 'onNotInterestedClick'");
    notInterestedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotInterestedClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the exception above.
    this.target = null;

    target.eventsHorizontalListView = null;
    target.likesHorizontalListView = null;
    target.friendsHorizontalListView = null;
    target.mMeetEmptyResult = null;
    target.mMeetName = null;
    target.meetActionContainer = null;
    target.mAnimator = null;
    target.meetEnableScreen = null;
    target.meetScreen = null;
    target.button = null;
    target.progressBar = null;
    target.errorMessage = null;
    target.errorButton = null;
    target.noLoggedLayout = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer refer to it.
    activeMeetButtonView.setOnClickListener(null);
    activeMeetButtonView = null;
    interestedView.setOnClickListener(null);
    interestedView = null;
    notInterestedView.setOnClickListener(null);
    notInterestedView = null;
  }
}
