/*
 * Declares the resume, pause and destroy callbacks a presenter receives.
 */
package com.selviNor.selviNor.application.common;

public interface IPresenter {

    void onResume();

    void onPause();

    void onDestroy();
}
