/*
 * Turns an EventFilter into the string map sent with an events request. The constructor snapshots
 * the filter's fields, keeping city and the center point only when they are nonzero, and wraps the
 * dates in DateParam. toMap then always emits page, limit and city, and emits every other key only
 * when its value is set, so apart from those three the map holds no zero, false or null values.
 */
package com.selviNor.selviNor.application.events.param;

import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.utils.date.DateParam;
import com.selviNor.selviNor.utils.date.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EventsRequestParams extends RequestParams {
    private int page;
    private int limit;
    private String sort_by;
    private int my;
    private int city;
    private double latitude;
    private double longitude;

    private boolean weekend;
    private boolean guestlist;
    private DateParam date_from;
    private DateParam date_to;

    private boolean groupDay;

    private double latitude_bl;
    private double latitude_ur;
    private double longitude_bl;
    private double longitude_ur;


    public EventsRequestParams(EventFilter eventFilter) {
        super(eventFilter);

        page = eventFilter.getPage();
        limit = eventFilter.getLimit();
        sort_by = eventFilter.getSort_by();
        my = eventFilter.getMy();
        // A city id of 0 leaves city at its default of 0, which toMap still sends as "0".
        if (eventFilter.getCityId() != 0)
            city = eventFilter.getCityId();

        // The center is taken only when both coordinates are nonzero; if either is zero, both stay
        // 0 and toMap omits them.
        if ((eventFilter.getLatitude() != 0) && (eventFilter.getLongitude() != 0)) {
            latitude = eventFilter.getLatitude();
            longitude = eventFilter.getLongitude();
        }

        weekend = eventFilter.isWeekend();
        guestlist = eventFilter.isGuestlist();
        if (eventFilter.getDate_from() != null)
            this.date_from = new DateParam(eventFilter.getDate_from().getTime());

        if (eventFilter.getDate_to() != null)
            this.date_to = new DateParam(eventFilter.getDate_to().getTime());

        groupDay = eventFilter.isGroupDay();

        latitude_bl = eventFilter.getLatitude_bl();
        latitude_ur = eventFilter.getLatitude_ur();
        longitude_bl = eventFilter.getLongitude_bl();
        longitude_ur = eventFilter.getLongitude_ur();
    }

    /**
     * Builds a new map from this object's fields alone. Example: page 2, limit 20, city 0, sort_by
     * "distance", weekend true and center 50.06/19.94 give city "0", page "2", limit "20", sort_by
     * "distance", weekend "1", latitude "50.06" and longitude "19.94".
     */
    @Override
    public Map<String, String> toMap() {
        Map<String, String> filterParams = new HashMap<>();

        filterParams.put("city", String.valueOf(city));
        filterParams.put("page", String.valueOf(page));
        filterParams.put("limit", String.valueOf(limit));

        if (sort_by != null)
            filterParams.put("sort_by", sort_by);

        if (my != 0)
            filterParams.put("my", String.valueOf(my));

        if (weekend)
            filterParams.put("weekend", "1");

        if (guestlist)
            filterParams.put("guestlist", "1");

        if (groupDay)
            filterParams.put("groupDay", "1");

        // A start date on the current day, as judged by DateUtils.equalsIgnoreHours, is left out
        // of the map.
        if (date_from != null && DateUtils.equalsIgnoreHours(date_from, new Date())== false)
            filterParams.put("date_from", date_from.toDate());

        if (date_to != null)
            filterParams.put("date_to", date_to.toDate());


        // The center is sent only for distance sorting; with any other sort it is dropped even
        // when set.
        if (sort_by!=null && sort_by.equals("distance") && latitude != 0 && longitude != 0) {
            filterParams.put("latitude", String.valueOf(latitude));
            filterParams.put("longitude", String.valueOf(longitude));
        }
        // The bounding box goes out all or nothing: a zero in any of the four corner values omits
        // all of them.
        if (latitude_bl != 0 && latitude_ur != 0 && longitude_bl != 0 && longitude_ur != 0) {
            filterParams.put("latitude_bl", String.valueOf(latitude_bl));
            filterParams.put("latitude_ur", String.valueOf(latitude_ur));
            filterParams.put("longitude_bl", String.valueOf(longitude_bl));
            filterParams.put("longitude_ur", String.valueOf(longitude_ur));
        }

        return filterParams;
    }


}
