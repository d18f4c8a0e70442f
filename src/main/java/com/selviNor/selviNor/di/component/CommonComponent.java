/*
 * Per-activity Dagger graph for the item map screen, combining activity and common module bindings
 * and reaching application objects only through ApplicationComponent's provision methods.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.application.common.map.ItemMapActivity;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.CommonModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, CommonModule.class})
public interface CommonComponent {

    void inject(ItemMapActivity itemMapActivity);
}
