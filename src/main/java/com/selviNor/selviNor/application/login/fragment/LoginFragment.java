/*
 * Shows the not-logged-in screen and reports a successful login to its host through
 * ILoginFragmentCallback. Success is detected in two ways: a "logged-user" local broadcast,
 * received only between onStart and onStop, and a TokenService check on every onResume. The button
 * bound to login_selvinor opens SelviNorLoginActivity, while the injected LoginPresenter is handed
 * this fragment and told of pause and destroy. The host must call setILoginFragmentCallback before
 * either path can fire.
 */
package com.selviNor.selviNor.application.login.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.login.activity.SelviNorLoginActivity;
import com.selviNor.selviNor.application.login.presenter.LoginPresenter;
import com.selviNor.selviNor.di.component.DaggerLoginComponent;
import com.selviNor.selviNor.di.component.LoginComponent;

import javax.inject.Inject;

public class LoginFragment extends Fragment {

    @BindView(R.id.non_logged_user_info_text)
    TextView message;

    @Inject
    LoginPresenter mLoginPresenter;

    @Inject
    TokenService mTokenService;

    private ILoginFragmentCallback loginFragmentCallback;
    private ProgressDialog mProgressDialog;

    private LoginComponent loginComponent;
    /**
     * Ignores the intent's contents, so any broadcast matching the filter from onStart counts as a
     * login.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLoginSuccess();
        }
    };

    public interface ILoginFragmentCallback {
        void onLoginSuccess();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_login_fragment, null);
        // Views are bound before injection, so the message field is set before setView hands this
        // fragment to the presenter.
        ButterKnife.bind(this, view);

        initializeInjector();
        mLoginPresenter.setView(this);

        return view;
    }

    public void setILoginFragmentCallback(ILoginFragmentCallback loginFragmentCallback) {
        this.loginFragmentCallback = loginFragmentCallback;
    }

    private void initializeInjector() {
        // Unlike FacebookLoginFragment, this takes the parent component from the application
        // object, so the type of the host activity does not matter.
        loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(SelviNorApplication.get().getApplicationComponent())
                .build();
        loginComponent.inject(this);
    }

    public void onLoginSuccess() {
        loginFragmentCallback.onLoginSuccess();
    }

    public void showProgress(String message) {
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
    }

    public void displayLoginError(String e) {
        Toast.makeText(getContext(), "Problem z połączeniem", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches logins whose broadcast arrived while this fragment was stopped and its receiver
        // was unregistered.
        if (mTokenService.isUserLoggedIn()) {
            loginFragmentCallback.onLoginSuccess();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoginPresenter.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so the receiver is never left registered after
        // the fragment stops.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver, new IntentFilter("logged-user"));
    }

    @Override
    public void onPause() {
        super.onPause();
        mLoginPresenter.onPause();
    }

    @OnClick(R.id.login_selvinor)
    void loginSelvinorClick() {
        Intent intent = new Intent(getContext(), SelviNorLoginActivity.class);
        startActivity(intent);
    }

    public void setMessage(String message) {
        // Valid only after onCreateView has bound the view; before that, message is null.
        this.message.setText(message);
    }
}
