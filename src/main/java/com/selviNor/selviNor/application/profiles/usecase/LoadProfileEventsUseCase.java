/*
 * Loads the events of one profile, selected by an EventFilter, and emits them as a list of Event
 * domain objects. execute stores the filter and the profile id, then calls the inherited execute.
 * The observable from buildUseCaseObservable turns the filter into a parameter map through
 * EventsRequestParams and makes a synchronous REST call. It then converts the body's data,
 * together with the body's user-events value, through DtoConverter. A successful call emits one
 * list and completes; an IOException goes to onError.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.application.events.param.EventsRequestParams;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.dto.event.EventDTO;
import com.selviNor.selviNor.dto.event.EventListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadProfileEventsUseCase extends UseCase
{

    private IRestClient mRestClient;
    private EventFilter eventFilter;
    private int         profileId;

    public LoadProfileEventsUseCase(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    IRestClient restClient)
    {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {

        return Observable.create(new Observable.OnSubscribe<List<Event>>()
        {
            @Override
            public void call(Subscriber<? super List<Event>> subscriber)
            {
                try
                {
                    EventsRequestParams requestParams = new EventsRequestParams(eventFilter);
                    final Map<String, String> map = requestParams.toMap();

                    Response<EventListDTO> response = mRestClient.getProfileEvents(profileId, map).execute();
                    // Any non-success status is raised as an IOException with no message, so it
                    // takes the same error path as a network failure.
                    if (!response.isSuccessful())
                        throw new IOException();

                    EventListDTO eventListDTO = response.body();
                    // The wrapper is kept in a variable because the conversion below also needs
                    // its getUserEvents value, not just the data list.
                    List<EventDTO> eventDTOs = eventListDTO.getData();
                    // Null or empty data becomes an empty list, so onNext always gets a list and
                    // onCompleted follows in both cases.
                    if (eventDTOs != null && eventDTOs.size() > 0)
                        subscriber.onNext(DtoConverter.convertEventListDto(eventDTOs, eventListDTO.getUserEvents()));
                    else
                        subscriber.onNext(new ArrayList<Event>());

                    subscriber.onCompleted();
                } catch (IOException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber subscriber, int profileId, EventFilter filter)
    {
        // These are set before super.execute because the observable reads eventFilter and
        // profileId when it is subscribed, not when it is built.
        eventFilter = filter;
        this.profileId = profileId;
        super.execute(subscriber);
    }
}
