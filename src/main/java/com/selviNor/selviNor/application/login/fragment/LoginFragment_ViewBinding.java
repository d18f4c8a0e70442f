/*
 * Attaches LoginFragment to its layout and detaches it again in unbind, which nulls the message
 * field and removes the click listener.
 */
package com.selviNor.selviNor.application.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

/**
 * Binds the message text view and the login_selvinor click handler.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginSelvinorView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the view is missing or is not a TextView.
    target.message = Utils.findRequiredViewAsType(source, R.id.non_logged_user_info_text, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_selvinor, "method 'loginSelvinorClick'");
    loginSelvinorView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap opens one
    // SelviNorLoginActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSelvinorClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    loginSelvinorView.setOnClickListener(null);
    loginSelvinorView = null;
  }
}
