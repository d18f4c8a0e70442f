/*
 * Declares the injector for the album and gallery screens: the filter, album and photo activities
 * and the gallery and photo-item fragments. It depends on ApplicationComponent and lists six
 * modules, among them login, event and user alongside GalleryModule, all under the PerActivity
 * scope.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.album.activity.GalleryFilterActivity;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.album.fragment.GalleryFragment;
import com.selviNor.selviNor.application.album.fragment.PhotoItemFragment;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.EventModule;
import com.selviNor.selviNor.di.module.GalleryModule;
import com.selviNor.selviNor.di.module.LoginModule;
import com.selviNor.selviNor.di.module.ProfileModule;
import com.selviNor.selviNor.di.module.UserModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class,
        LoginModule.class,
        GalleryModule.class,
        ProfileModule.class,
        EventModule.class,
        UserModule.class})
public interface GalleryComponent {

    // The overload is chosen at compile time by the static type of the argument, so a subclass
    // passed as its parent type gets the parent's fields only.
    void inject(GalleryFilterActivity galleryFilterActivity);
    void inject(GalleryFragment galleryFragment);
    void inject(AlbumActivity albumActivity);
    void inject(PhotoActivity photoActivity);
    void inject(PhotoItemFragment photoItemFragment);
}
