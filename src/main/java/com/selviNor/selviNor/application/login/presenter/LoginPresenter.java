/*
 * Holds the login fragment reference between setView and onDestroy, with no other behaviour.
 */
package com.selviNor.selviNor.application.login.presenter;

import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.login.fragment.LoginFragment;

public class LoginPresenter implements IPresenter {

    private LoginFragment mLoginView;

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Dropped so the presenter no longer refers to the destroyed fragment.
        mLoginView = null;
    }

    public void setView(LoginFragment loginView){
        this.mLoginView = loginView;
    }
}
