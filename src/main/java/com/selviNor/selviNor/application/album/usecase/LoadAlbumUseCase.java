/*
 * Loads a single album by id and emits it as a domain Album through an RxJava Observable. execute
 * stores the id in a field before handing the subscriber to the base class. The OnSubscribe reads
 * that field when subscribed, runs the REST call synchronously and wraps the response body in a
 * new Album. A non-successful status becomes a bare IOException, so callers see it through onError
 * exactly like a network failure.
 */
package com.selviNor.selviNor.application.album.usecase;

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

public class LoadAlbumUseCase extends UseCase {

    private IRestClient mRestClient;
    private int albumId;

    public LoadAlbumUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Album>() {
            @Override
            public void call(Subscriber<? super Album> subscriber) {
                try {
                    // albumId is read here at subscription time, so it must have been set by
                    // execute first.
                    Call<AlbumDTO> albumCall = mRestClient.getAlbum(albumId);
                    Response<AlbumDTO> response = albumCall.execute();
                    if (response.isSuccessful()) {
                        AlbumDTO albumDTO = response.body();
                        Album album = new Album(albumDTO);
                        subscriber.onNext(album);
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
     * Sets the id before delegating, since buildUseCaseObservable takes no parameters.
     */
    public void execute(Subscriber useCaseSubscriber, int albumId){
        this.albumId = albumId;
        super.execute(useCaseSubscriber);
    }
}
