/*
 * Fetches the current user's notification list with a blocking REST call inside an RxJava
 * Observable. The UseCase base runs it through the thread executor and post-execution thread
 * passed in. A successful response with a body is emitted once, followed by completion. Anything
 * else reaches the subscriber's onError as an IOException.
 */
package com.selviNor.selviNor.application.home.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.dto.notification.NotificationListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.date.DateParam;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadMeNotificationUseCase extends UseCase {

    private IRestClient restClient;
    /**
     * Set by the two-argument execute, or given a new default DateParam on subscription if still
     * null.
     */
    private DateParam date;

    public LoadMeNotificationUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<NotificationListDTO>() {
            @Override
            public void call(Subscriber<? super NotificationListDTO> subscriber) {
                try {
                    if(date == null){
                        date = new DateParam();
                    }
                    // execute() is synchronous, so this call blocks the thread the observable is
                    // subscribed on until the response arrives.
                    Response<NotificationListDTO> response = restClient.getMeNotification().execute();
                    if (response.isSuccessful() && response.body() != null) {
                        subscriber.onNext(response.body());
                        subscriber.onCompleted();
                    }else{
                        // A non-2xx status or an empty body becomes an IOException, so it takes
                        // the same catch path as a network failure.
                        throw new IOException();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber UseCaseSubscriber, DateParam date) {
        // Stored before super.execute so it is already set when the observable is subscribed.
        this.date = date;
        super.execute(UseCaseSubscriber);
    }
}
