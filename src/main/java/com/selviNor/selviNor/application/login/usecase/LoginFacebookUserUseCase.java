/*
 * Exchanges a Facebook access token for app sign-up credentials through AuthenticateService. init
 * stores the token and must be called before execute, because the observable reads the field when
 * subscribed; FacebookLoginPresenter calls them in that order. The credentials are emitted once,
 * followed by completion. An AuthenticationException becomes onError.
 */
package com.selviNor.selviNor.application.login.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.dto.SignUpCredentials;
import com.selviNor.selviNor.provider.exception.AuthenticationException;

import rx.Observable;
import rx.Subscriber;

public class LoginFacebookUserUseCase extends UseCase {

    private static final String LOG_TAG = LoginFacebookUserUseCase.class.getSimpleName();

    private AuthenticateService mAuthenticateService;

    /**
     * State shared between init and each run; it stays null until init is called and keeps its
     * value across runs.
     */
    private String facebookAccessToken;

    public LoginFacebookUserUseCase(AuthenticateService authenticateService,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mAuthenticateService = authenticateService;
    }

    /**
     * Returns this so init and execute can be chained.
     */
    public LoginFacebookUserUseCase init(String facebookAccessToken){
        this.facebookAccessToken = facebookAccessToken;
        return this;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<SignUpCredentials>() {
            @Override
            public void call(Subscriber<? super SignUpCredentials> subscriber) {
                try {
                    subscriber.onNext(mAuthenticateService.loginFacebookUser(facebookAccessToken));
                    subscriber.onCompleted();
                } catch (AuthenticationException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public void execute(Subscriber UseCaseSubscriber) {
        super.execute(UseCaseSubscriber);
    }
}
