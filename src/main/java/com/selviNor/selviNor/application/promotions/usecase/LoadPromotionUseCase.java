/*
 * Fetches one promotion by id through the REST client and emits it to an Rx subscriber as a domain
 * Promotion. Callers use execute(subscriber, id), which stores the id in a field before passing
 * the subscriber to the base UseCase. The observable reads that field only when it is subscribed.
 * A successful response gives one onNext followed by onCompleted; an unsuccessful status or an I/O
 * failure ends in onError with an IOException.
 */
package com.selviNor.selviNor.application.promotions.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.dto.promotion.PromotionDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadPromotionUseCase extends UseCase {

    /**
     * Read by the observable at subscription time and set only by execute(subscriber, int); an int
     * field starts at 0 until the first such call.
     */
    private int promotionId;
    private IRestClient restClient;

    public LoadPromotionUseCase(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                IRestClient restClient
                                ) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }


    @Override
    protected Observable buildUseCaseObservable() {

        return  Observable.create(new Observable.OnSubscribe<Promotion>() {
            @Override
            public void call(Subscriber<? super Promotion> subscriber) {
                try {
                    // execute() runs the HTTP call synchronously, blocking whichever thread
                    // subscribes.
                    Response<PromotionDTO> response = restClient.getPromotion(promotionId).execute();
                    if (response.isSuccessful()) {
                        PromotionDTO promotionDTO = response.body();
                        subscriber.onNext(new Promotion(promotionDTO));
                        subscriber.onCompleted();
                    } else {
                        // A non-successful status becomes a bare IOException, so it takes the same
                        // catch path as network errors and reaches onError.
                        throw new IOException();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });

    }

    public void execute(Subscriber promotionSubscriber, int promotionID){
        // Must be stored before super.execute, because the observable built from this instance
        // reads promotionId when it runs.
        this.promotionId = promotionID;
        super.execute(promotionSubscriber);
    }



}
