/*
 * Fetches one page of a user's photos and emits them as a list of domain Photo objects. The
 * execute method stores userId, page and limit in fields and then calls the base execute. The
 * subscription reads those fields, makes a synchronous REST call and converts the DTO list. A null
 * or empty list emits an empty list, and a failing status or IOException is passed to onError.
 */
package com.selviNor.selviNor.application.user.usecase;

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

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadUserPhotoUseCase extends UseCase{

    private IRestClient restClient;
    private int userId;
    private int page;
    private int limit;

    public LoadUserPhotoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return Observable.create(new Observable.OnSubscribe<List<Photo>>() {
            @Override
            public void call(Subscriber<? super List<Photo>> subscriber) {

                try {
                    // Blocking request for the page described by the fields; an execute call must
                    // set them first, or the int defaults of 0 are sent.
                    Response<PhotoListDTO> response = restClient.getUserPhotos(userId, page, limit).execute();
                    // A non-2xx status is turned into IOException so that it reaches onError
                    // below.
                    if (!response.isSuccessful()) {
                        throw new IOException();
                    }
                    PhotoListDTO photoListDTO = response.body();
                    List<PhotoDTO> photoDTOList = photoListDTO.getData();
                    if (photoDTOList != null && photoDTOList.size() > 0) {
                        subscriber.onNext(DtoConverter.convertPhotoListDto(photoDTOList));
                    } else {
                        // An empty or null photo list still emits one empty list before
                        // onCompleted.
                        subscriber.onNext(new ArrayList<>());
                    }
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        });
    }

    /**
     * The stored userId, page and limit are the values the next subscription sends.
     */
    public void execute(Subscriber subscriber, int userId, int page, int limit) {
        this.userId = userId;
        this.page = page;
        this.limit = limit;
        super.execute(subscriber);
    }
}
