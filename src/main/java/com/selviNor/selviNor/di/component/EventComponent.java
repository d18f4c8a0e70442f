/*
 * Declares the injector for the event screens: the event, list, filter, map and more activities
 * plus EventsFragment and MyEventsFragment. It takes shared objects from ApplicationComponent and
 * bindings from the activity, event, profile and user modules, with PerActivity as its scope.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.events.activity.EventFilterActivity;
import com.selviNor.selviNor.application.events.activity.EventListActivity;
import com.selviNor.selviNor.application.events.activity.EventMapActivity;
import com.selviNor.selviNor.application.events.activity.EventMoreActivity;
import com.selviNor.selviNor.application.events.fragment.EventsFragment;
import com.selviNor.selviNor.application.user.fragment.MyEventsFragment;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.EventModule;
import com.selviNor.selviNor.di.module.ProfileModule;
import com.selviNor.selviNor.di.module.UserModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class,
        EventModule.class,
        ProfileModule.class,
        UserModule.class
        })
public interface EventComponent {

    // Each overload fills the given object's injectable fields; which one runs is picked by the
    // argument's static type.
    void inject(EventActivity eventActivity);
    void inject(EventListActivity eventListActivity);
    void inject(EventFilterActivity eventFilterActivity);
    void inject(EventMapActivity eventMapActivity);
    void inject(EventsFragment eventsFragment);
    void inject(MyEventsFragment myEventsFragment);
    void inject(EventMoreActivity eventMoreActivity);
}
