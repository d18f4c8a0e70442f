/*
 * Fetches the users of an event, filtered by an EventUserFilter, and emits them as one List of
 * User. execute stores the event id and filter in fields before the base class runs. The
 * subscription turns the filter into request parameters, calls getEventUsers and converts the
 * returned entries through DtoConverter. An empty or missing data list yields an empty ArrayList
 * rather than an error, so the success path emits a list either way. Transport failures and
 * non-2xx statuses are reported as IOException.
 */
package com.selviNor.selviNor.application.events.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.events.filter.EventUserFilter;
import com.selviNor.selviNor.application.events.param.EventUserRequestParams;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.event.EventUserDTO;
import com.selviNor.selviNor.dto.event.EventUserListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadEventUsersUseCase extends UseCase {

    private IRestClient mRestClient;

    private int eventId;
    private EventUserFilter eventUserFilter;

    public LoadEventUsersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<User>>() {
            @Override
            public void call(Subscriber<? super List<User>> subscriber) {
                try {
                    // The filter is serialized through EventUserRequestParams into a string map
                    // that is sent with the event id.
                    EventUserRequestParams requestParams = new EventUserRequestParams(eventUserFilter);
                    Map<String, String> param = requestParams.toMap();
                    Response<EventUserListDTO> response = mRestClient.getEventUsers(eventId, param).execute();

                    if(!response.isSuccessful())
                        throw new IOException();

                    EventUserListDTO eventUserListDTO = response.body();

                    List<EventUserDTO> eventUserDTOList = eventUserListDTO.getData();
                    // For example, a body whose data is null or has zero entries skips the
                    // converter and emits a new ArrayList, so the converter only receives
                    // non-empty lists.
                    if(eventUserDTOList != null && eventUserDTOList.size() > 0) {
                        subscriber.onNext(DtoConverter.convertEventUsers(eventUserListDTO.getData()));
                    } else {
                        subscriber.onNext(new ArrayList<User>());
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
     * Both fields are assigned before super.execute, since the subscription reads them instead of
     * taking arguments.
     */
    public void execute(Subscriber subscriber, int eventId, EventUserFilter eventUserFilter) {
        this.eventUserFilter = eventUserFilter;
        this.eventId = eventId;
        super.execute(subscriber);
    }
}
