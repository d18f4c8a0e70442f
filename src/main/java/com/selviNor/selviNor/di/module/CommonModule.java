/*
 * Provides an ItemMapPresenter under the @PerActivity scope, built from an injected TokenService
 * and GoogleAnalyticsService.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.map.ItemMapPresenter;
import com.selviNor.selviNor.di.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class CommonModule {
    @PerActivity
    @Provides
    ItemMapPresenter provideItemMapPresenter(
        TokenService tokenService,
        GoogleAnalyticsService googleAnalyticsService) {
        return new ItemMapPresenter(tokenService, googleAnalyticsService);
    }

}
