/*
 * Loads the event galleries of one profile, selected by a GalleryFilter, and emits them as a list
 * of EventGallery domain objects. execute stores the profile id and the filter in fields and then
 * calls the inherited execute. When the observable from buildUseCaseObservable runs, it turns the
 * filter into a parameter map through RequestParams, makes a synchronous REST call and converts
 * the returned DTOs with DtoConverter. An empty or missing data list is emitted as an empty list.
 * A failure reaches the subscriber's onError as the original exception, not wrapped.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import com.selviNor.selviNor.application.album.filter.GalleryFilter;
import com.selviNor.selviNor.application.common.RequestParams;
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
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadProfileEventsGalleryUseCase extends UseCase
{

    private IRestClient restClient;
    private int profileId;

    private GalleryFilter    galleryFilter;

    public LoadProfileEventsGalleryUseCase(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread,
                                           IRestClient restClient)
    {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {

        return Observable.create(new Observable.OnSubscribe<List<EventGallery>>()
        {
            @Override
            public void call(Subscriber<? super List<EventGallery>> subscriber)
            {
                try
                {
                    // The filter is read here, when the subscription runs, and flattened by
                    // RequestParams into the string map sent with the request.
                    RequestParams requestParams = new RequestParams(galleryFilter);
                    final Map<String, String> map = requestParams.toMap();

                    Response<EventGalleryListDTO> response = restClient.getProfileEventGalleries(profileId, map).execute();
                    // A non-success status becomes a bare IOException, so it shares the catch with
                    // network failures; its message is null.
                    if (!response.isSuccessful())
                        throw new IOException();

                    final List<EventGalleryDTO> gallerySmallDTOs = response.body().getData();
                    // Null and empty data both give an empty list, so on success the subscriber
                    // always receives a non-null list.
                    if (gallerySmallDTOs != null && gallerySmallDTOs.size() > 0)
                        subscriber.onNext(DtoConverter.convertEventGalleryListDto(gallerySmallDTOs));
                    else
                        subscriber.onNext(new ArrayList<EventGallery>());
                } catch (IOException e)
                {
                    // The stack trace is printed and the exception is passed on unwrapped, unlike
                    // the review and like use cases, which wrap it in a UseCaseException.
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (RuntimeException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber subscriber,
                        int profileId,
                        GalleryFilter galleryFilter)
    {
        this.profileId = profileId;
        // Both fields are overwritten on each call, and the observable uses whatever values they
        // hold when it runs.
        this.galleryFilter = galleryFilter;
        super.execute(subscriber);
    }
}
