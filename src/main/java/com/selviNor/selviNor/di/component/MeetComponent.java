/*
 * Declares the injector for the meet screens: the main, match, settings and chat activities and
 * three meet fragments. It depends on ApplicationComponent and draws bindings from the activity,
 * meet and gallery modules, with PerActivity as its scope.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.application.meet.activity.MeetActivity;
import com.selviNor.selviNor.application.meet.activity.MeetChatActivity;
import com.selviNor.selviNor.application.meet.activity.MeetMatchActivity;
import com.selviNor.selviNor.application.meet.activity.MeetSettingsActivity;
import com.selviNor.selviNor.application.meet.fragment.MeetAddPhotoFragment;
import com.selviNor.selviNor.application.meet.fragment.MeetFragment;
import com.selviNor.selviNor.application.meet.fragment.MeetMessageFragment;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.GalleryModule;
import com.selviNor.selviNor.di.module.MeetModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class,
        MeetModule.class,
        GalleryModule.class
    })
public interface MeetComponent {
    // Activities and fragments share one component type; each call fills only the fields declared
    // for the argument's static type.
    void inject(MeetActivity meetActivity);
    void inject(MeetFragment meetFragment);
    void inject(MeetMatchActivity meetMatchActivity);
    void inject(MeetSettingsActivity meetSettingsActivity);
    void inject(MeetChatActivity meetChatActivity);
    void inject(MeetMessageFragment meetMessageFragment);
    void inject(MeetAddPhotoFragment meetAddPhotoFragment);
}
