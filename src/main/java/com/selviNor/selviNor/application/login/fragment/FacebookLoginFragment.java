/*
 * Runs the Facebook login screen. A click on the login button checks connectivity, disables the
 * button, shows a progress dialog and asks the injected FacebookLoginPresenter to start login. The
 * Facebook SDK delivers its result through onActivityResult to a CallbackManager. The callback
 * registered on it passes the access token to the presenter on success, or hides the progress on
 * cancel or error. facebookLogged ends the flow by sending a local "logged-user" broadcast, the
 * action LoginFragment listens for. Injection in onCreateView must happen before anything touches
 * the presenter or the connection detector.
 */
package com.selviNor.selviNor.application.login.fragment;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.BaseFragment;
import com.selviNor.selviNor.application.login.presenter.FacebookLoginPresenter;
import com.selviNor.selviNor.di.component.ApplicationComponent;
import com.selviNor.selviNor.di.component.DaggerLoginComponent;
import com.selviNor.selviNor.di.component.LoginComponent;
import com.selviNor.selviNor.utils.detector.ConnectionDetector;

import javax.inject.Inject;

public class FacebookLoginFragment extends BaseFragment {

    @Inject
    ConnectionDetector mConnectionDetector;
    @Inject
    Application mApplication;
    @Inject
    FacebookLoginPresenter mFacebookLoginPresenter;

    @BindView(R.id.login_button)
    Button loginButton;
    /**
     * Receives the results that onActivityResult forwards and routes them to the FacebookCallback
     * registered in onCreateView.
     */
    CallbackManager callbackManager;
    private ProgressDialog mProgressDialog;
    private ApplicationComponent applicationComponent;
    private LoginComponent loginComponent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs first so the presenter and connection detector fields are set before setView and
        // the click handler use them.
        initializeInjector();

        // Initializes the SDK and app-event logging only if no earlier call did; the LoginManager
        // and CallbackManager used below depend on it.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
            AppEventsLogger.activateApp(getActivity().getApplication());
        }
        View view = inflater.inflate(R.layout.login_facebook_fragment, null);
        ButterKnife.bind(this, view);

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        AccessToken accessToken = loginResult.getAccessToken();
                        // Success leaves the progress dialog up and the button disabled;
                        // facebookLogged or hideProgress later undoes both.
                        mFacebookLoginPresenter.facebookLogin(accessToken);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both end the attempt through hideProgress, which
                        // dismisses the dialog and re-enables the button.
                        hideProgress();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        hideProgress();
                    }
                });
        mFacebookLoginPresenter.setView(this);

        return view;

    }

    private void initializeInjector() {
        // The host activity must be a BaseActivity, because its ApplicationComponent becomes the
        // parent of the LoginComponent.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(baseActivity.getApplicationComponent())
                .build();
        loginComponent.inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the FacebookCallback above would never receive the login
        // outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.login_button)
    public void onFbLoginButtonClick() {
        if (mConnectionDetector.isConnectingToInternet()) {
            // Disabling the button blocks a second login attempt until hideProgress re-enables it.
            loginButton.setEnabled(false);
            showProgress("loading ... ");
            mFacebookLoginPresenter.facebookLogin();
        } else {
            showToastMessage(getString(R.string.no_internet_connection));
        }
    }

    public void facebookLogged() {
        hideProgress();
        // The "logged-user" action must match the IntentFilter that LoginFragment registers in
        // onStart; the extra is not read there.
        Intent mIntent = new Intent("logged-user");
        mIntent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(mIntent);
    }

    public void showProgress(String message) {
        // Creates one indeterminate dialog lazily and then reuses it. If it is already showing,
        // the new message is ignored, so a second call with different text changes nothing.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this.getActivity(), "", message, true);
        } else if (!mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Runs even when no dialog exists, so it always undoes the setEnabled(false) from
        // onFbLoginButtonClick.
        loginButton.setEnabled(true);
    }

    public void displayLoginError(String e) {
        showToastMessage("Problem z połączeniem");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a visible dialog before telling the presenter that the fragment is going away.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mFacebookLoginPresenter.onDestroy();
    }
}
