/*
 * Handles the welcome screen's entry paths. useWithoutLogin runs LoginClientUseCase, loadUserData
 * runs StartUseCase with auto-login on, and start runs StartUseCase through the inherited
 * single-argument execute. Both subscribers report to WelcomeActivity without a null check, so
 * setView must come first. onPause and onDestroy both unsubscribe the two use cases.
 */
package com.selviNor.selviNor.application.login.presenter;

import com.crashlytics.android.Crashlytics;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.login.activity.WelcomeActivity;
import com.selviNor.selviNor.application.login.usecase.LoginClientUseCase;
import com.selviNor.selviNor.application.login.usecase.StartUseCase;
import com.selviNor.selviNor.provider.dto.SignUpCredentials;

public class WelcomePresenter implements IPresenter {

    protected LoginClientUseCase mLoginClientUseCase;
    private WelcomeActivity mWelcomeView;
    private StartUseCase mStartUseCase;

    public WelcomePresenter(LoginClientUseCase loginClientUseCase, StartUseCase startUseCase){
        this.mLoginClientUseCase = loginClientUseCase;
        this.mStartUseCase = startUseCase;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        mLoginClientUseCase.unsubscribe();
        mStartUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        mLoginClientUseCase.unsubscribe();
        mStartUseCase.unsubscribe();
        mWelcomeView = null;
    }

    public void setView(WelcomeActivity welcomeView){
        this.mWelcomeView = welcomeView;
    }

    public void useWithoutLogin(){
        mLoginClientUseCase.execute(new LoginClientSubscriber());
    }

    public void loadUserData() {
        // Passing true makes StartUseCase fetch the current user and store it in the token service
        // before it reports success.
        mStartUseCase.execute(new StartSubscriber(), true);
    }

    /**
     * StartUseCase does not override the single-argument execute, so its auto-login flag keeps its
     * last value. That is false on a fresh instance and true after loadUserData has run on the
     * same instance.
     */
    public void start() {
        mStartUseCase.execute(new StartSubscriber());
    }

    private final class LoginClientSubscriber extends DefaultSubscriber<SignUpCredentials>{

        @Override
        public void onNext(SignUpCredentials signUpCredentials) {
            mWelcomeView.onLoginSuccess();
        }

        @Override
        public void onError(Throwable e) {
            mWelcomeView.hideProgress();
            mWelcomeView.displayLoginError(e.getMessage());
        }
    }

    private final class StartSubscriber extends DefaultSubscriber<Boolean>{

        @Override
        public void onNext(Boolean result) {
            mWelcomeView.onInitData();
        }

        @Override
        public void onError(Throwable e) {
            mWelcomeView.hideProgress();
            mWelcomeView.displayLoginError(e.getMessage());
            // Besides showing the error, records it in the Crashlytics log under the AUTOLOGIN
            // tag.
            Crashlytics.log(0, "AUTOLOGIN", "Error in start application: "+e.getMessage());
        }
    }

}
