/*
 * Wraps AuthenticateService.loginClient in an RxJava Observable; the executors are only handed on
 * to UseCase. A successful call emits one SignUpCredentials and then completes, and an
 * AuthenticationException ends the stream with onError.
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

/**
 * Logs in as the app client, without a user account, through AuthenticateService and emits the
 * resulting credentials.
 */
public class LoginClientUseCase extends UseCase {

    private AuthenticateService mAuthenticateService;

    public LoginClientUseCase(AuthenticateService authenticateService, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mAuthenticateService = authenticateService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Observable.create defers the work, so loginClient runs once for each subscription, not
        // when this observable is built.
        return Observable.create(new Observable.OnSubscribe<SignUpCredentials>() {
            @Override
            public void call(Subscriber<? super SignUpCredentials> subscriber) {
                // Only AuthenticationException is routed to onError, and onCompleted is reached
                // only after onNext has delivered the credentials.
                try {
                    subscriber.onNext(mAuthenticateService.loginClient());
                    subscriber.onCompleted();
                } catch (AuthenticationException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
