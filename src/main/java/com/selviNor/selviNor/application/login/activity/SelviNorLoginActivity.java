/*
 * Lets a user sign in with email and password, then sends them either to city selection or to the
 * home screen. onCreate binds the views, builds a LoginComponent to inject the use case and token
 * service, and sets up the toolbar and a progress dialog. Tapping login runs the use case with a
 * LoginSubscriber. A result dismisses the dialog and sends a local "logged-user" broadcast, and
 * the receiver registered between onStart and onStop turns that broadcast into onLoginSuccess. The
 * token service's city flag then picks the next screen, and this activity finishes.
 */
package com.selviNor.selviNor.application.login.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.usecase.LoginSelvinorUseCase;
import com.selviNor.selviNor.di.component.DaggerLoginComponent;
import com.selviNor.selviNor.di.component.LoginComponent;
import com.selviNor.selviNor.provider.dto.SignUpCredentials;

import javax.inject.Inject;

public class SelviNorLoginActivity extends BaseActivity {

    @Inject
    LoginSelvinorUseCase loginSelvinorUseCase;
    @Inject
    TokenService tokenService;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.email_edit_text)
    EditText emailEditText;
    @BindView(R.id.password_edit_text)
    EditText passwordEditText;

    private ProgressDialog progressDialog;

    /**
     * Handles every local "logged-user" broadcast in the process, not only the one sent by
     * onSuccess here; a broadcast sent while the activity is stopped is not delivered to it.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLoginSuccess();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_selvinor_login_activity);
        ButterKnife.bind(this);
        LoginComponent loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        // Fills loginSelvinorUseCase and tokenService; login and onLoginSuccess dereference them,
        // so injection must finish before any click can arrive.
        loginComponent.inject(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.login_in_progress));
        // toolbar is non-null only because ButterKnife.bind ran above, and the getSupportActionBar
        // calls below return the bar installed here, so this line must stay before them.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.login));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Home is handled by onBackPressed but still passed to the superclass, whose answer is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.login_selvinor)
    void login() {
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // Only emptiness is checked; a single space in either field passes and goes to the use
        // case.
        if (email.length() != 0 && password.length() != 0) {
            progressDialog.show();
            // The dialog is shown before execute, and both subscriber callbacks dismiss it.
            loginSelvinorUseCase.execute(new LoginSubscriber(), email, password);
        } else {
            Toast.makeText(this, R.string.fulfil_data, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.register_button)
    void registerClick() {
        startActivity(new Intent(this, SelviNorRegistrationActivity.class));
    }

    /**
     * Navigation goes through the broadcast rather than a direct call, so the receiver here and
     * any other started receiver for "logged-user" react to the same login.
     */
    private void onSuccess() {
        Intent intent = new Intent("logged-user");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * If isUserChooseCity is false the user goes to ChooseCityActivity, otherwise to HomeActivity;
     * finish in both branches keeps back from returning to the login form.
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

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("logged-user"));
    }

    /**
     * As an inner class it reaches the enclosing activity's progressDialog and onSuccess.
     */
    private final class LoginSubscriber extends DefaultSubscriber<SignUpCredentials> {
        @Override
        public void onError(Throwable e) {
            progressDialog.dismiss();
            // Every error, whatever its cause, shows the same wrong-data toast.
            Toast.makeText(SelviNorLoginActivity.this, R.string.wrong_data, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNext(SignUpCredentials credentials) {
            progressDialog.dismiss();
            onSuccess();
        }
    }
}
