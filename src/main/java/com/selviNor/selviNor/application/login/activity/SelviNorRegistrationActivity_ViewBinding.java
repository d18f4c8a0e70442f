/*
 * Connects the registration activity's bound fields and click handlers to views in its layout. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument one
 * resolves every field by id, failing if a view is missing or has the wrong type, and attaches
 * click listeners that call register() and loginClick(). The two button views are kept only so
 * unbind can detach their listeners. unbind nulls every field and the target, and calling it a
 * second time throws.
 */
package com.selviNor.selviNor.application.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class SelviNorRegistrationActivity_ViewBinding implements Unbinder {
  private SelviNorRegistrationActivity target;

  private View registerButtonView;

  private View goToLoginButtonView;

  /**
   * The decor view holds the inflated layout only after setContentView, so this constructor
   * depends on being called after it.
   */
  @UiThread
  public SelviNorRegistrationActivity_ViewBinding(SelviNorRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelviNorRegistrationActivity_ViewBinding(final SelviNorRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its failure message, so a missing or mistyped view reports
    // which field could not be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'email'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'password'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password_edit_text, "field 'repeatPassword'", EditText.class);
    target.acceptTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.acceptTerms, "field 'acceptTermsCheckBox'", CheckBox.class);
    target.acceptTermsCheckBoxTextView = Utils.findRequiredViewAsType(source, R.id.acceptTerms_textView, "field 'acceptTermsCheckBoxTextView'", TextView.class);
    target.marketingContentCheckBox = Utils.findRequiredViewAsType(source, R.id.marketingContent, "field 'marketingContentCheckBox'", CheckBox.class);
    target.marketingContentCheckBoxTextView = Utils.findRequiredViewAsType(source, R.id.marketingContent_textView, "field 'marketingContentCheckBoxTextView'", TextView.class);
    target.dataProcessingCheckBox = Utils.findRequiredViewAsType(source, R.id.dataProcessing, "field 'dataProcessingCheckBox'", CheckBox.class);
    target.dataProcessingCheckBoxTextView = Utils.findRequiredViewAsType(source, R.id.dataProcessing_textView, "field 'dataProcessingCheckBoxTextView'", TextView.class);
    target.nameError = Utils.findRequiredViewAsType(source, R.id.name_error, "field 'nameError'", TextView.class);
    target.surnameError = Utils.findRequiredViewAsType(source, R.id.surname_error, "field 'surnameError'", TextView.class);
    target.emailError = Utils.findRequiredViewAsType(source, R.id.email_error, "field 'emailError'", TextView.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.password_error, "field 'passwordError'", TextView.class);
    target.termsError = Utils.findRequiredViewAsType(source, R.id.terms_error, "field 'termsError'", TextView.class);
    target.dataProcessingError = Utils.findRequiredViewAsType(source, R.id.data_error, "field 'dataProcessingError'", TextView.class);
    target.marketingError = Utils.findRequiredViewAsType(source, R.id.marketin_error, "field 'marketingError'", TextView.class);
    target.generalError = Utils.findRequiredViewAsType(source, R.id.general_error, "field 'generalError'", TextView.class);
    // The buttons have no field on the activity, so their views are held here to be cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.register_button, "method 'register'");
    registerButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start two registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_tologin_button, "method 'loginClick'");
    goToLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelviNorRegistrationActivity target = this.target;
    // A cleared target marks this binding as already unbound, so a second unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.email = null;
    target.name = null;
    target.surname = null;
    target.password = null;
    target.repeatPassword = null;
    target.acceptTermsCheckBox = null;
    target.acceptTermsCheckBoxTextView = null;
    target.marketingContentCheckBox = null;
    target.marketingContentCheckBoxTextView = null;
    target.dataProcessingCheckBox = null;
    target.dataProcessingCheckBoxTextView = null;
    target.nameError = null;
    target.surnameError = null;
    target.emailError = null;
    target.passwordError = null;
    target.termsError = null;
    target.dataProcessingError = null;
    target.marketingError = null;
    target.generalError = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the buttons
    // no longer reach it after unbinding.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    goToLoginButtonView.setOnClickListener(null);
    goToLoginButtonView = null;
  }
}
