/*
 * Runs a Facebook sign-in for the login fragment. facebookLogin first drops a cached token from
 * another app id, then either opens the SDK login flow with the read permissions or passes an
 * existing token on. The overload that takes a token loads it into LoginFacebookUserUseCase and
 * executes it. The subscriber hides progress and reports success or the error message to the
 * fragment. onDestroy unsubscribes and detaches the view.
 */
package com.selviNor.selviNor.application.login.presenter;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.login.fragment.FacebookLoginFragment;
import com.selviNor.selviNor.application.login.usecase.LoginFacebookUserUseCase;
import com.selviNor.selviNor.provider.dto.SignUpCredentials;

import java.util.Arrays;

public class FacebookLoginPresenter implements IPresenter {

    private FacebookLoginFragment mFacebookLoginView;
    protected LoginFacebookUserUseCase mLoginFacebookUserUseCase;

    /**
     * Read permissions requested when no usable token exists; passed to LoginManager as a list.
     */
    private String[] mPermissions = new String[]{ "email",
            "user_birthday",
            "user_about_me",
            "user_location",
            "user_likes",
            "user_photos"
    };

    public FacebookLoginPresenter(LoginFacebookUserUseCase loginFacebookUserUseCase){
        this.mLoginFacebookUserUseCase = loginFacebookUserUseCase;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        mLoginFacebookUserUseCase.unsubscribe();
        mFacebookLoginView = null;
    }

    public void setView(FacebookLoginFragment facebookLoginView){
        this.mFacebookLoginView = facebookLoginView;
    }

    public void facebookLogin(){
        AccessToken facebookToken = AccessToken.getCurrentAccessToken();
        // A token issued for another Facebook app id cannot be reused
        if(facebookToken != null && !FacebookSdk.getApplicationId().equals(facebookToken.getApplicationId()))
            LoginManager.getInstance().logOut();

        // Read again because the logOut above may have cleared the current token.
        facebookToken = AccessToken.getCurrentAccessToken();
        // With no token, the SDK login flow is started from the fragment; its result is not
        // handled in this method.
        if(facebookToken == null)
            LoginManager.getInstance().logInWithReadPermissions(mFacebookLoginView, Arrays.asList(mPermissions));
        else
            this.facebookLogin(facebookToken);
    }

    /**
     * init must come before execute so the observable built by the use case reads this token.
     */
    public void facebookLogin(AccessToken facebookToken){
        mLoginFacebookUserUseCase.init(facebookToken.getToken());
        mLoginFacebookUserUseCase.execute(new FacebookLoginSubscriber());
    }

    private final class FacebookLoginSubscriber extends DefaultSubscriber<SignUpCredentials>{
        @Override
        public void onNext(SignUpCredentials signUpCredentials) {
            mFacebookLoginView.hideProgress();
            mFacebookLoginView.facebookLogged();
        }

        @Override
        public void onError(Throwable e) {
            mFacebookLoginView.hideProgress();
            // The exception's message is shown as is and may be null.
            mFacebookLoginView.displayLoginError(e.getMessage());
        }
    }





}
