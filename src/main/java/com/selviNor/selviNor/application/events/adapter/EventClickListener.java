/*
 * Callback through which an event row asks its host to add the event to the guest list, passing
 * the row itself.
 */
package com.selviNor.selviNor.application.events.adapter;

import com.selviNor.selviNor.domain.event.Event;

public interface EventClickListener {
    void addToGuestList(Event event, EventItemHolder eventItemHolder);
}
