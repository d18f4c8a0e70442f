/*
 * Connects SelviNorLoginActivity's layout to its fields and click handlers. The constructor looks
 * up the toolbar, the two text fields and the two buttons by id, and fails through the
 * Utils.findRequired calls if a view is missing or has the wrong type. Button clicks are routed to
 * login and registerClick. The button views are kept so that unbind can detach their listeners and
 * null the activity's fields, and unbind can succeed only once.
 */
package com.selviNor.selviNor.application.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class SelviNorLoginActivity_ViewBinding implements Unbinder {
  private SelviNorLoginActivity target;

  /**
   * Login button view, kept so unbind can remove its listener.
   */
  private View view2131231048;

  private View view2131231242;

  @UiThread
  public SelviNorLoginActivity_ViewBinding(SelviNorLoginActivity target) {
    // Searches the window's decor view, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelviNorLoginActivity_ViewBinding(final SelviNorLoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_selvinor, "method 'login'");
    view2131231048 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap does
    // not start two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "method 'registerClick'");
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelviNorLoginActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailEditText = null;
    target.passwordEditText = null;

    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
  }
}
