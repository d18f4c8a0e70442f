/*
 * Declares for Dagger how the application's shared objects are built. The Application given to the
 * constructor is the root: the Context and SharedPreferences come from it, UserPrefService comes
 * from those, and the storages and services below take them as arguments. Methods marked
 * @Singleton give one instance per scoped component. The unscoped ones (the login use case,
 * AnalyticsService and BackgroundTaskService) are built anew for each injection. The last two
 * methods bind the ThreadExecutor and PostExecutionThread interfaces to AsyncExecutor and
 * UIThread, and the use-case methods receive those bindings.
 */
package com.selviNor.selviNor.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selviNor.selviNor.Service.AnalyticsService;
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
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.SendAutoUpdateUseCase;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.login.usecase.LoginClientUseCase;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.UserPrefService;
import com.selviNor.selviNor.utils.detector.ConnectionDetector;
import com.selviNor.selviNor.utils.detector.PermissionDetector;
import com.selviNor.selviNor.utils.executor.AsyncExecutor;
import com.selviNor.selviNor.utils.executor.UIThread;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * Set once in the constructor. providesGeolocationService and providePermissionDetector read
     * it directly instead of asking the graph for a Context.
     */
    Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        return mApplication; //We need a context for SharedPreferences
    }

    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences(Application application) {
        // Opens the application's default preferences file. Because this binding is a singleton,
        // UserPrefService, TranslationService and any other consumer of SharedPreferences receive
        // the same object.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    UserPrefService providesUserPrefUtil(SharedPreferences sharedPreferences){
        return new UserPrefService(sharedPreferences);
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // Singletons below that take a Context receive this application-wide context rather than
        // any Activity context.
        return mApplication.getApplicationContext();
    }

    @Provides
    public LoginClientUseCase providesLoginClientUseCase(AuthenticateService authenticateService,
                                                         ThreadExecutor threadExecutor,
                                                         PostExecutionThread postExecutionThread) {
        // Not scoped, so each injection site gets its own LoginClientUseCase, built on the shared
        // executor and post-execution bindings.
        return new LoginClientUseCase(authenticateService, threadExecutor, postExecutionThread);
    }

    @Provides
    @Singleton
    public TagStorage providesTagStorage(IRestClient restClient, UserPrefService userPrefService) {
        return new TagStorage(restClient, userPrefService);
    }

    @Provides
    @Singleton
    public ConnectionDetector providesConnectionDetector(Context context) {
        return new ConnectionDetector(context);
    }

    @Provides
    @Singleton
    public TranslationService providesTranslationService(Context context, SharedPreferences sharedPreferences) {
        return new TranslationService(context, sharedPreferences);
    }

    @Provides
    @Singleton
    public GeolocationService providesGeolocationService() {
        // Built by hand rather than taken from the graph, because init must run before the service
        // is returned.
        GeolocationService geolocationService = new GeolocationService();

        // After this call, every injected GeolocationService already holds the application
        // context. It reads mApplication directly rather than using the Context binding.
        geolocationService.init(mApplication.getApplicationContext());

        return geolocationService;
    }

    @Provides
    @Singleton
    public GoogleAnalyticsService providesGoogleAnalyticsService(Context context) {
        return new GoogleAnalyticsService(context);
    }

    @Provides
    public AnalyticsService providesAnalyticsService(IRestClient iRestClient){
        // No @Singleton here, so each injection creates a new AnalyticsService over whatever
        // IRestClient the graph supplies.
        return new AnalyticsService(iRestClient);
    }

    @Provides
    public BackgroundTaskService providesBackgroundTaskService(IRestClient iRestClient){
        // Unscoped like AnalyticsService: a new BackgroundTaskService for every injection point.
        return new BackgroundTaskService(iRestClient);
    }

    @Provides
    @Singleton
    public PermissionDetector providePermissionDetector() {
        // Passes the Application object itself, not getApplicationContext(), to the detector.
        return new PermissionDetector(mApplication);
    }

    @Provides
    @Singleton
    ProfileFilterStorage provideProfileFilterStorage(TokenService tokenService){
        // The profile, promotion, gallery and event filter storages are each built from the
        // TokenService binding alone, and each is a separate singleton.
        return new ProfileFilterStorage(tokenService);
    }

    @Provides
    @Singleton
    PromotionFilterStorage providePromotionFilterStorage(TokenService tokenService){
        return new PromotionFilterStorage(tokenService);
    }

    @Provides
    @Singleton
    GalleryFilterStorage provideGalleryFilterStorage(TokenService tokenService){
        return new GalleryFilterStorage(tokenService);
    }

    @Provides
    @Singleton
    EventFilterStorage provideEventFilterStorage(TokenService tokenService){
        return new EventFilterStorage(tokenService);
    }

    @Provides
    @Singleton
    SendAutoUpdateUseCase provideSendGeolocationUseCase(ThreadExecutor threadExecutor,
                                                        PostExecutionThread postExecutionThread,
                                                        IRestClient iRestClient,
                                                        TokenService tokenService){

        // Takes the executor pair plus the rest client and token service. As a singleton, all
        // injection sites share one use case and therefore one set of these dependencies.
        return new SendAutoUpdateUseCase(threadExecutor, postExecutionThread, iRestClient, tokenService);
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        // Returns the UIThread unchanged under the PostExecutionThread interface, so anything
        // asking for the interface gets that object.
        return uiThread;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(AsyncExecutor jobExecutor) {
        // Returns the AsyncExecutor unchanged as the ThreadExecutor binding used by the use-case
        // methods above.
        return jobExecutor;
    }
}
