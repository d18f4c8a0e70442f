/*
 * Declares the application-wide Dagger graph built from three modules. The inject methods fill the
 * @Inject members of views, holders, activities, services and domain objects handed to them. The
 * no-argument provision methods are the only bindings that dependent per-activity components can
 * reach. Bindings marked @Singleton get one instance per built component, so sharing them depends
 * on reusing one built instance of this component.
 */
package com.selviNor.selviNor.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.AnalyticsService;
import com.selviNor.selviNor.Service.AutoUpdateService;
import com.selviNor.selviNor.Service.BackgroundTaskService;
import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.TranslationService;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.view.EventPromotionView;
import com.selviNor.selviNor.application.login.usecase.LoginClientUseCase;
import com.selviNor.selviNor.application.meet.adapter.MeetMessageHolder;
import com.selviNor.selviNor.application.profiles.activity.ProfileFilterActivity;
import com.selviNor.selviNor.application.profiles.adapter.ProfileReviewHolder;
import com.selviNor.selviNor.application.profiles.view.HoursItemView;
import com.selviNor.selviNor.application.profiles.view.ProfileActionView;
import com.selviNor.selviNor.application.promotions.activity.PromotionFilterActivity;
import com.selviNor.selviNor.config.RestApiConfigBuilder;
import com.selviNor.selviNor.di.module.ApplicationModule;
import com.selviNor.selviNor.di.module.AuthModule;
import com.selviNor.selviNor.di.module.RESTApiModule;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.domain.tag.Tag;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.UserPrefService;
import com.selviNor.selviNor.utils.detector.ConnectionDetector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, AuthModule.class, RESTApiModule.class})
public interface ApplicationComponent {
    // Members injection follows the declared parameter type, so fields declared only in a subclass
    // of BaseActivity stay unset unless a method for that subclass is added.
    void inject(BaseActivity baseActivity);

    void inject(ProfileActionView profileActionView);

    void inject(HoursItemView hoursItemView);

    void inject(ProfileReviewHolder reviewHolder);

    void inject(MeetMessageHolder meetMessageHolder);

    void inject(EventPromotionView eventPromotionView);

    void inject(AutoUpdateService autoUpdateService);

    void inject(ProfileFilterActivity profileFilterActivity);

    void inject(PromotionFilterActivity promotionFilterActivity);

    // Domain objects get their fields filled only when code passes an instance to one of these
    // methods; constructing one with new leaves its @Inject fields unset.
    void inject(MeetConversation meetConversation);

    void inject(Tag tag);

    // Each provision method below exposes one binding to dependent components; a type removed from
    // this list becomes unreachable from ActivityComponent and CommonComponent, even if a module
    // here still provides it.
    UserPrefService userPrefUtil();
    
    TranslationService translationService();

    BackgroundTaskService backgroundTaskService();

    // Context and Application are exposed as separate bindings, so a dependent component needing
    // one cannot obtain it through the other.
    Context context();

    IRestClient restClient();

    LoginClientUseCase loginClientUseCase();

    Application application();

    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    ConnectionDetector connectionDetector();

    PermissionDetector permissionDetector();

    SharedPreferences sharedPreferences();

    GalleryFilterStorage galleryFilterStorage();

    EventFilterStorage eventFilterStorage();

    ProfileFilterStorage profileFilterStorage();

    PromotionFilterStorage promotionFilterStorage();

    AuthenticateService authenticateService();

    RestApiConfigBuilder restApiConfigBuilder();

    GeolocationService geolocationService();

    TokenService tokenService();

    AnalyticsService analyticsService();

    GoogleAnalyticsService googleAnalyticsService();

    TagStorage tagStorage();
}
