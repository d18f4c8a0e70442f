/*
 * Loads the event galleries of one profile and emits them as a list of domain Album objects
 * through an RxJava Observable. execute stores the profile id and a GalleryFilter in fields, then
 * hands the subscriber to the base class. When subscribed, the OnSubscribe reads those fields and
 * converts the filter to query options by reflection through RequestParams. It calls
 * getProfileEventGalleries synchronously and maps each EventGalleryDTO to an Album with
 * DtoConverter. Non-successful responses and transport errors both end in onError with an
 * IOException.
 */
package com.selviNor.selviNor.application.album.usecase;

import com.selviNor.selviNor.application.album.filter.GalleryFilter;
import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.dto.event.EventGalleryDTO;
import com.selviNor.selviNor.dto.event.EventGalleryListDTO;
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

public class LoadGalleryUseCase extends UseCase{

    private IRestClient mRestClient;
    private GalleryFilter galleryFilter;
    /**
     * Read inside the OnSubscribe when a subscriber subscribes, so they hold whatever the most
     * recent execute call assigned.
     */
    private int profileId;

    public LoadGalleryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<Album>>() {
            @Override
            public void call(Subscriber<? super List<Album>> subscriber) {
                try {
                    // Each GalleryFilter field that has a public getter becomes one query key, and
                    // list values are comma-joined under that key.
                    Map<String, String> options = new RequestParams(galleryFilter).toMap();
                    Call<EventGalleryListDTO> call = mRestClient.getProfileEventGalleries(profileId, options);
                    Response<EventGalleryListDTO> response = call.execute();
                    if (response.isSuccessful()) {
                        EventGalleryListDTO eventGalleryListDTO = response.body();
                        List<EventGalleryDTO> eventDTOs = eventGalleryListDTO.getData();
                        // A null or empty list emits an empty Album list and completes, rather
                        // than failing.
                        if(eventDTOs != null && eventDTOs.size() >0)
                            subscriber.onNext(DtoConverter.convertEventGalleryListToAlbums(eventDTOs));
                        else
                            subscriber.onNext(new ArrayList<Album>());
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
     * Both fields must be assigned before super.execute, because the Observable takes its inputs
     * from them and not from arguments.
     */
    public void execute(Subscriber useCaseSubscriber, int profileId, GalleryFilter galleryFilter){
        this.galleryFilter = galleryFilter;
        this.profileId = profileId;
        super.execute(useCaseSubscriber);
    }
}
