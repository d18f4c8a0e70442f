/*
 * Registers a new user from RegisterData through AuthenticateService. It emits what the service
 * returns once and completes, or calls onError on an AuthenticationException. The two-argument
 * execute stores the data in a field just before subscribing, so a run uses the data from the
 * latest call.
 */
package com.selviNor.selviNor.application.login.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.register.RegisterData;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.exception.AuthenticationException;

import rx.Observable;
import rx.Subscriber;

public class SelviNorRegisterUseCase extends UseCase {

    private AuthenticateService mAuthenticateService;
    private RegisterData registerData;

    public SelviNorRegisterUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AuthenticateService authenticateService) {
        super(threadExecutor, postExecutionThread);
        this.mAuthenticateService = authenticateService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<RegisterData>() {
            @Override
            public void call(Subscriber<? super RegisterData> subscriber) {
                try {
                    // Subscribers receive the RegisterData returned by the service rather than the
                    // field passed in.
                    subscriber.onNext(mAuthenticateService.registerSelvinorUser(registerData));
                    subscriber.onCompleted();
                } catch (AuthenticationException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Storing first is required because the observable reads registerData when it runs.
     */
    public void execute(Subscriber UseCaseSubscriber, RegisterData registerData) {
        this.registerData = registerData;
        super.execute(UseCaseSubscriber);
    }
}
