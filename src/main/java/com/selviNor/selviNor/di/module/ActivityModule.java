/*
 * Binds Activity to the instance given to the constructor, so each @PerActivity component hands
 * that one activity to every dependant.
 */
package com.selviNor.selviNor.di.module;

import android.app.Activity;

import com.selviNor.selviNor.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Exposes the activity that builds the component.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }
}
