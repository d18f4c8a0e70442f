package com.selviNor.selviNor.domain.enumeration;

/**
 * Enum describing when take place a list sorting.
 * Sorting can be for example for the EVENT or for the PROFILE
 */
public enum SortSubject {
    /**
     * Each constant names the kind of list being sorted.
     */
    EVENT,
    PROFILE,
    PROMOTION
}
