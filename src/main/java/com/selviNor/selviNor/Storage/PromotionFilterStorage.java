/*
 * Keeps a single promotion filter in memory, tied to the profile's city. Each read first updates
 * the filter's city to the one in TokenService.
 */
package com.selviNor.selviNor.Storage;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.promotions.filter.PromotionFilter;

public class PromotionFilterStorage {
    private PromotionFilter promotionFilter;
    private TokenService tokenService;

    public PromotionFilterStorage(TokenService tokenService) {
        this.tokenService = tokenService;
        promotionFilter = new PromotionFilter(tokenService.getCityProfileId());
    }

    public PromotionFilter getPromotionFilter() {
        int currentFilterCity = promotionFilter.getCity();
        int cityProfileId = tokenService.getCityProfileId();

        if (cityProfileId != currentFilterCity) {
            // This also rewrites the city of a filter that was passed to savePromotionFilter with
            // another city.
            promotionFilter.setCity(tokenService.getCityProfileId());
        }

        return promotionFilter;
    }

    public void resetPromotionFilter() {
        promotionFilter = new PromotionFilter(tokenService.getCityProfileId());
    }

    public void savePromotionFilter(PromotionFilter promotionFilter) {
        this.promotionFilter = promotionFilter;
    }

    public PromotionFilter copyPromotionFilter() {
        // No city update happens before cloning.
        return (PromotionFilter)promotionFilter.clone();
    }
}
