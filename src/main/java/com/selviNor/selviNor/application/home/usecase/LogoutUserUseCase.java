/*
 * Wraps AuthenticateService.logout in an Observable that emits true and then completes, run by the
 * UseCase base on the executor threads it was given. Nothing is emitted until logout returns, so
 * true only signals that the call finished.
 */
package com.selviNor.selviNor.application.home.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.provider.AuthenticateService;

import rx.Observable;
import rx.Subscriber;

public class LogoutUserUseCase extends UseCase {

    private AuthenticateService mAuthenticateService;

    public LogoutUserUseCase(AuthenticateService service, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mAuthenticateService = service;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                mAuthenticateService.logout();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void execute(Subscriber UseCaseSubscriber) {
        // Passes the subscriber to the base execute unchanged.
        super.execute(UseCaseSubscriber);
    }
}
