/*
 * Fetches the conversation between the current user and another user and emits it as a domain
 * `MeetConversation`. `execute` stores the other user's id in a field, then hands the subscriber
 * to the `UseCase` base class. That class subscribes it to the Observable built here, which makes
 * one blocking REST call. A successful response emits one item and completes. An HTTP failure or
 * I/O error goes to `onError`.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.dto.meet.MeetConversationDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadConversationWithUserUseCase extends UseCase {

    private IRestClient restClient;
    /**
     * The id of the other user. It is overwritten on every `execute` call and read when the
     * Observable subscribes.
     */
    private int userId;

    public LoadConversationWithUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    public void execute(Subscriber useCaseSubscriber, int userId){
        this.userId = userId;
        super.execute(useCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<MeetConversation>() {
            @Override
            public void call(Subscriber<? super MeetConversation> subscriber) {
                try {
                    Call<MeetConversationDTO> call = restClient.getConversationWithUser(userId);
                    Response<MeetConversationDTO> response = call.execute();
                    if (response.isSuccessful()){
                        MeetConversationDTO data = response.body();
                        // An empty body on a successful response is still a valid answer. It emits
                        // `null` instead of failing, so subscribers must handle a null
                        // conversation.
                        if(data != null){
                            subscriber.onNext(new MeetConversation(data));
                        }else{
                            subscriber.onNext(null);
                        }
                        // Completion is sent in both the data and the null case, but only after a
                        // 2xx status.
                        subscriber.onCompleted();
                    }else{
                        // A non-2xx status is rethrown as an `IOException` so the catch below
                        // forwards it to `onError`.
                        throw new IOException();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
