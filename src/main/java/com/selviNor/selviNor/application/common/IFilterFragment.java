/*
 * Declares one method that returns a count of filter parameters.
 */
package com.selviNor.selviNor.application.common;

public interface IFilterFragment {
    int getFilerParamCount();
}
