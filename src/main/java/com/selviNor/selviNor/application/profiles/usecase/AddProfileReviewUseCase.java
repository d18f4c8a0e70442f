/*
 * Posts a rating and a comment for one profile through the REST client and reports the outcome as
 * a single Boolean. The public execute stores the profile id, comment text and rating in fields
 * and then calls the inherited execute. The observable built in buildUseCaseObservable reads those
 * fields when it runs, so each call overwrites the values the previous call set. On success it
 * emits true and then completes. An HTTP error, a rejected body or a thrown exception reaches the
 * subscriber as a UseCaseException instead.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import android.text.Editable;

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

public class AddProfileReviewUseCase extends UseCase
{

    private IRestClient restClient;
    private int         profileId;
    private String      comment;
    private String      rate;
    private GoogleAnalyticsService googleAnalyticsService;

    public AddProfileReviewUseCase(GoogleAnalyticsService googleAnalyticsService,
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
                    // Both values are sent as strings under the keys "rate" and "comment"; rate
                    // already holds the text form made in execute.
                    Map<String, String> map = new HashMap<>();
                    map.put("rate", rate);
                    map.put("comment", comment);
                    // This is Retrofit's synchronous execute(), so the request runs on the
                    // subscribing thread and a network failure lands in the IOException catch
                    // below.
                    Response<SuccessResponse> response = restClient.addProfileReview(profileId, map).execute();
                    if (response.isSuccessful())
                    {
                        SuccessResponse successResponse = response.body();

                        // These are boxed values: if the body leaves either one null, unboxing in
                        // the checks below throws NullPointerException, which the RuntimeException
                        // catch reports as a UseCaseException.
                        final Boolean isSuccess = successResponse.isSuccess();
                        final Integer code = successResponse.getCode();
                        if (isSuccess)
                        {
                            subscriber.onNext(true);
                        } else if (code == 3) {
                            // Server code 3 is treated as success as well
                            subscriber.onNext(true);
                        } else {
                            subscriber.onError(new UseCaseException("Problem with connection"));
                            // Each error path returns, so onCompleted at the end is reached only
                            // after onNext(true) and never follows an error.
                            return;
                        }
                    }else{
                        subscriber.onError(new UseCaseException("Problem with connection"));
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

    public void execute(Subscriber subscriber, int profileId, Editable comment, float rating)
    {
        this.profileId = profileId;
        // The Editable is turned into a String here, so the request sends the text as it was when
        // execute was called.
        this.comment = comment.toString();
        // String.valueOf on a float always keeps at least one decimal: 4.5f becomes "4.5" and 4f
        // becomes "4.0".
        this.rate = String.valueOf(rating);
        super.execute(subscriber);
    }
}
