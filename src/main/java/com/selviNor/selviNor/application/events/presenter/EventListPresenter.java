/*
 * Loads the event list for one profile or user, choosing the use case from the list type of the
 * EventExtra given through setEventExtra. Both loads read the filter that EventFilterStorage keeps
 * under MY_EVENT_LIST and pass the extra's source id, and the inherited LoadSubscriber and
 * RefreshSubscriber receive the results. setEventExtra has to be called before refreshData.
 */
package com.selviNor.selviNor.application.events.presenter;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.application.events.EventExtra;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventsUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyEventsUseCase;

public class EventListPresenter extends EventsPresenter {
    private EventExtra eventExtra;
    private LoadProfileEventsUseCase loadProfileEventsUseCase;
    private LoadMyEventsUseCase loadMyEventsUseCase;


    public EventListPresenter(AddToGuestListUserUseCase addToGuestListUserUseCase,
                              LoadEventsUseCase loadEventsUseCase,
                              GeolocationService geolocationService, GoogleAnalyticsService googleAnalyticsService,
                              LoadProfileEventsUseCase loadProfileEventsUseCase,
                              EventFilterStorage eventFilterStorage,LoadMyEventsUseCase loadMyEventsUseCase) {
        super(addToGuestListUserUseCase,loadEventsUseCase,geolocationService,googleAnalyticsService,eventFilterStorage);

        this.loadProfileEventsUseCase=loadProfileEventsUseCase;
        this.loadMyEventsUseCase=loadMyEventsUseCase;
    }
    /**
     * Looked up from storage on every call instead of being held in a field, so each load uses
     * whatever MY_EVENT_LIST filter storage holds at that moment.
     */
    @Override
    public EventFilter getEventFilter() {
        return eventFilterStorage.getEventFilter(EventFilterStorage.FilterType.MY_EVENT_LIST);
    }


    @Override
    protected void sendGoogleAnalysticScreenView() {
        super.sendGoogleAnalysticScreenView();
    }

    @Override
    public void loadData() {
        // Nothing is loaded when there is no extra, or when its list type is not one of the two
        // handled.
        if(eventExtra!=null) {
            switch (eventExtra.getEventListType()) {
                case PROFILE_UPCOMING_EVENTS:
                    loadProfileEventsUseCase.execute(new LoadSubscriber(), eventExtra.getSourceId().intValue(), getEventFilter());
                    break;
                case USER_UPCOMING_EVENTS:
                    loadMyEventsUseCase.execute(new LoadSubscriber(), eventExtra.getSourceId().intValue(), getEventFilter());
                    break;

            }
        }
    }

    @Override
    public void refreshData() {
        // The current page is kept in the inherited pageBeforeRefresh before the filter is set
        // back to page 1, so a refresh requests the first page.
        pageBeforeRefresh = getEventFilter().getPage();
        getEventFilter().setPage(1);
        switch (eventExtra.getEventListType()) {
            case PROFILE_UPCOMING_EVENTS:
                loadProfileEventsUseCase.execute(new RefreshSubscriber(), eventExtra.getSourceId().intValue(), getEventFilter());
                break;
            case USER_UPCOMING_EVENTS:
                loadMyEventsUseCase.execute(new RefreshSubscriber(), eventExtra.getSourceId().intValue(), getEventFilter());
                break;
        }

    }

    /**
     * Cancels the subscriptions of the two use cases this class holds; it does not call the
     * superclass onDestroy.
     */
    @Override
    public void onDestroy() {
        loadProfileEventsUseCase.unsubscribe();
        loadMyEventsUseCase.unsubscribe();
    }

    public void setEventExtra(EventExtra eventExtra) {
        this.eventExtra = eventExtra;
    }
}
