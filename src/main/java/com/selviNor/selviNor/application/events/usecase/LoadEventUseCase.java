/*
 * Fetches one event by id from the REST client and emits it wrapped as an Event domain object,
 * followed by completion. The query parameters are built from an EventFilter.Groups value. execute
 * stores the id and groups in fields before delegating to the base class, and the subscription
 * reads them when it runs. Failures reach the subscriber only as IOException, whether they come
 * from transport or from a non-2xx status.
 */
package com.selviNor.selviNor.application.events.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.application.events.param.EventRequestParams;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.dto.event.EventDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadEventUseCase extends UseCase {

    private IRestClient mRestClient;

    /**
     * Both fields are set by execute and read when the subscription runs, so a later execute call
     * replaces them.
     */
    private int eventId;
    private EventFilter.Groups groups;

    public LoadEventUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Event>() {
            @Override
            public void call(Subscriber<? super Event> subscriber) {
                try {
                    // Groups is converted to a string map through EventRequestParams, and that map
                    // is passed with the id to getEvent.
                    EventRequestParams requestParams = new EventRequestParams(groups);
                    Map<String, String> param = requestParams.toMap();
                    Response<EventDTO> response = mRestClient.getEvent(eventId, param).execute();

                    // A non-2xx status becomes a message-less IOException, so it shares the catch
                    // below with transport errors.
                    if(!response.isSuccessful())
                        throw new IOException();

                    EventDTO eventEntity = response.body();
                    subscriber.onNext(new Event(eventEntity));
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber subscriber, int eventId, EventFilter.Groups groups) {
        this.eventId = eventId;
        this.groups = groups;
        super.execute(subscriber);
    }
}
