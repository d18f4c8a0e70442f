/*
 * Drives the notification screen. On resume it checks the login state through the token service,
 * then asks the load use case for the current user's notification list. The list is converted to
 * domain objects and handed, with its unseen count, to the fragment, and afterwards the seen use
 * case is fired. setView must be called before onResume or any load, since every path calls the
 * fragment. The initial load and a pull-to-refresh both use a subscriber that clears the list
 * before binding, so a reload replaces the items instead of appending to them.
 */
package com.selviNor.selviNor.application.home.presenter;

import android.util.Log;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.home.fragment.NotificationFragment;
import com.selviNor.selviNor.application.home.usecase.LoadMeNotificationUseCase;
import com.selviNor.selviNor.application.home.usecase.SeemsNotificationUseCase;
import com.selviNor.selviNor.domain.notification.Notification;
import com.selviNor.selviNor.dto.notification.NotificationListDTO;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.util.List;

public class NotificationPresenter implements IPresenter {

    private static final String LOG_TAG = NotificationPresenter.class.getSimpleName();
    private LoadMeNotificationUseCase loadMeNotificationUseCase;
    private SeemsNotificationUseCase seemsNotificationUseCase;
    private NotificationFragment mView;
    private TokenService tokenService;

    public NotificationPresenter(LoadMeNotificationUseCase loadMeNotificationUseCase, SeemsNotificationUseCase seemsNotificationUseCase, TokenService tokenService) {
        this.loadMeNotificationUseCase = loadMeNotificationUseCase;
        this.seemsNotificationUseCase = seemsNotificationUseCase;
        this.tokenService = tokenService;
    }

    public void setView(NotificationFragment nf) {
        this.mView = nf;
    }

    @Override
    public void onResume() {
        // With no logged-in user neither request is sent, and the fragment switches to its
        // not-logged-in view. They are marked seen once the list with its unseen count has come.
        if (this.tokenService.isUserLoggedIn()){
            loadNotification();
        } else {
            mView.showUserNotLoggedInFragment();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
    }

    /***************** NETWORKS **********************/
    public void loadNotification(){
        // Only the first load shows the full-screen loading view; onRefresh skips this step. Both
        // subscriber callbacks hide the loading and swipe indicators, whichever path started the
        // request.
        mView.showLoadingView();
        loadMeNotificationUseCase.execute(new LoadNotificationSubscriber(true));
    }

    public void sendSeemsNotification() {
        // The outcome is not checked here; the DefaultSubscriber receives whatever the seen
        // request emits.
        seemsNotificationUseCase.execute(new DefaultSubscriber());
    }

    public void onRefresh(){
        loadMeNotificationUseCase.execute(new LoadNotificationSubscriber(true));
    }

    /***************** SUBSCRIBERS *******************/
    private final class LoadNotificationSubscriber extends DefaultSubscriber<NotificationListDTO> {

        /**
         * When true, the fragment's list is emptied before the new items are bound; both callers
         * pass true.
         */
        boolean clear;

        public LoadNotificationSubscriber(boolean clear) {
            this.clear = clear;
        }
        @Override
        public void onError(Throwable e) {
            // On failure the empty view is shown and both loading indicators are hidden, whichever
            // of the two started the request.
            Log.d(LOG_TAG, "Failed to load me notification:" + e.getMessage());
            mView.showEmptyView();
            mView.hideSwipeLoadingView();
            mView.hideLoadingView();
        }

        @Override
        public void onNext(NotificationListDTO notificationListDTO) {
            List<Notification> notifications = DtoConverter.convertNotificationListDto(notificationListDTO.getData());
            // The unseen count arrives as a string. A non-numeric value makes parseInt throw
            // NumberFormatException here, before the list is cleared or bound.
            int numberNotSeen = Integer.parseInt(notificationListDTO.getNumberNotSeen());
            if(this.clear) mView.clearList();
            mView.hideSwipeLoadingView();
            mView.hideLoadingView();
            mView.hideEmptyView();
            // The fragment gets the count parsed above, e.g. "3" becomes 3.
            mView.bindNotifications(notifications, numberNotSeen);
            sendSeemsNotification();
        }
    }
}
