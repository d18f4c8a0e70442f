/*
 * Sends a pick request for one promotion through IRestClient and reports the result as a single
 * Boolean. The call runs synchronously inside the Observable's subscribe callback. execute stores
 * promotionId first so that the callback reads it. A successful reply emits the body's flag and
 * then completes. Every failure ends in onError, with no onNext and no onCompleted.
 */
package com.selviNor.selviNor.application.promotions.usecase;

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

/**
 * Picks a promotion for the current user and emits the server's success flag.
 */
public class PickPromotionUseCase extends UseCase {

    private IRestClient restClient;
    /**
     * Starts at 0 until execute sets it; the subscribe callback reads it.
     */
    private int promotionId;

    public PickPromotionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A non-2xx reply, an IOException or a RuntimeException each reach the subscriber as a
        // UseCaseException.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Call<SuccessResponse> call = restClient.pickPromotion(promotionId);
                    Response<SuccessResponse> response = call.execute();
                    if (response.isSuccessful()) {
                        // A false flag is still a normal emission followed by onCompleted; only
                        // status and transport problems become errors. A null body throws
                        // NullPointerException here, and the RuntimeException branch turns it into
                        // a UseCaseException.
                        subscriber.onNext(response.body().isSuccess());
                    } else {
                        subscriber.onError(new UseCaseException("Problem with connection"));
                        // Each error branch returns, so onCompleted below never follows onError.
                        return;
                    }
                } catch (IOException e) {
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    return;
                } catch (RuntimeException e) {
                    // The message may be null, for example for a NullPointerException, and the
                    // UseCaseException then carries null.
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The id is stored before super.execute, which subscribes to the Observable that reads it.
     */
    public void execute(Subscriber useCaseSubscriber, int promotionId) {
        this.promotionId = promotionId;
        super.execute(useCaseSubscriber);
    }
}
