/*
 * Connects FacebookLoginFragment to its inflated layout. The constructor finds the login_button
 * view, stores it in the fragment's loginButton field and routes its clicks to
 * onFbLoginButtonClick; unbind reverses both.
 */
package com.selviNor.selviNor.application.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class FacebookLoginFragment_ViewBinding implements Unbinder {
  private FacebookLoginFragment target;

  private View loginButtonView;

  @UiThread
  public FacebookLoginFragment_ViewBinding(final FacebookLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks login_button.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onFbLoginButtonClick'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFbLoginButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacebookLoginFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
