/*
 * Fetches the events tied to one user, narrowed by an EventFilter, and emits them as one list of
 * domain Event objects. A caller passes a subscriber, user id and filter to execute. It stores the
 * id and filter in fields and then calls the base execute. The observable built below reads those
 * fields when it is subscribed. A null or empty data list yields an empty list, and a non-2xx
 * response or I/O failure ends in onError.
 */
package com.selviNor.selviNor.application.user.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.application.events.param.EventsRequestParams;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.dto.event.EventDTO;
import com.selviNor.selviNor.dto.event.EventListDTO;
import com.selviNor.selviNor.dto.user.UserEventDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadMyEventsUseCase extends UseCase {

    private IRestClient mRestClient;
    private int userId;
    private EventFilter eventFilter;

    public LoadMyEventsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return Observable.create(new Observable.OnSubscribe<List<Event>>() {

            @Override
            public void call(Subscriber<? super List<Event>> subscriber) {

                try {
                    // eventFilter must already be set by execute, because this line runs inside
                    // the subscription and turns the filter into query parameters.
                    Map<String, String> map = new EventsRequestParams(eventFilter).toMap();
                    // Retrofit's Call.execute blocks until the response arrives, so the request
                    // runs on whichever thread subscribes.
                    Response<EventListDTO> response = mRestClient.getUserEvents(userId, map).execute();
                    // A non-2xx status becomes a plain IOException, so it takes the same onError
                    // path as a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException();
                    }
                    EventListDTO eventListDTO = response.body();
                    List<EventDTO> eventDTOList = eventListDTO.getData();
                    // The guest-list entries from getUserEvents are only used when data is non-empty.
                    List<UserEventDTO> userEvents = eventListDTO.getUserEvents();
                    if (eventDTOList != null && eventDTOList.size() > 0) {
                        subscriber.onNext(DtoConverter.convertEventListDto(eventDTOList, userEvents));
                    } else {
                        // Null or empty data still emits one empty list before onCompleted, so a
                        // successful call always delivers exactly one value.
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
     * The fields are assigned before super.execute, so the observable reads this call's userId and
     * filter.
     */
    public void execute(Subscriber subscriber, int userId, EventFilter eventFilter) {
        this.eventFilter = eventFilter;
        this.userId = userId;
        super.execute(subscriber);
    }
}
