/*
 * Entry screen that forwards a returning auto-login user onward or offers login, registration, or
 * use without an account. On every resume, checkIfUserLogged reads the token service. An
 * auto-login user with a city gets the presenter's loadUserData, one without a city goes to
 * ChooseCityActivity, and anyone else sees the welcome layout in place of the splash. setView
 * hands this activity to the presenter, and the public progress, error and onInitData methods form
 * the screen's outward surface. A local "logged-user" broadcast, received only between onStart and
 * onStop, runs onLoginSuccess.
 */
package com.selviNor.selviNor.application.login.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.TranslationService;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.presenter.WelcomePresenter;
import com.selviNor.selviNor.di.component.DaggerLoginComponent;
import com.selviNor.selviNor.di.component.LoginComponent;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_screen)
    ViewGroup welcomeScreen;
    @BindView(R.id.splash_screen)
    ViewGroup splashScreen;

    @Inject
    WelcomePresenter mWelcomePresenter;

    @Inject
    TranslationService mTranslationService;

    @Inject
    TokenService mTokenService;

    /**
     * Held as a field after injection.
     */
    private LoginComponent loginComponent;
    private ProgressDialog mProgressDialog;

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLoginSuccess();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_welcome_activity);
        ButterKnife.bind(this);
        initializeInjector();
        // Must follow initializeInjector, since mWelcomePresenter is null until injection.
        mWelcomePresenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume, so the check runs again each time the screen returns to the
        // foreground, for example after coming back from SelviNorLoginActivity.
        checkIfUserLogged();
    }

    private void checkIfUserLogged() {
        // The splash stays visible in the loadUserData branch; only the non-auto-login branch
        // swaps it for the welcome layout here.
        if (mTokenService.isAutoFacebookLogin()) {
            if (mTokenService.isUserChooseCity()) {
                mWelcomePresenter.loadUserData();
            } else {
                startActivity(new Intent(this, ChooseCityActivity.class));
                finish();
            }
        } else {
            splashScreen.setVisibility(View.GONE);
            welcomeScreen.setVisibility(View.VISIBLE);
        }
    }

    private void initializeInjector() {
        this.loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        loginComponent.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.useWithoutLogin)
    public void onClickUseWithoutLogin(View view) {
        // The message is a literal, not a string resource.
        showProgress("loading ... ");
        mWelcomePresenter.useWithoutLogin();
    }

    public void onLoginSuccess() {
        if (!mTokenService.isUserChooseCity()) {
            startActivity(new Intent(this, ChooseCityActivity.class));
            finish();
        } else {
            // With a city already chosen, the presenter's start takes over instead of opening a
            // screen here.
            mWelcomePresenter.start();
        }
    }

    public void onInitData() {
        // The broadcast is sent before HomeActivity opens and this activity finishes, so started
        // receivers such as SelviNorLoginActivity's can react too.
        Intent intent = new Intent("logged-user");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * The first call creates an indeterminate dialog with an empty title. Later calls reuse it and
     * change the message only when it is hidden, so showProgress("a") followed by
     * showProgress("b") while visible still shows "a".
     */
    public void showProgress(String text) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, "", text, true);
        } else if (!mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(text);
            mProgressDialog.show();
        }
    }

    /**
     * Also hides the splash and shows the welcome layout, even when no dialog was ever created.
     */
    public void hideProgress() {
        splashScreen.setVisibility(View.GONE);
        welcomeScreen.setVisibility(View.VISIBLE);
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void displayLoginError(String error) {
        // Shows a fixed message; the error argument is not part of the text.
        Toast.makeText(this, "Problem z po\u0142\u0105czeniem", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here before the presenter is told.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mWelcomePresenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWelcomePresenter.onPause();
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

    @OnClick(R.id.login_selvinor)
    void loginSelvinorClick() {
        startActivity(new Intent(this, SelviNorLoginActivity.class));
    }

    @OnClick(R.id.sign_up)
    void signUpAction() {
        startActivity(new Intent(this, SelviNorRegistrationActivity.class));
    }
}
