package com.selviNor.selviNor.domain.enumeration;

/**
 * Enum representing all possible list of the events
 */
public enum EventListType {
    /**
     * Each constant names one source of upcoming events for a list.
     */
    USER_UPCOMING_EVENTS,
    PROFILE_UPCOMING_EVENTS
}
