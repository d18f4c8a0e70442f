/*
 * Sends a like for one profile, optionally tagged with an event id, and reports the outcome as a
 * Boolean. Either execute overload writes profileId and eventId into fields before calling the
 * inherited execute. The observable from buildUseCaseObservable reads those fields when it runs. A
 * successful body, or server code 3 or 2, produces onNext(true) followed by onCompleted. An HTTP
 * failure, any other code or a thrown exception produces a UseCaseException.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.common.exception.UseCaseException;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LikeProfileUseCase extends UseCase
{
    private IRestClient restClient;
    private int profileId;
    private int eventId;
    private GoogleAnalyticsService googleAnalyticsService;

    public LikeProfileUseCase(GoogleAnalyticsService googleAnalyticsService,
                              IRestClient restClient,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread)
    {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
        this.googleAnalyticsService = googleAnalyticsService;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {

        return Observable.create(new Observable.OnSubscribe<Boolean>()
        {
            @Override
            public void call(Subscriber<? super Boolean> subscriber)
            {
                try
                {
                    Map<String, String> map = new HashMap<>();
                    // Zero means no event: the map stays empty and no "event" parameter is sent.
                    // With eventId 42 the map is {"event": "42"}.
                    if (eventId != 0)
                        map.put("event", String.valueOf(eventId));

                    // This is a synchronous call on the subscribing thread, and a network failure
                    // surfaces as an IOException in the catch below.
                    Response<SuccessResponse> response = restClient.likeProfile(profileId, map).execute();
                    if (response.isSuccessful())
                    {
                        SuccessResponse successResponse = response.body();

                        final Boolean isSuccess = successResponse.isSuccess();
                        // code is compared only when isSuccess is false. A null code at that point
                        // throws NullPointerException during unboxing, which is reported through
                        // the RuntimeException catch.
                        final Integer code = successResponse.getCode();
                        if (isSuccess)
                        {
                            subscriber.onNext(true);
                        } else if (code == 3) {
                            // Server codes 3 and 2 are treated as success as well
                            subscriber.onNext(true);
                        }else if (code == 2) {
                            // This gives the same outcome as code 3; any other failing code falls
                            // through to the error branch.
                            subscriber.onNext(true);
                        } else{
                            subscriber.onError(new UseCaseException("Problem with connection"));
                            return;
                        }
                    }else{
                        subscriber.onError(new UseCaseException("Problem with connection"));
                        // Returning after onError ensures onCompleted runs only after a true
                        // emission.
                        return;
                    }
                } catch (IOException e)
                {
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    return;
                } catch (RuntimeException e)
                {
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * This overload resets eventId to 0, so an event set by an earlier three-argument call on
     * the same instance is not sent.
     */
    public void execute(Subscriber subscriber, int profileId)
    {
        this.profileId = profileId;
        this.eventId = 0;
        super.execute(subscriber);
    }

    /**
     * Passing 0 as eventId behaves like the two-argument overload, because the observable leaves
     * out the event parameter when it is 0.
     */
    public void execute(Subscriber subscriber, int profileId, int eventId)
    {
        this.profileId = profileId;
        this.eventId = eventId;
        super.execute(subscriber);
    }
}
