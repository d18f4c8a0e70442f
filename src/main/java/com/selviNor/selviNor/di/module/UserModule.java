/*
 * Declares the Dagger bindings for the user screens: two presenters and five use cases. Each
 * use-case method gets a REST client, a ThreadExecutor and a PostExecutionThread from the graph
 * and passes them to that use case's constructor. The presenter methods take those use cases as
 * parameters, so Dagger has to build every use case a presenter needs before it calls the
 * presenter method. LoadUserFriendsUseCase is an input to both presenters. LoadMyProfilesUseCase,
 * AddToGuestListUserUseCase, LoadUserLikesProfileUseCase and LoadEventUsersUseCase have no
 * @Provides method here, so another binding in the graph must supply them or Dagger rejects the
 * graph.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.events.usecase.AddToGuestListUserUseCase;
import com.selviNor.selviNor.application.events.usecase.LoadEventUsersUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadUserLikesProfileUseCase;
import com.selviNor.selviNor.application.user.presenter.UserListPresenter;
import com.selviNor.selviNor.application.user.presenter.UserPresenter;
import com.selviNor.selviNor.application.user.usecase.LoadMyEventsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserEventGalleriesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserFriendsUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserInfoUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserPhotoUseCase;
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.Module;
import dagger.Provides;

/**
 * Holds no fields, so one module instance can back any number of factory objects that call its
 * methods.
 */
@Module
public class UserModule {

    /**
     * Runs only after Dagger has produced all seven use cases. If building any of them fails, for
     * example because its own provider method returns null, the error is raised before a presenter
     * exists.
     */
    @PerActivity
    @Provides
    UserPresenter provideUserPresenter(LoadUserPhotoUseCase loadUserPhotoUseCase, LoadMyProfilesUseCase loadMyProfilesUseCase,
                                       LoadMyEventsUseCase loadMyEventsUseCase, LoadUserFriendsUseCase loadUserFriendsUseCase,
                                       LoadUserEventGalleriesUseCase loadUserEventGalleriesUseCase, LoadUserInfoUseCase loadUserInfoUseCase,
                                       AddToGuestListUserUseCase addToGuestListUserUseCase) {
        return new UserPresenter(loadUserPhotoUseCase, loadMyProfilesUseCase, loadMyEventsUseCase, loadUserFriendsUseCase,
                loadUserEventGalleriesUseCase, loadUserInfoUseCase, addToGuestListUserUseCase);
    }

    /**
     * Takes a LoadUserFriendsUseCase just as provideUserPresenter does. Whether the two presenters
     * share one instance depends on how the component reuses that binding, not on this method.
     */
    @PerActivity
    @Provides
    UserListPresenter provideUserListPresenter(LoadUserLikesProfileUseCase loadUserLikesProfileUseCase,
                                               LoadUserFriendsUseCase loadUserFriendsUseCase,
                                               LoadEventUsersUseCase loadEventUsersUseCase) {
        return new UserListPresenter(loadUserLikesProfileUseCase, loadUserFriendsUseCase, loadEventUsersUseCase);
    }

    @PerActivity
    @Provides
    LoadMyEventsUseCase provideLoadMyEventsUseCase(IRestClient rclient, ThreadExecutor threadExecutor,
                                                   PostExecutionThread postExecutionThread) {
        // The parameters arrive as (client, executor, post-execution thread), but the constructor
        // takes them as (executor, post-execution thread, client). Every use-case method below
        // applies the same reordering, so any change to a constructor signature has to be matched
        // in that method.
        return new LoadMyEventsUseCase(threadExecutor, postExecutionThread, rclient);
    }

    @PerActivity
    @Provides
    LoadUserEventGalleriesUseCase provideLoadUserEventGalleriesUseCase(IRestClient rclient, ThreadExecutor threadExecutor,
                                                                       PostExecutionThread postExecutionThread) {
        // Works the same way as provideLoadMyEventsUseCase: the method receives the dependencies
        // and passes them to the constructor with the client moved to the end.
        return new LoadUserEventGalleriesUseCase(threadExecutor, postExecutionThread, rclient);
    }

    @PerActivity
    @Provides
    LoadUserPhotoUseCase provideLoadUserPhotoUseCase(IRestClient rclient, ThreadExecutor threadExecutor,
                                                     PostExecutionThread postExecutionThread) {
        return new LoadUserPhotoUseCase(threadExecutor, postExecutionThread, rclient);
    }

    @PerActivity
    @Provides
    LoadUserFriendsUseCase provideLoadUserFriendsUseCase(IRestClient rclient, ThreadExecutor threadExecutor,
                                                         PostExecutionThread postExecutionThread) {
        // This use case is an input to both presenter methods above, so a change to how it is
        // built affects UserPresenter and UserListPresenter.
        return new LoadUserFriendsUseCase(threadExecutor, postExecutionThread, rclient);
    }

    @PerActivity
    @Provides
    LoadUserInfoUseCase provideLoadUserInfoUseCase(IRestClient rclient, ThreadExecutor threadExecutor,
                                                   PostExecutionThread postExecutionThread) {
        return new LoadUserInfoUseCase(threadExecutor, postExecutionThread, rclient);
    }
}
