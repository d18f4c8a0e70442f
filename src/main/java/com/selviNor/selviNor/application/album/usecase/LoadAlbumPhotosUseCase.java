/*
 * Fetches the photos of one album and emits them as a list of domain Photo objects through an
 * RxJava Observable. A caller passes a subscriber, an album id and a filter to execute, which
 * stores them in fields and then hands the subscriber to the base class. When a subscriber
 * subscribes, the OnSubscribe reads those fields and turns the filter into query options through
 * RequestParams. It then runs the REST call synchronously and converts the body with DtoConverter.
 * A non-successful status is reported through onError as an IOException, the same way as network
 * failures.
 */
package com.selviNor.selviNor.application.album.usecase;

import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.common.filter.BaseFilter;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.dto.album.PhotoListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadAlbumPhotosUseCase extends UseCase{

    private IRestClient mRestClient;
    /**
     * The OnSubscribe reads filter and albumId at subscription time, not when the Observable is
     * built, so it sees whatever the latest execute stored.
     */
    private BaseFilter filter;
    private int albumId;

    public LoadAlbumPhotosUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<Photo>>() {
            @Override
            public void call(Subscriber<? super List<Photo>> subscriber) {
                try {
                    Map<String, String> options = new RequestParams(filter).toMap();
                    Call<PhotoListDTO> albumPhotosCall = mRestClient.getAlbumPhotos(albumId, options);
                    // Blocks the thread the subscription runs on; an IOException from the
                    // transport lands in the catch below.
                    Response<PhotoListDTO> response = albumPhotosCall.execute();
                    if (response.isSuccessful()) {
                        PhotoListDTO photoListDTO = response.body();
                        List<PhotoDTO> photoDTOList = photoListDTO.getData();
                        // A null or empty data list still produces one onNext, with an empty list,
                        // followed by onCompleted, so an album with no photos is a success and not
                        // an error.
                        if(photoDTOList != null && photoDTOList.size() > 0)
                            subscriber.onNext(DtoConverter.convertPhotoListDto(photoDTOList));
                        else
                            subscriber.onNext(new ArrayList<Photo>());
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
     * Assigns both fields before delegating, because the Observable built above takes its inputs
     * from fields rather than from parameters.
     */
    public void execute(Subscriber useCaseSubscriber, int albumId, BaseFilter filter){
        this.filter = filter;
        this.albumId = albumId;
        super.execute(useCaseSubscriber);
    }
}
