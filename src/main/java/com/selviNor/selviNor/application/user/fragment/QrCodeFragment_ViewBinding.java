/*
 * Binds a QrCodeFragment to the views of its inflated layout, wires its try-again button, and
 * releases those references on unbind. The constructor looks up each view by id and fails if a
 * view is missing or has the wrong type. Unbind clears every field and the click listener, and it
 * may run only once, because a second call throws.
 */
package com.selviNor.selviNor.application.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class QrCodeFragment_ViewBinding implements Unbinder {
  private QrCodeFragment target;

  private View view2131886320;

  @UiThread
  public QrCodeFragment_ViewBinding(final QrCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'mAnimator'", ViewAnimator.class);
    target.mUserQrCode = Utils.findRequiredViewAsType(source, R.id.user_qr_code, "field 'mUserQrCode'", ImageView.class);
    target.mErrorView = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
    view = Utils.findRequiredView(source, R.id.try_again_button, "method 'onTryAgainButtonClick'");
    view2131886320 = view;
    // Debounced so that quick repeated taps do not call onTryAgainButtonClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails the check above instead of touching the fragment
    // again.
    this.target = null;

    target.mAnimator = null;
    target.mUserQrCode = null;
    target.mErrorView = null;

    // The listener captures the target fragment, so it is removed to stop the button from keeping
    // the fragment reachable.
    view2131886320.setOnClickListener(null);
    view2131886320 = null;
  }
}
