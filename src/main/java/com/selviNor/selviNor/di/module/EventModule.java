/*
 * Wires the event screens: it builds five presenters and five use cases, every one marked
 * @PerActivity. The use cases built here get a ThreadExecutor, a PostExecutionThread and an
 * IRestClient, with extra inputs for two of them, while the presenters combine those use cases
 * with services, storage and profile or user use cases bound elsewhere in the graph. Several
 * constructors take their arguments in a different order from the provides method's parameters,
 * which is harmless because the graph matches parameters by type, not by position.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.presenter.EventFilterPresenter;
import com.selviNor.selviNor.application.events.presenter.EventListPresenter;
import com.selviNor.selviNor.application.events.presenter.EventMapPresenter;
import com.selviNor.selviNor.application.events.presenter.EventPresenter;
import com.selviNor.selviNor.application.events.presenter.EventsPresenter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUserInformationUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUsersUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LikeProfileUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilePromotionUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyEventsUseCase;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.UserPrefService;

import dagger.Module;
import dagger.Provides;

@Module
public class EventModule {
    /**
     * The presenter receives its seven inputs in the same order as the parameters: guest-list use
     * case, events use case, geolocation, analytics, profile events use case, filter storage, then
     * my-events use case.
     */
    @PerActivity
    @Provides
    EventListPresenter provideEventListPresenter(AddToGuestListUserUseCase addToGuestListUserUseCase,
                                                 LoadEventsUseCase loadEventsUseCase,
                                                 GeolocationService geolocationService,
                                                 GoogleAnalyticsService googleAnalyticsService,
                                                 LoadProfileEventsUseCase loadProfileEventsUseCase,
                                                 EventFilterStorage eventFilterStorage,
                                                 LoadMyEventsUseCase loadMyEventsUseCase) {
        return new EventListPresenter(addToGuestListUserUseCase, loadEventsUseCase, geolocationService, googleAnalyticsService, loadProfileEventsUseCase, eventFilterStorage, loadMyEventsUseCase);
    }

    @PerActivity
    @Provides
    EventFilterPresenter provideEventFilterPresenter(EventFilterStorage eventFilterStorage) {
        // EventFilterStorage is also injected into the list, events and map presenters, so this is
        // the type through which filter settings reach them.
        return new EventFilterPresenter(eventFilterStorage);
    }

    @PerActivity
    @Provides
    EventsPresenter provideEventsPresenter(AddToGuestListUserUseCase addToGuestListUserUseCase,
                                           LoadEventsUseCase lEventsUC,
                                           GeolocationService geolocationService,
										   GoogleAnalyticsService googleAnalyticsService,
                                           EventFilterStorage eventFilterStorage) {
        // lEventsUC is the LoadEventsUseCase and goes in second, after the guest-list use case.
        return new EventsPresenter(addToGuestListUserUseCase, lEventsUC, geolocationService, googleAnalyticsService, eventFilterStorage);
    }

    @PerActivity
    @Provides
    EventMapPresenter provideEventMapPresenter(TokenService tokenService,
                                               AddToGuestListUserUseCase addToGuestListUserUseCase,
                                               LoadEventsUseCase loadEventUseCase,
                                               UserPrefService userPrefService,
                                               GeolocationService geolocationService,
                                               GoogleAnalyticsService googleAnalyticsService,
                                               EventFilterStorage eventFilterStorage) {
        // Constructor order differs from the parameter list: events use case first, then
        // guest-list use case, token service, analytics and filter storage.
        return new EventMapPresenter(loadEventUseCase, addToGuestListUserUseCase, tokenService, googleAnalyticsService, eventFilterStorage);
    }

    @PerActivity
    @Provides
    EventPresenter provideEventPresenter(TokenService tokenService,
                                         AddToGuestListUserUseCase addToGuestListUserUseCase,
                                         LoadProfilePromotionUseCase loadProfilePromotionUseCase,
                                         LoadEventUseCase loadEventUseCase,
                                         LoadEventUserInformationUseCase loadEventUserInformationUseCase,
                                         LoadEventUsersUseCase loadEventUsersUseCase,
                                         LikeProfileUseCase likeProfileUseCase,
                                         GeolocationService geolocationService,
                                         GoogleAnalyticsService googleAnalyticsService,
                                         TagStorage tagStorage) {
        // Constructor order swaps two use cases relative to the parameters: loadEventUseCase is
        // passed before loadProfilePromotionUseCase.
        return new EventPresenter(tokenService, addToGuestListUserUseCase, loadEventUseCase, loadProfilePromotionUseCase, loadEventUserInformationUseCase, loadEventUsersUseCase, likeProfileUseCase, geolocationService, googleAnalyticsService);
    }

    @PerActivity
    @Provides
    LoadEventsUseCase provideLoadEventsUseCase(IRestClient restClient,
                                               ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread) {
        // The use case takes the executor and post-execution thread first and the rest client
        // last, the reverse of this method's parameter order.
        return new LoadEventsUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    LoadEventUserInformationUseCase provideLoadEventUserUseCase(IRestClient restClient,
                                                                TokenService tokenService,
                                                                ThreadExecutor threadExecutor,
                                                                PostExecutionThread postExecutionThread) {
        // Same shape as the other loaders, with the token service appended after the rest client.
        return new LoadEventUserInformationUseCase(threadExecutor, postExecutionThread, restClient, tokenService);
    }

    @PerActivity
    @Provides
    AddToGuestListUserUseCase provideAddToGuestListUserUseCase(
                                                                GoogleAnalyticsService googleAnalyticsService,
                                                                IRestClient restClient,
                                                               ThreadExecutor threadExecutor,
                                                               PostExecutionThread postExecutionThread) {
        // Unlike the loaders, this constructor takes the analytics service and rest client before
        // the two threading objects.
        return new AddToGuestListUserUseCase(googleAnalyticsService, restClient, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    LoadEventUseCase provideLoadEventUseCase(IRestClient restClient,
                                             ThreadExecutor threadExecutor,
                                             PostExecutionThread postExecutionThread) {
        // Follows the executor, post-execution thread, rest client order used by the other
        // loaders.
        return new LoadEventUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    LoadEventUsersUseCase provideLoadEventUsersUseCase(IRestClient restClient,
                                                       ThreadExecutor threadExecutor,
                                                       PostExecutionThread postExecutionThread) {
        // Same construction pattern as the single-event loader, with the rest client passed last.
        return new LoadEventUsersUseCase(threadExecutor, postExecutionThread, restClient);
    }
}
