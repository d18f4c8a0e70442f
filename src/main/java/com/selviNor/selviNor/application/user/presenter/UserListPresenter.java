/*
 * Loads a paged list of users into a UserListActivity. The UserExtra given to setView picks the
 * source: users who like a profile, a user's friends, or an event's guests. setView must be called
 * before onResume or loadData, because both read the view and the extra. Each successful page is
 * appended to the view and advances page, so repeated loadData calls walk forward through the
 * pages. onResume restarts at page 1 only when the view's list is empty, and every result or error
 * tells the view that loading has finished.
 */
package com.selviNor.selviNor.application.user.presenter;

import android.util.Log;

import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.events.filter.EventUserFilter;
import com.selviNor.selviNor.application.events.usecase.LoadEventUsersUseCase;
import com.selviNor.selviNor.application.profiles.usecase.LoadUserLikesProfileUseCase;
import com.selviNor.selviNor.application.user.UserExtra;
import com.selviNor.selviNor.application.user.activity.UserListActivity;
import com.selviNor.selviNor.application.user.usecase.LoadUserFriendsUseCase;
import com.selviNor.selviNor.domain.enumeration.UserListType;
import com.selviNor.selviNor.domain.user.User;

import java.util.List;

public class UserListPresenter implements IPresenter {

    private static final String TAG = UserListPresenter.class.getSimpleName();

    private LoadUserLikesProfileUseCase loadUserLikesProfileUseCase;
    private LoadUserFriendsUseCase loadUserFriendsUseCase;
    private LoadEventUsersUseCase loadEventUsersUseCase;

    private UserListActivity mView;
    private UserExtra mUserExtra;

    private int page; //индекс страницы
    /**
     * The page size passed to the likes and friends loads.
     */
    private int limit = 30;

    public UserListPresenter(LoadUserLikesProfileUseCase loadUserLikesProfileUseCase,
                             LoadUserFriendsUseCase loadUserFriendsUseCase,
                             LoadEventUsersUseCase loadEventUsersUseCase) {
        this.loadUserLikesProfileUseCase = loadUserLikesProfileUseCase;
        this.loadUserFriendsUseCase = loadUserFriendsUseCase;
        this.loadEventUsersUseCase = loadEventUsersUseCase;
        page = 1;
    }

    @Override
    public void onResume() {
        // Restarting only on an empty list keeps the pages already shown, and the page counter,
        // intact when the screen comes back.
        if(mView.isUserListEmpty()){
            page = 1;
            loadData();
        }
    }

    @Override
    public void onPause() {
        loadUserFriendsUseCase.unsubscribe();
        loadUserLikesProfileUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        // Released at destroy, not at pause: a later page dropped at pause would not be asked for
        // again on resume.
        loadEventUsersUseCase.unsubscribe();
    }

    public void setView(UserListActivity view, UserExtra userExtra){
        this.mUserExtra = userExtra;
        this.mView = view;
    }

    private void loadUsersProcessReInit(){
        mView.onFinishLoading();
    }

    public void loadData(){
        // Only the first page shows the progress bar, so later pages append without a full-screen
        // wait.
        if(page == 1){
            mView.showProgressBar();
        }

        UserListType userListType = mUserExtra.getUserListType();
        Integer sourceId = mUserExtra.getSourceId();

        // Without a list type or a source id, the method returns before any request, and no
        // subscriber is created.
        if(userListType == null || sourceId == null)
            return ;

        switch (userListType){
            case USER_LIKES_PROFILE:
                loadUserLikesProfileUseCase.execute(new LoadUsersSubscriber(),
                        mUserExtra.getSourceId().intValue(), page, limit);
                break;
            case USER_FRIENDS:
                loadUserFriendsUseCase.execute(new LoadUsersSubscriber(),
                        mUserExtra.getSourceId().intValue(), page, limit);
                break;
            case EVENT_GUEST_LIST:
                // The guest list passes the same page index through a filter rather than as
                // separate arguments, with orderFriends turned off.
                EventUserFilter eventUserFilter = new EventUserFilter();
                eventUserFilter.setPage(page);
                eventUserFilter.setOrderFriends(false);
                loadEventUsersUseCase.execute(new LoadUsersSubscriber(),
                        mUserExtra.getSourceId().intValue(), eventUserFilter);
                break;
            default:
                break;
        }
    }

    /**
     * One subscriber type serves all three sources. Every outcome first ends the loading state, so
     * a failed page leaves page unchanged and the next loadData asks for it again.
     */
    private class LoadUsersSubscriber extends DefaultSubscriber<List<User>> {
        @Override
        public void onError(Throwable e) {
            Log.d(TAG, "Failure to load users:" + e.getMessage());
            loadUsersProcessReInit();
        }
        @Override
        public void onNext(List<User> users) {
            loadUsersProcessReInit();
            // A null list neither appends nor advances. For example, after pages 1 and 2 succeed,
            // page is 3, and an error or a null result keeps it at 3.
            if (users == null) return;

            mView.addNewData(users);
            page++;
        }
    }
}
