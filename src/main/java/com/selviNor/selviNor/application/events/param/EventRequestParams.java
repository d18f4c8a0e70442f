package com.selviNor.selviNor.application.events.param;

import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.events.filter.EventFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters for a single event: the extra data groups to include, if any.
 */
public class EventRequestParams extends RequestParams {

    public EventRequestParams(EventFilter.Groups groups) {
        super(groups);
    }

    /**
     * Gives {"groups": name} for a group, for example "event_album", and an empty map when the
     * groups are null.
     */
    @Override
    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<>();
        EventFilter.Groups groups = (EventFilter.Groups) filter;
        if (groups != null)
            params.put("groups", groups.getName());
        return params;
    }
}
