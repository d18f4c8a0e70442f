/*
 * Fetches one photo by id from the REST client and turns the response into a Photo. The request
 * runs synchronously inside Observable.create, so it blocks only the ThreadExecutor thread that
 * UseCase subscribes on. Callers pass the id through execute(Subscriber, int).
 */
package com.selviNor.selviNor.application.album.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads a single photo by id and emits it once, then completes.
 */
public class LoadPhotoUseCase extends UseCase {

    private IRestClient mRestClient;
    /**
     * Written by execute just before each subscription, and read when the observable runs.
     */
    private int photoId;

    public LoadPhotoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Photo>() {
            @Override
            public void call(Subscriber<? super Photo> subscriber) {
                try {
                    Call<PhotoDTO> getPhotoCall = mRestClient.getPhoto(photoId);
                    // A blocking call that holds the worker thread for the whole request.
                    Response<PhotoDTO> response = getPhotoCall.execute();
                    // Any non-2xx status is turned into an IOException and delivered through
                    // onError.
                    if (response.isSuccessful()) {
                        PhotoDTO photoDTO = response.body();
                        // The DTO is converted to a Photo on the worker thread, before delivery to
                        // the subscriber.
                        Photo photo = new Photo(photoDTO);
                        subscriber.onNext(photo);
                        subscriber.onCompleted();
                    } else throw new IOException();
                }catch (IOException e){
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The id is stored before super.execute, which subscribes to the Observable that reads it.
     */
    public void execute(Subscriber useCaseSubscriber, int photoId){
        this.photoId = photoId;
        super.execute(useCaseSubscriber);
    }
}
