/*
 * Collects sign-up input, sends it through the injected register use case and shows the outcome on
 * the same form. onCreate inflates the layout, injects dependencies, binds views and only then
 * runs initView, because initView uses the bound views. register() copies the form into a
 * RegisterData and passes it with a RegisterSubscriber to the use case. The subscriber either
 * shows a success dialog or writes the returned per-field errors and values back through
 * bindRegisterData, editTextAdjust and checkBoxAdjust. Between onStart and onStop a local
 * broadcast receiver listens for "logged-user" and routes to the city chooser or the home screen.
 */
package com.selviNor.selviNor.application.login.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.usecase.LoginSelvinorUseCase;
import com.selviNor.selviNor.application.login.usecase.SelviNorRegisterUseCase;
import com.selviNor.selviNor.di.component.DaggerLoginComponent;
import com.selviNor.selviNor.domain.register.RegisterData;

import javax.inject.Inject;

public class SelviNorRegistrationActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read only by onLoginSuccess to decide which screen follows a login broadcast.
     */
    @Inject
    TokenService tokenService;

    @BindView(R.id.email_edit_text)
    EditText email;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.surname)
    EditText surname;

    @BindView(R.id.password_edit_text)
    EditText password;

    @BindView(R.id.repeat_password_edit_text)
    EditText repeatPassword;

    @BindView(R.id.acceptTerms)
    CheckBox acceptTermsCheckBox;

    @BindView(R.id.acceptTerms_textView)
    TextView acceptTermsCheckBoxTextView;

    @BindView(R.id.marketingContent)
    CheckBox marketingContentCheckBox;

    @BindView(R.id.marketingContent_textView)
    TextView marketingContentCheckBoxTextView;

    @BindView(R.id.dataProcessing)
    CheckBox dataProcessingCheckBox;

    @BindView(R.id.dataProcessing_textView)
    TextView dataProcessingCheckBoxTextView;

    @BindView(R.id.name_error)
    TextView nameError;

    @BindView(R.id.surname_error)
    TextView surnameError;

    @BindView(R.id.email_error)
    TextView emailError;

    @BindView(R.id.password_error)
    TextView passwordError;

    @BindView(R.id.terms_error)
    TextView termsError;

    @BindView(R.id.data_error)
    TextView dataProcessingError;

    @BindView(R.id.marketin_error)
    TextView marketingError;

    @BindView(R.id.general_error)
    TextView generalError;

    @Inject
    SelviNorRegisterUseCase selvinorRegisterUseCase;

    @Inject
    LoginSelvinorUseCase loginSelvinorUseCase;

    /**
     * Created once in initView and reused: register() shows it, and RegisterSubscriber dismisses
     * or hides it when a result or error arrives.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_selvinor_registration_activity);

        // Injection must finish before any subscriber or broadcast callback runs, since both use
        // injected fields.
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        // Binding needs the layout inflated by setContentView, because each required view is
        // looked up by id and binding fails if one is missing.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);

        // The action bar is non-null here only because setSupportActionBar was called with the
        // bound toolbar just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.sing_up);

        // Without LinkMovementMethod the ClickableSpan from getSpannable draws but receives no
        // taps.
        acceptTermsCheckBoxTextView.setMovementMethod(LinkMovementMethod.getInstance());
        acceptTermsCheckBoxTextView.setText(getSpannable(R.string.acceptTerms_1, R.string.acceptTerms_2, "http://www.app-terms.example/Terms"));

        marketingContentCheckBoxTextView.setMovementMethod(LinkMovementMethod.getInstance());
        marketingContentCheckBoxTextView.setText(getSpannable(R.string.marketingContent_1, R.string.marketingContent_2, "http://www.app-terms.example/Terms"));

        dataProcessingCheckBoxTextView.setText(getSpannable(R.string.dataProcessing_1, R.string.dataProcessing_2, "http://www.app-terms.example/Terms"));
        dataProcessingCheckBoxTextView.setMovementMethod(LinkMovementMethod.getInstance());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.registering));
    }

    private SpannableString getSpannable(int text_1, int text_2, String url) {
        String text1 = getString(text_1);
        String text2 = getString(text_2);

        SpannableString ss = new SpannableString(text1 + " " + text2 + ".");
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Opens the given address with ACTION_VIEW, so whatever app handles that link is
                // started.
                Intent openBrowser = new Intent(Intent.ACTION_VIEW);
                openBrowser.setData(Uri.parse(url));
                startActivity(openBrowser);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour set by super but removes the underline.
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan, (text1.length() + 1), ((text1.length() + 1) + text2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow acts like the back button, and the item still goes on to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The progress dialog opens before the request is sent. It is closed again when the result
     * or an error arrives.
     */
    @OnClick(R.id.register_button)
    void register() {
        progressDialog.show();
        // Input is sent as typed with no local checks; any validation errors come back in the
        // RegisterData delivered to onNext.
        RegisterData data = new RegisterData();
        data.setName(name.getText().toString());
        data.setSurname(surname.getText().toString());
        data.setEmail(email.getText().toString());
        data.setAcceptTerms(acceptTermsCheckBox.isChecked());
        data.setDataProcessing(dataProcessingCheckBox.isChecked());
        data.setMarketingContent(marketingContentCheckBox.isChecked());
        data.setConfirm(repeatPassword.getText().toString());
        data.setPassword(password.getText().toString());


        selvinorRegisterUseCase.execute(new RegisterSubscriber(), data);
    }


    /**
     * Runs the activity's UI updates for one registration request. onError shows only the
     * exception's localized message in generalError and leaves the field errors from earlier
     * attempts as they were.
     */
    private final class RegisterSubscriber extends DefaultSubscriber<RegisterData> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            progressDialog.dismiss();
            if (e.getLocalizedMessage() != null) {
                generalError.setVisibility(View.VISIBLE);
                generalError.setText(e.getLocalizedMessage());
            }
        }

        @Override
        public void onNext(RegisterData registerData) {
            // A failed result is not an exception: it carries per-field error texts and the
            // submitted values, which are rendered back into the form.
            if (registerData.isSuccessful()) {
                progressDialog.dismiss();
                showSuccessDialog();
            } else {
                bindRegisterData(registerData);
                progressDialog.hide();
            }
        }
    }

    /**
     * The login screen is started without finishing this one, so back returns to the registration
     * form.
     */
    @OnClick(R.id.go_tologin_button)
    void loginClick() {
        startActivity(new Intent(this, SelviNorLoginActivity.class));
    }

    /**
     * Closing the success dialog also finishes the activity, ending the registration screen.
     */
    private void showSuccessDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.action_done) + "!")
                .setMessage(R.string.registration_success)
                .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {                               @Override
                                       public void onClick(DialogInterface dialog, int i) {
                                           dialog.dismiss();
                                           finish();
                                       }
                                   }

                )
                .show();
    }

    /**
     * Every field is updated on each failed attempt, so errors that no longer apply are hidden and
     * each input is replaced by the value held in the result.
     */
    private void bindRegisterData(RegisterData registerData) {
        editTextAdjust(name, nameError, registerData.getNameError(), registerData.getName());
        editTextAdjust(surname, surnameError, registerData.getSurnameError(), registerData.getSurname());
        editTextAdjust(password, passwordError, registerData.getPasswordError(), registerData.getPassword());
        editTextAdjust(email, emailError, registerData.getEmailError(), registerData.getEmail());
        checkBoxAdjust(acceptTermsCheckBox, termsError, registerData.getTermError(), registerData.getAcceptTerms());
        checkBoxAdjust(marketingContentCheckBox, marketingError, registerData.getMarketingError(), registerData.getMarketingContent());
        checkBoxAdjust(dataProcessingCheckBox, dataProcessingError, registerData.getProcessingError(), registerData.getDataProcessing());

        // A null general error hides the view, which also clears a message left by an earlier
        // onError.
        if (registerData.getGeneralError() != null) {
            generalError.setVisibility(View.VISIBLE);
            generalError.setText(registerData.getGeneralError());
        } else {
            generalError.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null errorText marks the field as invalid: it shows the message and sets the error
     * border, otherwise it hides the message and restores the normal background. A password error
     * also colours repeatPassword, which has no error view of its own, but repeatPassword's text
     * is never reset.
     */
    private void editTextAdjust(EditText editText, TextView textView, String errorText, String text) {
        if (errorText != null) {
            textView.setText(errorText);
            textView.setVisibility(View.VISIBLE);
            editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.register_error_border_background));
            if (editText == password) {
                repeatPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.register_error_border_background));
            }
        } else {
            editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.form_edit_text));
            textView.setVisibility(View.GONE);
            if (editText == password) {
                repeatPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.form_edit_text));
            }
        }
        editText.setText(text);
    }

    /**
     * Same error handling as editTextAdjust, without a background change; the box is always set to
     * the state held in the result.
     */
    private void checkBoxAdjust(CheckBox checkBox, TextView textView, String errorText, boolean check) {
        if (errorText != null) {
            textView.setText(errorText);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        checkBox.setChecked(check);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so login broadcasts are handled only while the
        // activity is started.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("logged-user"));
    }

    /**
     * The broadcast's contents are ignored; any "logged-user" intent triggers the same navigation.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLoginSuccess();
        }
    };

    /**
     * Both branches finish this activity, so registration leaves the back stack after a login.
     * Users who have not yet chosen a city are sent to ChooseCityActivity first, and everyone else
     * goes to HomeActivity.
     */
    public void onLoginSuccess() {
        if (!tokenService.isUserChooseCity()) {
            startActivity(new Intent(this, ChooseCityActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }
}
