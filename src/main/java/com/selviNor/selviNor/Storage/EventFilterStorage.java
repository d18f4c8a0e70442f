/*
 * Keeps one event filter in memory for each filter type, each created for the profile's current
 * city with day grouping on. Reads bring the stored filter's city in line with the city in
 * TokenService, writes replace the stored filter, and copies return a clone.
 */
package com.selviNor.selviNor.Storage;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.events.filter.EventFilter;

import java.util.HashMap;

public class EventFilterStorage {
    public enum FilterType {
        EVENTS_MAIN,
        EVENT_LIST,
        MY_EVENT_LIST
    }

    private HashMap<FilterType, EventFilter> maps;
    private TokenService tokenService;

    public EventFilterStorage(TokenService tokenService) {
        this.tokenService = tokenService;

        maps = new HashMap<>();
        EventFilter eventFilter;

        for (FilterType filterType : FilterType.values()) {
            eventFilter = new EventFilter(tokenService.getCityProfileId());
            eventFilter.setGroupDay(true);
            maps.put(filterType, eventFilter);
        }
    }

    public EventFilter getEventFilter(FilterType filterType) {
        // The stored instance itself is returned, so any changes the caller makes to it last until
        // reset or save.
        EventFilter eventFilter = maps.get(filterType);
        int currentFilterCity = eventFilter.getCityId();
        int cityProfileId = tokenService.getCityProfileId();

        if (cityProfileId != currentFilterCity) {
            // A city changed in the profile since the filter was made is applied here, even to
            // filters that were saved with another city.
            eventFilter.setCityId(tokenService.getCityProfileId());
        }

        return eventFilter;
    }

    public void resetEventFilter(FilterType filterType) {
        // The new filter has setGroupDay(true), like the ones made in the constructor.
        EventFilter eventFilter = new EventFilter(tokenService.getCityProfileId());
        eventFilter.setGroupDay(true);
        maps.put(filterType, eventFilter);
    }

    public void saveEventFilter(EventFilter eventFilter, FilterType filterType) {
        maps.put(filterType, eventFilter);
    }

    public EventFilter copyEventFilter(FilterType filterType) {
        EventFilter eventFilter = maps.get(filterType);
        // Unlike getEventFilter, the city is not updated before cloning.
        return (EventFilter) eventFilter.clone();
    }
}
