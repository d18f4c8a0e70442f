/*
 * Declares how the login flow is built: presenters for the welcome, login, city-choice and
 * Facebook-login screens, plus the use cases they use. Most use cases share a thread executor and
 * a post-execution thread, and take either the rest client or the authentication service.
 * StartUseCase is the one that takes tag storage and the token service as well. Every binding
 * carries @PerActivity. Several constructors take their arguments in a different order from the
 * method parameters, so the order inside each new expression has to match that constructor.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.BackgroundTaskService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.home.usecase.LogoutUserUseCase;
import com.selviNor.selviNor.application.login.presenter.ChooseCityPresenter;
import com.selviNor.selviNor.application.login.presenter.FacebookLoginPresenter;
import com.selviNor.selviNor.application.login.presenter.LoginPresenter;
import com.selviNor.selviNor.application.login.presenter.WelcomePresenter;
import com.selviNor.selviNor.application.login.usecase.LoadAppInfoUseCase;
import com.selviNor.selviNor.application.login.usecase.LoadProfileCitiesUseCase;
import com.selviNor.selviNor.application.login.usecase.LoginClientUseCase;
import com.selviNor.selviNor.application.login.usecase.LoginFacebookUserUseCase;
import com.selviNor.selviNor.application.login.usecase.LoginSelvinorUseCase;
import com.selviNor.selviNor.application.login.usecase.StartUseCase;
import com.selviNor.selviNor.application.login.usecase.SelviNorRegisterUseCase;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.provider.AuthenticateService;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.Provides;

@dagger.Module
public class LoginModule {

    /**
     * StartUseCase is also needed by ChooseCityPresenter, so both presenters draw on the same
     * binding.
     */
    @Provides @PerActivity
    public WelcomePresenter provideWelcomePresenter(LoginClientUseCase loginClientUseCase,
                                                    StartUseCase startUseCase) {
        return new WelcomePresenter(loginClientUseCase, startUseCase);
    }

    /**
     * Takes no dependencies, so nothing else has to be bound for it.
     */
    @Provides @PerActivity
    public LoginPresenter provideLoginPresenter(){
        return new LoginPresenter();
    }

    /**
     * Combines the city-loading use case and StartUseCase with the token service and the
     * background task service.
     */
    @Provides @PerActivity
    public ChooseCityPresenter provideChooseCityPresenter(LoadProfileCitiesUseCase loadProfileCitiesUseCase,
                                                          StartUseCase startUseCase,
                                                          TokenService tokenService,
                                                          BackgroundTaskService service){
        return new ChooseCityPresenter(loadProfileCitiesUseCase, startUseCase, tokenService, service);
    }

    /**
     * Depends only on the Facebook login use case.
     */
    @Provides @PerActivity
    public FacebookLoginPresenter provideFacebookLoginPresenter(LoginFacebookUserUseCase loginFacebookUserUseCase){
        return new FacebookLoginPresenter(loginFacebookUserUseCase);
    }

    /**
     * The constructor order here is the same as the parameter order: rest client, thread executor,
     * post-execution thread.
     */
    @Provides @PerActivity
    public LoadProfileCitiesUseCase providesLoadProfileCitiesUseCase (IRestClient restClient,
                                                                      ThreadExecutor threadExecutor,
                                                                      PostExecutionThread postExecutionThread){
        return new LoadProfileCitiesUseCase(restClient, threadExecutor, postExecutionThread);
    }

    /**
     * Has the widest set of inputs of any binding here: tag storage, the two threading objects,
     * the rest client and the token service.
     */
    @Provides @PerActivity
    public StartUseCase providesStartUseCase(TagStorage tagStorage,
                                             ThreadExecutor threadExecutor,
                                             PostExecutionThread postExecutionThread,
                                             IRestClient restClient,
                                             TokenService tokenService){
        return new StartUseCase(tagStorage, threadExecutor, postExecutionThread, restClient, tokenService);
    }

    /**
     * The parameters list the rest client first, but LoadAppInfoUseCase's constructor takes it
     * last, so the order changes here.
     */
    @Provides @PerActivity
    public LoadAppInfoUseCase providesLoadAppInfoUseCase(IRestClient restClient,
                                                         ThreadExecutor threadExecutor,
                                                         PostExecutionThread postExecutionThread){
        return new LoadAppInfoUseCase(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Built on the authentication service rather than the rest client, with the same threading
     * pair.
     */
    @Provides @PerActivity
    public LoginFacebookUserUseCase providesLoginFacebookUserUseCase(AuthenticateService authenticateService,
                                                                     ThreadExecutor threadExecutor,
                                                                     PostExecutionThread postExecutionThread){
        return new LoginFacebookUserUseCase(authenticateService, threadExecutor, postExecutionThread);
    }

    /**
     * Takes the same three inputs as the Facebook login use case, in the same order.
     */
    @Provides @PerActivity
    public LogoutUserUseCase providesLogoutUserUseCase(AuthenticateService authenticateService,
                                                       ThreadExecutor threadExecutor,
                                                       PostExecutionThread postExecutionThread) {
        return new LogoutUserUseCase(authenticateService, threadExecutor, postExecutionThread);
    }

    /**
     * Declared without public, unlike the methods above, so it is package-private.
     */
    @Provides
    @PerActivity
    LoginSelvinorUseCase provideLoginSelvinorUseCase(AuthenticateService authenticateService, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new LoginSelvinorUseCase(authenticateService, threadExecutor, postExecutionThread);
    }

    /**
     * Also package-private. It takes the same three inputs as provideLoginSelvinorUseCase.
     */
    @Provides
    @PerActivity
    SelviNorRegisterUseCase provideSelvinorRegisterUseCase(AuthenticateService authenticateService, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        // SelviNorRegisterUseCase takes the authentication service last, while LoginSelvinorUseCase
        // takes it first.
        return new SelviNorRegisterUseCase(threadExecutor, postExecutionThread, authenticateService);
    }
}
