/*
 * Finds ProfileActionView's buttons under a source view, stores them in its fields and routes
 * their clicks to its handler methods; unbind undoes both. The like button is looked up once and
 * serves as both a field and a click source. The add-review and call buttons only get listeners,
 * and the menu button only a field. The view references kept here exist so that unbind can remove
 * each listener.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.TintAppCompatButton;

public class ProfileActionView_ViewBinding implements Unbinder {
  private ProfileActionView target;

  private View likeButtonView;

  private View addReviewButtonView;

  private View callButtonView;

  @UiThread
  public ProfileActionView_ViewBinding(ProfileActionView target) {
    this(target, target);
  }

  @UiThread
  public ProfileActionView_ViewBinding(final ProfileActionView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.like_button, "field 'likeButton' and method 'onLikeButtonClick'");
    target.likeButton = Utils.castView(view, R.id.like_button, "field 'likeButton'", TintAppCompatButton.class);
    likeButtonView = view;
    // The debouncing listener drops clicks that follow too quickly after the first, so one quick
    // double tap cannot start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeButtonClick(p0);
      }
    });
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menuButton'", TintAppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.profile_header_add_review_button, "method 'onAddReviewButtonClick'");
    addReviewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReviewButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_header_view_call_button, "method 'onCallButtonClick'");
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActionView target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeButton = null;
    target.menuButton = null;

    // Removing the listeners also drops their references to the target view.
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    addReviewButtonView.setOnClickListener(null);
    addReviewButtonView = null;
    callButtonView.setOnClickListener(null);
    callButtonView = null;
  }
}
