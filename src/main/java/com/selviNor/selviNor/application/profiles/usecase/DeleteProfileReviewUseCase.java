/*
 * Deletes one review, identified by the comment id the caller passes, through the REST client and
 * reports the outcome as a Boolean. execute stores the id in a field and then calls the inherited
 * execute. The observable from buildUseCaseObservable reads that field when it runs. A successful
 * body or server code 3 produces onNext(true) followed by onCompleted. An HTTP failure, any other
 * code or a thrown exception produces a UseCaseException instead.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import com.selviNor.selviNor.application.common.exception.UseCaseException;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class DeleteProfileReviewUseCase  extends UseCase  {

    private IRestClient        restClient;
    private int                commentId;

    public DeleteProfileReviewUseCase(IRestClient restClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread )
    {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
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
                    // The id is sent as is, with no check, and the synchronous execute() blocks
                    // the subscribing thread until the server answers.
                    Response<SuccessResponse> response = restClient.deleteProfileReview(commentId).execute();
                    if (response.isSuccessful())
                    {
                        SuccessResponse successResponse = response.body();

                        // If isSuccess is null, or code is null when it gets compared, unboxing
                        // throws NullPointerException, and the RuntimeException catch converts it
                        // to a UseCaseException.
                        final Boolean isSuccess = successResponse.isSuccess();
                        final Integer code = successResponse.getCode();
                        if (isSuccess)
                        {
                            subscriber.onNext(true);
                        } else if (code == 3) {
                            // Server code 3 is treated as success as well
                            subscriber.onNext(true);
                        } else{
                            subscriber.onError(new UseCaseException("Problem with connection"));
                            return;
                        }
                    }else{
                        subscriber.onError(new UseCaseException("Problem with connection"));
                        // Returning after onError keeps onCompleted from following an error.
                        return;
                    }
                } catch (IOException e)
                {
                    // The IOException's message, which can be null, becomes the UseCaseException's
                    // message.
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

    public void execute(Subscriber subscriber, int commentId)
    {
        // This must be set before super.execute, because the subscription reads commentId from the
        // field rather than taking it as an argument.
        this.commentId = commentId;
        super.execute(subscriber);
    }
}
