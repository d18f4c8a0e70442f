/*
 * A Dagger component scoped @PerActivity. It adds the Activity binding from ActivityModule and the
 * login bindings from LoginModule to what ApplicationComponent exposes, and fills the @Inject
 * fields of each listed screen. Each built instance keeps its own scoped objects.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.application.login.activity.ChooseCityActivity;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorLoginActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorRegistrationActivity;
import com.selviNor.selviNor.application.login.activity.WelcomeActivity;
import com.selviNor.selviNor.application.login.fragment.FacebookLoginFragment;
import com.selviNor.selviNor.application.login.fragment.LoginFragment;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.LoginModule;

import dagger.Component;

/**
 * Needs an ApplicationComponent at build time. Covers the welcome, login, registration and city
 * choice screens.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, LoginModule.class})
public interface LoginComponent {

    // Dagger picks these methods by declared type, so an object is injected only through the
    // method for its own class. A subclass needs its own method before its added fields are
    // filled.
    void inject(WelcomeActivity welcomeActivity);
    void inject(LoginActivity loginActivity);
    void inject(ChooseCityActivity chooseCityActivity);
    void inject(FacebookLoginFragment facebookLoginFragment);
    void inject(SelviNorLoginActivity selviNorLoginActivity);
    void inject(SelviNorRegistrationActivity selviNorRegistrationActivity);
    void inject(LoginFragment loginFragment);
}
