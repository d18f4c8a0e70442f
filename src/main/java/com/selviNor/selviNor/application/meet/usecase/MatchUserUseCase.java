/*
 * Sends the user's interested or not-interested answer about another user to the server, then logs
 * the choice as an analytics event. `execute` stores the target id and the answer in fields before
 * the `UseCase` base class subscribes the caller. On a 2xx response whose body reports success, it
 * emits `true` and sends a background analytics hit labelled by the answer. A 2xx response whose
 * body reports failure emits nothing but still completes. HTTP, I/O and runtime errors are all
 * wrapped in `UseCaseException` and sent to `onError`.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.exception.UseCaseException;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;
import com.selviNor.selviNor.utils.analytics.Categories;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class MatchUserUseCase extends UseCase {

    private int userId;
    /**
     * Boxed, so it is `null` until `execute` first assigns it.
     */
    private Boolean interested;
    private IRestClient restClient;
    private GoogleAnalyticsService googleAnalyticsService;

    public MatchUserUseCase(GoogleAnalyticsService googleAnalyticsService, IRestClient restClient, ThreadExecutor thread, PostExecutionThread postExecutionThread) {
        super(thread, postExecutionThread);
        this.restClient = restClient;
        this.googleAnalyticsService = googleAnalyticsService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Unboxing throws `NullPointerException` when `interested` is `null`. The
                    // `RuntimeException` catch turns that into a `UseCaseException` before any
                    // request is sent.
                    interested.booleanValue();
                    Call<SuccessResponse> call = restClient.matchUser(userId, interested);
                    Response<SuccessResponse> response = call.execute();
                    if(response.isSuccessful()){
                        // A 2xx response whose body is not successful skips `onNext` and the
                        // analytics event, then falls through to `onCompleted`.
                        if(response.body().isSuccess()){
                            subscriber.onNext(true);
                            // Sent only after a confirmed success. The action name records which
                            // answer was given, and the target user id is attached.
                            if(interested) googleAnalyticsService.sendGoogleAnalyticsHitEventsBackground("", Categories.MATCH, "matchInterested", "match", userId);
                            else googleAnalyticsService.sendGoogleAnalyticsHitEventsBackground("", Categories.MATCH, "matchNotInterested", "match", userId);
                        }
                    }else{
                        // Returns right after `onError` so the `onCompleted` call at the end is
                        // not reached.
                        subscriber.onError(new UseCaseException("Problem with connection"));
                        return;
                    }
                }catch (IOException e){
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    return;
                }catch (RuntimeException e){
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    return;
                }
                // Reached only when no branch returned early.
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Both values must be set before `super.execute`, because the Observable reads them from the
     * fields.
     */
    public void execute(Subscriber useCaseSubscriber, int userId, boolean interested){
        this.userId = userId;
        this.interested = interested;
        super.execute(useCaseSubscriber);
    }
}
