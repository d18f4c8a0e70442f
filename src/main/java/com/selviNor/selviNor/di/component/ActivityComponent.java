/*
 * Per-activity Dagger graph that exposes the current Activity and reaches application objects only
 * through ApplicationComponent's provision methods.
 */
package com.selviNor.selviNor.di.component;

import android.app.Activity;

import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface ActivityComponent {
    Activity activity();

}
