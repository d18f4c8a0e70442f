/*
 * Maps filter category names to constants that each carry a display string, and converts a set of
 * names into a list of constants.
 */
package com.selviNor.selviNor.domain.enumeration;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Enum to represent filter category
 */
public enum FilterCategory {
    CLUB("Club"),
    CAFE("Cafe"),
    BAR("Bar"),
    RESTAURANT("Restaurant"),
    ACTIVE("active"),
    ACTIVE_TODAY("activeToday");

    private String value;

    FilterCategory(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup goes by constant name, such as "ACTIVE_TODAY", not by value(). A string like
     * "activeToday" makes valueOf throw IllegalArgumentException. The result follows the set's
     * iteration order.
     */
    public static List<FilterCategory> getFilterCategoryList(Set<String> filterCategories) {
        List<FilterCategory> list = new LinkedList<>();

        for (String category : filterCategories) {
            list.add(FilterCategory.valueOf(category));
        }

        return list;
    }

}
