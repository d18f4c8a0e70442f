/*
 * Fetches a list of events filtered by an EventFilter and emits them as one List of Event. execute
 * stores the filter in a field before delegating to the base class. The subscription converts the
 * filter to request parameters, calls getEvents, and passes the event DTOs together with the
 * body's user events to DtoConverter. When the body has no event data, an empty list is emitted
 * and the user events are not read. Non-2xx statuses and transport errors end in onError with an
 * IOException.
 */
package com.selviNor.selviNor.application.events.usecase;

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

public class LoadEventsUseCase extends UseCase {

    private IRestClient mRestClient;
    /**
     * Per-call input set by execute and read at subscription time; each execute call replaces it.
     */
    private EventFilter eventFilter;

    public LoadEventsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<Event>>() {
            @Override
            public void call(Subscriber<? super List<Event>> subscriber) {
                try {
                    EventsRequestParams requestParams = new EventsRequestParams(eventFilter);
                    Map<String, String> params = requestParams.toMap();
                    Response<EventListDTO> response = mRestClient.getEvents(params).execute();

                    // A non-2xx status is rethrown as IOException so the single catch below
                    // reports both this case and transport failures.
                    if(!response.isSuccessful())
                        throw new IOException();

                    EventListDTO eventDTO = response.body();

                    List<EventDTO> eventsDto = eventDTO.getData();
                    if(eventsDto != null && eventsDto.size() > 0) {
                        // The body's user events go to the converter alongside the event DTOs, and
                        // they are read only on this non-empty branch.
                        subscriber.onNext(DtoConverter.convertEventListDto(eventsDto, eventDTO.getUserEvents()));
                    } else {
                        subscriber.onNext(new ArrayList<Event>());
                    }

                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber subscriber, EventFilter eventFilter) {
        this.eventFilter = eventFilter;
        super.execute(subscriber);
    }
}
