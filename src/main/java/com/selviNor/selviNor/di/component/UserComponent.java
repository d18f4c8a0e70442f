/*
 * Declares the injector for UserListActivity and UserActivity, depending on ApplicationComponent.
 * DaggerUserComponent in this package implements it, and its builder discards ActivityModule and
 * LoginModule even though both are listed here.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.application.user.activity.UserListActivity;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.EventModule;
import com.selviNor.selviNor.di.module.LoginModule;
import com.selviNor.selviNor.di.module.ProfileModule;
import com.selviNor.selviNor.di.module.UserModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class,
        LoginModule.class,
        UserModule.class,
        ProfileModule.class,
        EventModule.class
})
public interface UserComponent {

    void inject(UserListActivity userListActivity);
    void inject(UserActivity userActivity);
}
