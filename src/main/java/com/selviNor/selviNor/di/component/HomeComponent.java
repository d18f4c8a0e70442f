/*
 * Declares the injector for HomeActivity and two fragments shown from it, notification and QR
 * code. Shared objects come from ApplicationComponent, and bindings come from the activity, login,
 * meet and home modules under the PerActivity scope.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.home.fragment.NotificationFragment;
import com.selviNor.selviNor.application.user.fragment.QrCodeFragment;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.HomeModule;
import com.selviNor.selviNor.di.module.LoginModule;
import com.selviNor.selviNor.di.module.MeetModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class,
                                                                  LoginModule.class,
                                                                  MeetModule.class,
                                                                    HomeModule.class
                                                                })
public interface HomeComponent {

    void inject(HomeActivity homeActivity);
    void inject(NotificationFragment notificationFragment);
    // QrCodeFragment sits in the user package but is injected through this component, so it sees
    // the home module set, not UserModule.
    void inject(QrCodeFragment qrCodeFragment);
}
