/*
 * Loads one page of promotions for a profile and emits them as a list of Promotion domain objects.
 * execute stores the profile id, page and limit in fields and then calls the inherited execute.
 * The observable from buildUseCaseObservable passes those three values straight to the REST
 * client, runs the call synchronously and converts the DTOs with DtoConverter. Failures, including
 * HTTP errors turned into an IOException, go to onError unwrapped after their stack trace is
 * printed.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.dto.promotion.PromotionDTO;
import com.selviNor.selviNor.dto.promotion.PromotionListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadProfilePromotionUseCase extends UseCase {

    private IRestClient restClient;
    private int profileId;
    private int page;
    private int limit;

    public LoadProfilePromotionUseCase(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       IRestClient restClient)
    {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable()
    {
        return Observable.create(new Observable.OnSubscribe<List<Promotion>>()
        {
            @Override
            public void call(Subscriber<? super List<Promotion>> subscriber)
            {
                try
                {
                    // page and limit are passed through unchecked, so their valid range is
                    // whatever the server accepts.
                    Response<PromotionListDTO> response = restClient.getProfilePromotion(profileId, page, limit).execute();
                    // A non-success status becomes a message-less IOException, so it joins the
                    // network-failure path below.
                    if (!response.isSuccessful())
                        throw new IOException();

                    List<PromotionDTO> promotionDTOs = response.body().getData();
                    // Null or empty data is emitted as an empty list rather than skipped.
                    if (promotionDTOs != null && promotionDTOs.size() > 0)
                        subscriber.onNext(DtoConverter.convertPromotionListDto(promotionDTOs));
                    else
                        subscriber.onNext(new ArrayList<Promotion>());

                } catch (IOException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (RuntimeException e)
                {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber subscriber, int profileId, int page, int limit)
    {
        // The order of these assignments does not matter, but all three must be set before
        // super.execute, because the observable reads them when it runs.
        this.page = page;
        this.limit = limit;
        this.profileId = profileId;
        super.execute(subscriber);
    }
}
