/*
 * Fetches one meet profile by user id and emits it as a domain `MeetUser`. `execute` stores the id
 * in a field, then delegates to the `UseCase` base class, which subscribes the caller to the
 * Observable built here. One blocking REST call is made. A 2xx status completes the stream, and a
 * failure goes to `onError` as an `IOException`.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.meet.MeetUser;
import com.selviNor.selviNor.dto.meet.MeetUserDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadMeetUserUseCase extends UseCase {


    private IRestClient restClient;
    /**
     * Overwritten by each `execute` call and read when the Observable subscribes.
     */
    private int userId;

    public LoadMeetUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<MeetUser>() {
            @Override
            public void call(Subscriber<? super MeetUser> subscriber) {
                try {
                    Call<MeetUserDTO> call = restClient.getMeetUser(userId);
                    Response<MeetUserDTO> response = call.execute();
                    if (response.isSuccessful()){
                        // A successful response with an empty body emits no item and only
                        // completes, so subscribers cannot assume `onNext` was called.
                        if(response.body() != null)
                            subscriber.onNext(new MeetUser(response.body()));
                        subscriber.onCompleted();
                    }else{
                        throw new IOException();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The id must be stored before `super.execute`, because the Observable reads it from the
     * field.
     */
    public void execute(Subscriber useCaseSubscriber, int userId){
        this.userId = userId;
        super.execute(useCaseSubscriber);
    }


}
