/*
 * Signs a user in with a user name and password through AuthenticateService. It emits the returned
 * credentials once and then completes, or signals onError on an AuthenticationException. The
 * three-argument execute stores the name and password in fields before subscribing, and the
 * observable reads those fields when it runs.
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

public class LoginSelvinorUseCase extends UseCase {

    private AuthenticateService mAuthenticateService;

    /**
     * Set only by execute; each call overwrites them, so a run uses the pair given most recently.
     */
    private String userName;
    private String password;

    public LoginSelvinorUseCase(AuthenticateService authenticateService, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mAuthenticateService = authenticateService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<SignUpCredentials>() {
            @Override
            public void call(Subscriber<? super SignUpCredentials> subscriber) {
                try {
                    subscriber.onNext(mAuthenticateService.loginSelvinorUser(userName, password));
                    subscriber.onCompleted();
                } catch (AuthenticationException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The fields are assigned before super.execute so the observable sees them when it runs.
     */
    public void execute(Subscriber UseCaseSubscriber, String userName, String password) {
        this.userName = userName;
        this.password = password;
        super.execute(UseCaseSubscriber);
    }
}
