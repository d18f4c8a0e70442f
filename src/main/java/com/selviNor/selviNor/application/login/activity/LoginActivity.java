package com.selviNor.selviNor.application.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.login.fragment.FacebookLoginFragment;
import com.selviNor.selviNor.application.login.fragment.LoginFragment;
import com.selviNor.selviNor.di.component.DaggerLoginComponent;

/**
 * "Log in first" screen for actions that need a user. It offers the e-mail login (LoginFragment)
 * and the Facebook login, and finishes once a user is logged in, so the caller shows again.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Registered for the activity's whole lifetime, so a login finished on SelviNorLoginActivity
     * is heard too.
     */
    private BroadcastReceiver loggedUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_login_activity);
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.login));

        LoginFragment loginFragment = new LoginFragment();
        // LoginFragment calls this on "logged-user" and on resume with a user logged in.
        loginFragment.setILoginFragmentCallback(new LoginFragment.ILoginFragmentCallback() {
            @Override
            public void onLoginSuccess() {
                finish();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_fragment_container, loginFragment)
                .replace(R.id.facebook_login_fragment_container, new FacebookLoginFragment())
                .commit();

        LocalBroadcastManager.getInstance(this).registerReceiver(loggedUserReceiver, new IntentFilter("logged-user"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loggedUserReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
