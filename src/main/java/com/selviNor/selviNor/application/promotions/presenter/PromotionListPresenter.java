/*
 * Narrows the shared promotion list to a single profile: it keeps the base presenter's paging
 * filter, view handling and subscribers, but fetches through the profile-promotion use case.
 * setProfileId should run before any load, since profileId otherwise stays 0.
 */
package com.selviNor.selviNor.application.promotions.presenter;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionsUseCase;

public class PromotionListPresenter extends PromotionsPresenter {

    private LoadProfilePromotionUseCase loadProfilePromotionUseCase;
    /**
     * Package-private and 0 until setProfileId is called; it is sent with every load and refresh.
     */
    int profileId;

    public PromotionListPresenter(GoogleAnalyticsService googleAnalyticsService,
                                  LoadPromotionsUseCase loadPromotionsUseCase,
                                  PromotionFilterStorage promotionFilterStorage,
                                  LoadProfilePromotionUseCase loadProfilePromotionUseCase) {
        super(googleAnalyticsService, loadPromotionsUseCase, promotionFilterStorage);
        this.loadProfilePromotionUseCase = loadProfilePromotionUseCase;
    }
    @Override
    public void loadData() {
        // Unlike the base loadData, this skips checkLocationChanges and passes only the page and
        // limit from the shared filter. LoadPromotionsSubscriber then advances the page after each
        // non-empty result.
        loadProfilePromotionUseCase.execute(new LoadPromotionsSubscriber(),profileId, promotionFilterStorage.getPromotionFilter().getPage(), promotionFilterStorage.getPromotionFilter().getLimit());
    }

    @Override
    public void refreshData() {
        // Saves the current page so RefreshPromotionsSubscriber can restore it if the page-1
        // request fails or comes back empty.
        pageBeforeRefresh = promotionFilterStorage.getPromotionFilter().getPage();
        promotionFilterStorage.getPromotionFilter().setPage(1);
        loadProfilePromotionUseCase.execute(new RefreshPromotionsSubscriber(), profileId, promotionFilterStorage.getPromotionFilter().getPage(), promotionFilterStorage.getPromotionFilter().getLimit());
    }

    public void setProfileId(int profileId){
        this.profileId = profileId;
    }
}
