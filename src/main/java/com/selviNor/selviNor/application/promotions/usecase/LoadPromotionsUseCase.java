/*
 * Fetches the promotion list from the REST client, filtered by a PromotionFilter, and emits it to
 * an Rx subscriber as domain objects. execute(subscriber, filter) stores the filter in a field,
 * then hands off to the base UseCase. When the observable is subscribed, it turns that filter into
 * a query map through PromotionsRequestParams. The response's data list goes through DtoConverter
 * before a single onNext and onCompleted; an unsuccessful status or an I/O error is reported
 * through onError.
 */
package com.selviNor.selviNor.application.promotions.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.promotions.filter.PromotionFilter;
import com.selviNor.selviNor.application.promotions.param.PromotionsRequestParams;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.dto.promotion.PromotionDTO;
import com.selviNor.selviNor.dto.promotion.PromotionListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadPromotionsUseCase extends UseCase {

    private IRestClient mRestClient;
    /**
     * Shared between execute and the observable; each execute call overwrites it for the next
     * request.
     */
    private PromotionFilter promotionFilter;

    public LoadPromotionsUseCase(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread,
                                 IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<Promotion>>() {
            @Override
            public void call(Subscriber<? super List<Promotion>> subscriber) {
                try {
                    // The query map is built inside call(), so it reflects the filter stored at
                    // subscription time, not at construction.
                    Map<String,String> params = new PromotionsRequestParams(promotionFilter).toMap();
                    Response<PromotionListDTO> response = mRestClient.getPromotions(params).execute();
                    if(response.isSuccessful()){
                        // The list comes from the body's data wrapper; only IOException is caught
                        // below, so other exceptions raised here are not passed to onError by this
                        // block.
                        List<PromotionDTO> promotionsDTO = response.body().getData();

                        List<Promotion> promotions = DtoConverter.convertPromotionListDto(promotionsDTO);
                        subscriber.onNext(promotions);
                        subscriber.onCompleted();
                    }else {
                        // A non-successful HTTP status is folded into the IOException path so the
                        // subscriber gets onError, not an empty list.
                        throw new IOException();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber promotionsSubscriber, PromotionFilter promotionFilter){
        // Stored before super.execute so that the request built on subscription uses this filter.
        this.promotionFilter = promotionFilter;
        super.execute(promotionsSubscriber);
    }
}
