/*
 * Remembers the last filter object and reports whether a new one differs from it.
 */
package com.selviNor.selviNor.application.common.filter;

public class FilterSavedState {

    private Object filterObject;

    public FilterSavedState(final Object object) {
        this.filterObject = object;
    }

    /**
     * Stores newObject when it differs by equals; a stored null throws NullPointerException.
     */
    public boolean isFilterChanged(final Object newObject){
        if(filterObject.equals(newObject)) return false;
        filterObject = newObject;
        return true;
    }
}
