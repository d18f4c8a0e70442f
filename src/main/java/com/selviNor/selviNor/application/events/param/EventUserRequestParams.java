/*
 * Carries the page, limit and friends-ordering flag of an EventUserFilter as request parameters,
 * and also passes the filter itself to the RequestParams constructor.
 */
package com.selviNor.selviNor.application.events.param;

import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.events.filter.EventUserFilter;

public class EventUserRequestParams extends RequestParams {
    private int page;
    private int limit;
    private boolean order_friends;


    /**
     * Values are read once here, so later changes to the filter do not reach this object.
     */
    public EventUserRequestParams(EventUserFilter eventUserFilter) {
        super(eventUserFilter);
        this.limit=eventUserFilter.getLimit();
        this.page=eventUserFilter.getPage();
        this.order_friends=eventUserFilter.isOrderFriends();
    }

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isOrder_friends() {
        return order_friends;
    }
}
