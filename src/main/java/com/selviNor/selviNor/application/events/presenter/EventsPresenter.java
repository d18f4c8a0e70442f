/*
 * Drives the paged events list fragment, with the filter stored in EventFilterStorage under
 * EVENTS_MAIN acting as the paging cursor. getEventFilter reads that filter anew on each call.
 * loadData requests the filter's current page and LoadSubscriber appends the results and advances
 * the page. refreshData saves the current page and restarts at 1; RefreshSubscriber then sets the
 * page to 2 on success or restores the saved page. onResume compares the stored filter with a
 * snapshot taken in the constructor, clears the list on change and reloads when the list is empty;
 * setView must be called first.
 */
package com.selviNor.selviNor.application.events.presenter;

import android.util.Log;
import android.view.View;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.filter.FilterSavedState;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.events.adapter.EventItemHolder;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.application.events.fragment.EventsFragment;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventsUseCase;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.List;

public class EventsPresenter implements IPresenter {

    private static final String LOG_TAG = EventsPresenter.class.getSimpleName();
    private LoadEventsUseCase loadEventsUseCase;
    private AddToGuestListUserUseCase addToGuestListUserUseCase;
    private GeolocationService geolocationService;
    protected EventFilterStorage eventFilterStorage;
    public EventsFragment mView;
    private GoogleAnalyticsService googleAnalyticsService;
    /**
     * Snapshot of the filter taken at construction; onResume compares the stored filter against
     * it.
     */
    private FilterSavedState eventFilterSavedState;
    /**
     * Page saved by refreshData so a failed or empty refresh can put the cursor back.
     */
    protected int pageBeforeRefresh;

    public EventsPresenter(AddToGuestListUserUseCase addToGuestListUserUseCase,
                           LoadEventsUseCase loadEventsUseCase,
                           GeolocationService geolocationService,
                           GoogleAnalyticsService googleAnalyticsService,
                           EventFilterStorage eventFilterStorage) {
        this.loadEventsUseCase = loadEventsUseCase;
        this.geolocationService = geolocationService;
        this.addToGuestListUserUseCase = addToGuestListUserUseCase;
        this.googleAnalyticsService = googleAnalyticsService;
        this.eventFilterStorage = eventFilterStorage;
        EventFilter eventFilter = eventFilterStorage.getEventFilter(EventFilterStorage.FilterType.EVENTS_MAIN);
        eventFilterSavedState = new FilterSavedState(eventFilter);
    }

    public void setView(EventsFragment eventsFragment) {
        mView = eventsFragment;
    }

    /**
     * Clearing first matters: the cleared list then fails the isListEmpty check below, so data is
     * refreshed with the new filter.
     */
    @Override
    public void onResume() {

        /* first check if the filter changed */
        if(eventFilterSavedState.isFilterChanged(getEventFilter())){
            mView.getActivity().invalidateOptionsMenu();
            mView.clearList();
        }

        if (isListEmpty()) {
            mView.showInitLoadProgressBarIfNeeded();
            refreshData();
        } else {
            mView.showEventsList();
        }
        sendGoogleAnalysticScreenView();
    }

    /**
     * A city id of 0 sends nothing; city 7 would send "events/7".
     */
    protected  void sendGoogleAnalysticScreenView() {
        int cityId = getEventFilter().getCityId();
        if(cityId != 0) {
            String analyticsPageView = "events/" + cityId;
            googleAnalyticsService.sendGoogleAnalyticsSreenViewBackground(analyticsPageView);
        }
    }

    @Override
    public void onPause() {
        addToGuestListUserUseCase.unsubscribe();
        loadEventsUseCase.unsubscribe();
    }

    @Override
    public void onDestroy(){

    }

    /**
     * Starts from page 1 through loadData rather than refreshData, so LoadSubscriber appends and
     * advances the page.
     */
    public void loadWhenVisible() {
        if(isListEmpty()){
            getEventFilter().setPage(1);
            mView.showInitLoadProgressBarIfNeeded();
            loadData();
        }
    }

    /**
     * Recomputes the distance of each Event in the adapter from the static LocationUtils
     * coordinates; other items are skipped. notifyDataSetChanged then redraws the rows.
     */
    public void onLocationPermTurnedOn() {
        RecyclerEndlessAdapter adapter = (RecyclerEndlessAdapter)mView.mEndlessListView.getAdapter();
        for(Object obj : adapter.getDataSet()){
            if(obj instanceof Event){
                Event event = (Event)obj;
                event.calculateDistance(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private final class AddToGuestListSubscriber extends DefaultSubscriber<Boolean> {

        private EventItemHolder itemHolder;

        public AddToGuestListSubscriber(EventItemHolder itemHolder)
        {
            this.itemHolder = itemHolder;
        }


        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(Boolean added) {

            // The holder is passed back so the view can update the row that was tapped; errors are
            // only printed.
            mView.onAddedToGuestList(itemHolder);
        }
    }

    /**
     * No login check is made here before the request.
     */
    public void addToGuestList(Event event, EventItemHolder holder) {
        addToGuestListUserUseCase.execute(new AddToGuestListSubscriber(holder), event.getId());
    }

    /**
     * Requests the filter's current page; the page advances only when a non-empty result arrives.
     */
    public void loadData(){
        getEventFilter().checkLocationChanges();
        loadEventsUseCase.execute(new LoadSubscriber(), getEventFilter());
    }

    public void refreshData() {
        getEventFilter().checkLocationChanges();
        // With the cursor at page 4, 4 is saved and page 1 is requested.
        pageBeforeRefresh = getEventFilter().getPage();
        getEventFilter().setPage(1);
        loadEventsUseCase.execute(new RefreshSubscriber(), getEventFilter());
    }

    public final class LoadSubscriber extends DefaultSubscriber<List<Event>> {

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.d(LOG_TAG, "Failure load events");
            mView.loadEventsProcessReInit();
        }

        @Override
        public void onNext(List<Event> events) {

            // Resets the loading state before the null check, so this runs for every delivered
            // result.
            mView.loadEventsProcessReInit();

            if (events == null) {
                return;
            }

            if(events != null && events.size() > 0){
                if(!isListVisible()) mView.showEventsList();
                mView.clearHeaderCache();
                mView.addEvents(events);
                // After page 1 arrives, the next loadData asks for page 2.
                getEventFilter().setPage(getEventFilter().getPage() + 1);
            } else {
                mView.removeProgressItem();
                // An empty first page means no results at all, so the empty view shows; an empty
                // later page only marks the end of the list.
                if(getEventFilter().getPage() == 1){
                    mView.showEmptyView();
                }
            }
        }
    }

    public final class RefreshSubscriber extends DefaultSubscriber<List<Event>> {

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.d(LOG_TAG, "Failure refresh events");
            // Restores the saved page so the next loadData continues where the list was.
            getEventFilter().setPage(pageBeforeRefresh);
            mView.refreshEventsProcessReInit();
        }

        @Override
        public void onNext(List<Event> events) {

            mView.refreshEventsProcessReInit();

            if (events == null) {
                return;
            }

            if(events != null && events.size() > 0){
                if(!isListVisible()) mView.showEventsList();
                mView.clearHeaderCache();
                mView.refreshEvents(events);
                // The refresh showed page 1, so the next loadData fetches page 2.
                getEventFilter().setPage(2);
            } else {
                // An empty refresh keeps the current list and page; the empty view appears only if
                // nothing is listed.
                getEventFilter().setPage(pageBeforeRefresh);
                mView.removeProgressItem();
                if(mView.isListEmpty()){
                    mView.showEmptyView();
                }
            }
            // Reached only when a non-null refresh result arrives; errors and null results skip
            // it.
            geolocationService.setCurrentLocation();
        }
    }

    private boolean isListEmpty() {
        return  mView.isListEmpty();
    }

    private boolean isListVisible() {
        return  mView.mEventsListContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Each call reads from storage, so changes made there to the EVENTS_MAIN filter are seen at
     * once.
     */
    public EventFilter getEventFilter() {
       return eventFilterStorage.getEventFilter(EventFilterStorage.FilterType.EVENTS_MAIN);
    }

    public int getParamCount() {
        return getEventFilter().getParamCount();
    }
}
