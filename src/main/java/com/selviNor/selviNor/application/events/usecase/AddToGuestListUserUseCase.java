/*
 * Asks the server, through the REST client's addToEventGuestList, to add the stored event id to a
 * guest list, and reports the outcome as a single Boolean. execute stores the id in a field before
 * delegating to the base class, and the subscription reads that field when it runs, blocking on
 * the HTTP call. A true success flag, or a false flag with code 3, emits true, sends an analytics
 * hit and completes. Every other outcome ends in onError with a UseCaseException.
 */
package com.selviNor.selviNor.application.events.usecase;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.exception.UseCaseException;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;
import com.selviNor.selviNor.utils.analytics.Categories;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class AddToGuestListUserUseCase extends UseCase {

    /**
     * Read inside the subscription, not when the observable is built, so each execute call
     * replaces the id used by the next run.
     */
    private int eventId;
    private IRestClient restClient;
    private GoogleAnalyticsService googleAnalyticsService;

    public AddToGuestListUserUseCase(GoogleAnalyticsService googleAnalyticsService,IRestClient restClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
        this.googleAnalyticsService = googleAnalyticsService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Response<SuccessResponse> responseData = restClient.addToEventGuestList(eventId).execute();
                    if (responseData.isSuccessful()) {
                        SuccessResponse responseBody = responseData.body();
                        Boolean isSuccess = responseBody.isSuccess();
                        // Unboxed by the comparison with 3, so a null code on a false flag throws
                        // NullPointerException, which the RuntimeException catch turns into a
                        // UseCaseException.
                        Integer code = responseBody.getCode();
                        if (isSuccess) {
                            subscriber.onNext(true);
                            googleAnalyticsService.sendGoogleAnalyticsHitEventsBackground("", Categories.EVENT, "addToEvent", "addToEventFromEventList", eventId);
                        } else if (code == 3) {
                            subscriber.onNext(true);
                            googleAnalyticsService.sendGoogleAnalyticsHitEventsBackground("", Categories.EVENT, "addToEvent", "addToEventFromEventList", eventId);
                        } else {
                            // Returning skips onCompleted, so the subscriber gets only the error.
                            subscriber.onError(new UseCaseException("Problem with connection"));
                            return;
                        }


                    } else {
                        subscriber.onError(new UseCaseException("Problem with connection"));
                        return;
                    }
                } catch (IOException exp) {
                    subscriber.onError(new UseCaseException(exp.getMessage()));
                    return;
                } catch (RuntimeException exp) {
                    // Also covers a null body or a null success flag, since calling or unboxing
                    // them above throws NullPointerException.
                    subscriber.onError(new UseCaseException(exp.getMessage()));
                    return;
                }

                subscriber.onCompleted();
            }
        });
    }

    public void execute(Subscriber subscriber, int eventId) {
        this.eventId = eventId;
        super.execute(subscriber);
    }
}
