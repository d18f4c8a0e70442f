/*
 * Declares one method that scrolls a fragment's content to the top.
 */
package com.selviNor.selviNor.application.common;

public interface IMainFragment {
    void scrollToTop();
}
