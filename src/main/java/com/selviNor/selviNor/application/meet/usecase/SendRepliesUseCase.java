/*
 * Posts a reply to a conversation through the REST client and reports the server's success flag
 * through an Rx Observable. execute stores the message and conversation id in fields before
 * calling the inherited execute, and the subscribe body reads them when it runs. The request is
 * made synchronously, and the body emits one Boolean plus completion, or a single
 * UseCaseException.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.exception.UseCaseException;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class SendRepliesUseCase extends UseCase {

    private IRestClient restClient;
    private int conversationId;
    private String meetMessage;

    public SendRepliesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    /**
     * Because the arguments live in fields, a second call replaces them for any subscribe body
     * that has not read them yet.
     */
    public void execute(Subscriber useCaseSubscriber, String meetMessage, int conversationId) {
        this.meetMessage = meetMessage;
        this.conversationId = conversationId;
        super.execute(useCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Call<SuccessResponse> call = restClient.sendReplies(conversationId, meetMessage);
                    // The call runs on the subscribing thread; an HTTP error status comes back as
                    // a response with isSuccessful false rather than as an exception.
                    Response<SuccessResponse> response = call.execute();
                    if (response.isSuccessful()) {
                        subscriber.onNext(response.body().isSuccess());
                    }else{
                        // The early returns keep onCompleted for the success path only. A 2xx
                        // response with a null body fails with NullPointerException, which the
                        // RuntimeException branch wraps like any other error.
                        subscriber.onError(new UseCaseException("Problem with connection"));
                        return;
                    }
                } catch (IOException e) {
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    return;
                } catch (RuntimeException e){
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }
}
