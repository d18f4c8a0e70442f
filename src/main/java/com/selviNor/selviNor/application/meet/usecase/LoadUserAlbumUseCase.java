/*
 * Fetches a user's main album and emits it as a domain `Album`. `execute` stores the user id in a
 * field, then delegates to the `UseCase` base class, which subscribes the caller to the Observable
 * built here. One blocking REST call is made. A 2xx response emits one item and completes. Other
 * statuses and I/O errors reach `onError`.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.dto.album.AlbumDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadUserAlbumUseCase extends UseCase {

    private IRestClient restClient;
    /**
     * Set by each `execute` call and read when the Observable subscribes.
     */
    private int userId;

    public LoadUserAlbumUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Album>() {
            @Override
            public void call(Subscriber<? super Album> subscriber) {
                try {
                    Call<AlbumDTO> call = restClient.getUserMainAlbum(userId);
                    Response<AlbumDTO> response = call.execute();
                    if (response.isSuccessful()){
                        // The body is passed to the `Album` constructor without a null check, so a
                        // 2xx response with an empty body depends on how that constructor handles
                        // `null`.
                        subscriber.onNext(new Album(response.body()));
                        subscriber.onCompleted();
                    }else{
                        // A non-2xx status becomes an `IOException` and goes to `onError` through
                        // the catch below.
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
     * The id must be set before `super.execute`, because the Observable reads it from the field.
     */
    public void execute(Subscriber useCaseSubscriber, int userId){
        this.userId = userId;
        super.execute(useCaseSubscriber);
    }
}
