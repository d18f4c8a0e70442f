/*
 * Sends a meet message to one user through the REST client and reports the server's success flag
 * through an Rx Observable. execute stores the message and user id in fields and then hands the
 * subscriber to the inherited execute. The subscribe body built in buildUseCaseObservable reads
 * those fields and runs the call synchronously. It then emits one Boolean followed by completion,
 * or a single UseCaseException.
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

public class SendMeetMessageUseCase extends UseCase {

    private IRestClient restClient;
    private int userId;
    private String meetMessage;

    public SendMeetMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    /**
     * The parameters are kept in fields rather than passed along, so they must be set before the
     * inherited execute runs; a later call overwrites them.
     */
    public void execute(Subscriber useCaseSubscriber, String meetMessage, int userId) {
        this.meetMessage = meetMessage;
        this.userId = userId;
        super.execute(useCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Call<SuccessResponse> call = restClient.sendMeetMessage(userId, meetMessage);
                    // Blocks until the response arrives; a non-2xx status does not throw but is
                    // reported through isSuccessful.
                    Response<SuccessResponse> response = call.execute();
                    if (response.isSuccessful()) {
                        subscriber.onNext(response.body().isSuccess());
                    }else{
                        // Each error branch returns so that onCompleted at the end is reached only
                        // after onNext. A null body on a 2xx response throws NullPointerException,
                        // which the RuntimeException branch turns into a UseCaseException.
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
