/*
 * Fetches one user by id with a synchronous Retrofit call and wraps the returned UserDTO in a
 * domain User. The id travels through the userId field: execute stores it before handing the
 * subscriber to UseCase, and the subscription's call reads it when the request is made. A network
 * failure or a non-2xx reply ends in onError with an IOException.
 */
package com.selviNor.selviNor.application.user.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.user.UserDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads a user by id and emits it once as a domain User, then completes.
 */
public class LoadUserInfoUseCase extends UseCase {

    private IRestClient restClient;
    /**
     * Defaults to 0 until execute sets it.
     */
    private int userId;

    public LoadUserInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                try {
                    // No extra groups are asked for, so the query map stays empty.
                    Call<UserDTO> call = restClient.getUserInfo(userId, new HashMap<String, String>());
                    Response<UserDTO> response = call.execute();
                    // A non-2xx status is rethrown as a bare IOException, so it reaches the same
                    // onError as a network failure and the status code is not passed on.
                    if (response.isSuccessful()){
                        subscriber.onNext(new User(response.body()));
                        subscriber.onCompleted();
                    }else{
                        throw new IOException();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Stores the id before super.execute so it is in place for the request that reads userId.
     */
    public void execute(Subscriber useCaseSubscriber, int userId){
        this.userId = userId;
        super.execute(useCaseSubscriber);
    }
}
