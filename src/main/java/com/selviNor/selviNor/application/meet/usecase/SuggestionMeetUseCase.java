/*
 * Fetches the suggested meet users and emits them once as a list of MeetUser domain objects
 * converted from the response DTOs. The request carries an empty option map, and the call runs
 * synchronously inside the subscribe body. The subscriber receives one list and then completion,
 * or an IOException.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.meet.MeetUser;
import com.selviNor.selviNor.dto.meet.MeetUserDTO;
import com.selviNor.selviNor.dto.meet.MeetUserListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class SuggestionMeetUseCase extends UseCase {
    private IRestClient restClient;

    public SuggestionMeetUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<MeetUser>>() {
            @Override
            public void call(Subscriber<? super List<MeetUser>> subscriber) {
                try {
                    // Sent empty, so the request goes out without extra options.
                    HashMap<String, String> options = new HashMap<String, String>();
                    Call<MeetUserListDTO> call = restClient.getMeetSuggestions(options);
                    Response<MeetUserListDTO> response = call.execute();
                    if (response.isSuccessful()) {
                        List<MeetUserDTO> responce = response.body().getData();
                        // A null or empty data list yields a fresh ArrayList instead of calling
                        // the converter, so the empty case still emits a non-null list.
                        if(responce != null && responce.size() > 0) {
                            subscriber.onNext(DtoConverter.convertMeetUserListDto(responce));
                        }else{
                            subscriber.onNext(new ArrayList<MeetUser>());
                        }
                        subscriber.onCompleted();
                    } else {
                        // A non-2xx status is turned into a bare IOException so that it follows
                        // the same onError path as a network failure.
                        throw new IOException();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public void execute(Subscriber useCaseSubscriber) {
        super.execute(useCaseSubscriber);
    }
}
