/*
 * Sort options, each with a fixed integer code returned by getValue: DISTANCE is 0, POPULARITY is
 * 1.
 */
package com.selviNor.selviNor.domain.enumeration;

/**
 * Enum to represent sort category
 */
public enum SortCategory {
    DISTANCE(0),
    POPULARITY(1);

    private int value;

    SortCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
