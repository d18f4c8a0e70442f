/*
 * Declares how the notification pieces are built: two use cases that share a thread executor, a
 * post-execution thread and a rest client, a presenter that combines both use cases with the token
 * service, and a service that reuses the load use case. Each binding is marked @PerActivity.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.NotificationService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.home.presenter.NotificationPresenter;
import com.selviNor.selviNor.application.home.usecase.LoadMeNotificationUseCase;
import com.selviNor.selviNor.application.home.usecase.SeemsNotificationUseCase;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.Provides;

@dagger.Module
public class HomeModule {

    /**
     * Parameters arrive with the seems use case first, but NotificationPresenter's constructor
     * takes the load use case first, so the arguments are reordered here.
     */
    @Provides @PerActivity
    public NotificationPresenter provideNotificationPresenter
            (SeemsNotificationUseCase seemsNotificationUseCase,
             LoadMeNotificationUseCase loadMeNotificationUseCase,
             TokenService tokenService){
        return new NotificationPresenter(loadMeNotificationUseCase, seemsNotificationUseCase, tokenService);
    }

    /**
     * Here the constructor order is thread executor, post-execution thread, rest client, the same
     * as the parameters.
     */
    @Provides @PerActivity
    public SeemsNotificationUseCase provideSeemsNotificationUseCase(ThreadExecutor threadExecutor,
                                                                    PostExecutionThread postExecutionThread,
                                                                    IRestClient restClient){
        return new SeemsNotificationUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @Provides @PerActivity
    public LoadMeNotificationUseCase provideLoadMeNotificationUseCase(ThreadExecutor threadExecutor,
                                                                      PostExecutionThread postExecutionThread,
                                                                      IRestClient restClient){
        return new LoadMeNotificationUseCase(threadExecutor, postExecutionThread, restClient);
    }

    @Provides @PerActivity
    public NotificationService provideNotificationService(TokenService tokenService,
                                                          LoadMeNotificationUseCase loadMeNotificationUseCase){
        return new NotificationService(tokenService, loadMeNotificationUseCase);
    }
}
