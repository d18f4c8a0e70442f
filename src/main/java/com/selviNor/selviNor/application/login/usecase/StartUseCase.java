/*
 * Prepares app start-up. Every run refreshes stored tags first. When the auto-login flag is set,
 * it then fetches the current user, builds a User and hands it to the token service before
 * emitting true; without the flag it emits true straight after the refresh. The flag is a field
 * set by the two-argument execute, so callers of the inherited execute get whatever value was
 * stored last. A null user body yields a UseCaseException, and an IOException is passed to
 * onError.
 */
package com.selviNor.selviNor.application.login.usecase;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.exception.UseCaseException;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.user.UserDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class StartUseCase extends UseCase {

    private TagStorage mTagStorage;
    private IRestClient mRestClient;
    private TokenService tokenService;
    /**
     * Starts false; only the two-argument execute changes it.
     */
    private boolean isFacebookAutoLogin = false;

    public StartUseCase(TagStorage tagStorage, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,  IRestClient restClient, TokenService tokenService) {
        super(threadExecutor, postExecutionThread);
        this.mTagStorage = tagStorage;
        this.mRestClient = restClient;
        this.tokenService = tokenService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Runs before the branch, so tags are refreshed on both paths.
                mTagStorage.refreshTags();
                if(isFacebookAutoLogin){
                    try {
                        // Retrofit gives a null body for a non-success response, which sends that
                        // case to the UseCaseException branch below.
                        UserDTO userData = mRestClient.getMe().execute().body();
                        if(userData != null) {
                            User user = new User(userData);

                            tokenService.initUser(user);
                            // true is the only value ever emitted; every failure goes to onError
                            // instead.
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new UseCaseException());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } else {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }

            }
        });
    }

    public void execute(Subscriber UseCaseSubscriber, boolean isFacebookAutoLogin) {
        // Stored before super.execute so the observable reads this run's value.
        this.isFacebookAutoLogin = isFacebookAutoLogin;
        super.execute(UseCaseSubscriber);
    }
}
