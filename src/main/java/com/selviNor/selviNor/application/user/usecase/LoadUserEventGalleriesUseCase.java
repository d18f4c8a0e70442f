/*
 * Fetches one page of a user's event galleries and emits them as a list of EventGallery objects.
 * Two execute overloads fill the shared userId, page and limit fields, either from a GalleryFilter
 * or from explicit numbers. They then call the base execute. The subscription reads those fields
 * and calls the REST client synchronously. It emits the converted list, or an empty list when data
 * is null or empty, and a non-2xx reply or IOException ends in onError.
 */
package com.selviNor.selviNor.application.user.usecase;

import com.selviNor.selviNor.application.album.filter.GalleryFilter;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.dto.event.EventGalleryDTO;
import com.selviNor.selviNor.dto.event.EventGalleryListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadUserEventGalleriesUseCase extends UseCase{

    private IRestClient restClient;
    private int userId;
    private int page;
    private int limit;

    public LoadUserEventGalleriesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return Observable.create(new Observable.OnSubscribe<List<EventGallery>>() {
            @Override
            public void call(Subscriber<? super List<EventGallery>> subscriber) {

                try {
                    // page and limit go straight to the client with no range check, so the
                    // caller's values, such as page 2 with limit 20, define the slice requested.
                    Response<EventGalleryListDTO> response = restClient.getUserEventGalleries(userId, page, limit).execute();
                    // A non-2xx status is converted to IOException and reported through onError
                    // like a transport failure.
                    if (!response.isSuccessful()) {
                        throw new IOException();
                    }
                    EventGalleryListDTO eventGalleryListDTO = response.body();
                    List<EventGalleryDTO> eventGalleryDTOList = eventGalleryListDTO.getData();
                    if (eventGalleryDTOList != null && eventGalleryDTOList.size() > 0) {
                        subscriber.onNext(DtoConverter.convertEventGalleryListDto(eventGalleryDTOList));
                    } else {
                        // An empty or null page still yields one empty list, so a subscriber
                        // paging forward can detect the end by size 0.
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
     * Only getLimit and getPage are copied from the filter; nothing else on it affects this
     * request.
     */
    public void execute(Subscriber subscriber, int userId, GalleryFilter galleryFilter) {
        this.limit = galleryFilter.getLimit();
        this.page = galleryFilter.getPage();
        this.userId = userId;
        super.execute(subscriber);
    }

    /**
     * userId is an Integer that unboxes into the int field, so passing null throws
     * NullPointerException before the base execute runs.
     */
    public void execute(Subscriber subscriber, Integer userId, int page, int limit) {
        this.limit = limit;
        this.page = page;
        this.userId = userId;
        super.execute(subscriber);
    }
}
