/*
 * Backs the event filter screen. setView takes the filter for a FilterType from
 * EventFilterStorage, and each user action edits that working filter and calls showApplyButton;
 * saveEventFilter writes the filter back under the same type. refreshView pushes the filter into
 * the view's controls on resume and after a reset, and raises isRefreshing so the switch handlers
 * ignore the change events this causes. setView must run before onResume or any handler, since
 * they all use mView and eventFilter.
 */
package com.selviNor.selviNor.application.events.presenter;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.events.activity.EventFilterActivity;
import com.selviNor.selviNor.application.events.filter.EventFilter;

import java.util.Date;

public class EventFilterPresenter implements IPresenter {
    private EventFilterActivity mView;

    private EventFilterStorage eventFilterStorage;
    private EventFilterStorage.FilterType filterType;
    private EventFilter eventFilter;

    /**
     * True only while refreshView is setting the controls; the two switch handlers check it.
     */
    private boolean isRefreshing;

    public EventFilterPresenter(EventFilterStorage eventFilterStorage) {
        this.eventFilterStorage=eventFilterStorage;
    }

    @Override
    public void onResume() {
        refreshView();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    public void setView(EventFilterActivity eventFilterActivity, EventFilterStorage.FilterType filterType){
        mView=eventFilterActivity;
        this.filterType=filterType;
        // The working filter comes from copyEventFilter, and edits reach storage only through
        // saveEventFilter.
        eventFilter = eventFilterStorage.copyEventFilter(filterType);
    }

    /**
     * Keeps only the city id, so every other setting returns to what new EventFilter(cityId)
     * holds; nothing is stored until saveEventFilter runs.
     */
    public void resetFilters() {
        mView.showApplyButton();
        int cityId=eventFilter.getCityId();

        eventFilter=new EventFilter(cityId);
        refreshView();
    }

    private void refreshView() {
        isRefreshing=true;
        //Set selected sort category
        String sortBy=eventFilter.getSort_by();
        // Sort values other than "distance" and "popularity" leave the radio selection as it was.
        switch (sortBy) {
            case "distance":
                mView.setCheckedSortCategoryt(R.id.event_activity_filter_distance);
                break;
            case "popularity":
                mView.setCheckedSortCategoryt(R.id.event_activity_filter_popularity);
                break;
        }

        //Set guest list switch status
        mView.setCheckedGuestListSwitch(eventFilter.isGuestlist());

        //Set weekend
        mView.setCheckWeekend(eventFilter.isWeekend());

        //Set date from
        mView.setDateFrom(eventFilter.getDate_from());
        isRefreshing=false;
    }

    public void saveEventFilter() {
        eventFilterStorage.saveEventFilter(eventFilter,filterType);
    }

    public void onRadioButtonClick(int buttonClickedId) {
        mView.showApplyButton();
        switch (buttonClickedId){
            case R.id.event_activity_filter_distance:
                eventFilter.setSort_by("distance");
                break;
            case R.id.event_activity_filter_popularity:
                eventFilter.setSort_by("popularity");
                break;
        }
    }

    public void guestListSwitchChange(boolean isChecked) {
        // A change raised while refreshView is setting the switch is ignored, so redisplaying a
        // filter does not mark it as edited.
        if(isRefreshing == false) {
            eventFilter.setGuestlist(isChecked);
            mView.showApplyButton();
        }
    }


    public void thisWeekendSwitchChange(boolean isChecked) {
        if(isRefreshing==false) {
            eventFilter.setWeekend(isChecked);
            mView.showApplyButton();
        }
    }

    public void onDateFromChanged(Date pickedDate){
        eventFilter.setDate_from(pickedDate);
        mView.setDateFrom(pickedDate);
        mView.showApplyButton();
    }

    public EventFilter getEventFilter(){
        return eventFilter;
    }
}
