/*
 * Tells Dagger how to build four promotion presenters and three promotion use cases, all under the
 * @PerActivity scope. The use cases are made from the same thread executor, post-execution thread
 * and REST client. LoadPromotionsUseCase is then passed into the list, promotions and map
 * presenters, while LoadPromotionUseCase and PickPromotionUseCase feed PromotionPresenter.
 * Analytics, token service and filter storage arrive only as parameters, so the graph must bind
 * them before these methods can be called.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileUseCase;
import com.selviNor.selviNor.application.promotions.presenter.PromotionListPresenter;
import com.selviNor.selviNor.application.promotions.presenter.PromotionMapPresenter;
import com.selviNor.selviNor.application.promotions.presenter.PromotionPresenter;
import com.selviNor.selviNor.application.promotions.presenter.PromotionsPresenter;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionUseCase;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionsUseCase;
import com.selviNor.selviNor.application.promotions.usecase.PickPromotionUseCase;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.Provides;

@dagger.Module
public class PromotionModule {

    @PerActivity
    @Provides
    PromotionListPresenter providePromotionListPresenter(GoogleAnalyticsService googleAnalyticsService, LoadPromotionsUseCase loadPromotionsUseCase, PromotionFilterStorage promotionFilterStorage, LoadProfilePromotionUseCase loadProfilePromotionUseCase) {
        // The constructor takes the use case second, after the analytics service.
        return new PromotionListPresenter(googleAnalyticsService, loadPromotionsUseCase, promotionFilterStorage, loadProfilePromotionUseCase);
    }

    @PerActivity
    @Provides
    PromotionPresenter providesPromotionPresenter(TokenService tokenService, GoogleAnalyticsService googleAnalyticsService, PickPromotionUseCase pickPromotionUseCase, LoadPromotionUseCase loadPromotionUseCase, PromotionFilterStorage promotionFilterStorage, LoadProfileUseCase loadProfileUseCase) {
        // The constructor takes loadPromotionUseCase, then pickPromotionUseCase, then
        // tokenService, which is not the order of this method's parameters.
        return new PromotionPresenter(loadPromotionUseCase, pickPromotionUseCase, tokenService);
    }

    @PerActivity
    @Provides
    PromotionsPresenter providesPromotionsPresenter(GoogleAnalyticsService googleAnalyticsService, LoadPromotionsUseCase loadPromotionsUseCase, PromotionFilterStorage promotionFilterStorage) {
        // Arguments pass through in the same order as this method's parameters.
        return new PromotionsPresenter(googleAnalyticsService, loadPromotionsUseCase, promotionFilterStorage);
    }

    @PerActivity
    @Provides
    PromotionMapPresenter providesPromotionMapPresenter(GoogleAnalyticsService googleAnalyticsService, LoadPromotionsUseCase loadPromotionsUseCase, TokenService tokenService, PromotionFilterStorage promotionFilterStorage) {
        // The constructor wants the token service second and the use case last, unlike this
        // method's parameter order; because all four types differ, a swapped argument fails to
        // compile rather than miswiring.
        return new PromotionMapPresenter(googleAnalyticsService, tokenService, promotionFilterStorage, loadPromotionsUseCase);
    }

    /**
     * A binding separate from LoadPromotionUseCase below, although both take the same three
     * inputs; this one feeds three presenters, the other only PromotionPresenter.
     */
    @PerActivity
    @Provides
    LoadPromotionsUseCase providesLoadPromotionsUseCase(IRestClient restClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        // The executor and post-execution thread go first and the REST client last, the reverse of
        // where this method lists restClient; LoadPromotionUseCase below is built in the same
        // order.
        return new LoadPromotionsUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    LoadPromotionUseCase providesLoadPromotionUseCase(IRestClient restClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new LoadPromotionUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    PickPromotionUseCase providesPickPromotionUseCase(ThreadExecutor executor, PostExecutionThread thread, IRestClient restClient) {
        return new PickPromotionUseCase(executor, thread, restClient);
    }

}
