/*
 * Connects WelcomeActivity's layout to its two panels and three click handlers. The constructor
 * finds the welcome and splash groups and the three buttons by id, and fails through the
 * Utils.findRequired calls if any is missing or has the wrong type. The skip-login button passes
 * the clicked view on to onClickUseWithoutLogin; the login and sign-up buttons call handlers
 * without arguments. The three button views are kept so unbind can clear their listeners, and
 * unbind can succeed only once.
 */
package com.selviNor.selviNor.application.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Skip-login button view, kept for unbind along with the two views below.
   */
  private View view2131231361;

  private View view2131231048;

  private View view2131231295;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.welcomeScreen = Utils.findRequiredViewAsType(source, R.id.welcome_screen, "field 'welcomeScreen'", ViewGroup.class);
    target.splashScreen = Utils.findRequiredViewAsType(source, R.id.splash_screen, "field 'splashScreen'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.useWithoutLogin, "method 'onClickUseWithoutLogin'");
    view2131231361 = view;
    // Debounced, so rapid repeat taps do not call onClickUseWithoutLogin and showProgress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUseWithoutLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_selvinor, "method 'loginSelvinorClick'");
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSelvinorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'signUpAction'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeScreen = null;
    target.splashScreen = null;

    // Each listener is removed before its view reference is dropped, so the buttons no longer
    // reach the activity.
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
  }
}
