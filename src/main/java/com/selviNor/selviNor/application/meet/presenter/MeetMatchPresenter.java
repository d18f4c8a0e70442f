/*
 * Feeds the match screen with two lists: matched users and the user's conversations, loaded in
 * pages. onResume reloads both, and the conversations restart from page 1. loadMessage appends the
 * next page, and both conversation subscribers advance the shared page counter. Every result or
 * error first clears all loading indicators, and the outcome then decides whether the empty view
 * comes back.
 */
package com.selviNor.selviNor.application.meet.presenter;

import android.util.Log;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.meet.activity.MeetMatchActivity;
import com.selviNor.selviNor.application.meet.usecase.LoadMyConversationUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadUserMatchesUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendReceiverReadMessageUseCase;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.domain.user.User;

import java.util.List;

public class MeetMatchPresenter implements IPresenter {
    private static final String LOG_TAG=MeetMatchPresenter.class.getSimpleName();


    private int limit = 30;
    /**
     * Next conversations page. refreshMessage resets it to 1, and each non-empty-handled result
     * raises it.
     */
    private int page;
    private LoadUserMatchesUseCase loadUserMatchesUseCase;
    private LoadMyConversationUseCase loadUserMessageUseCase;
    private MeetMatchActivity mView;
    private SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase;
    private TokenService tokenService;

    public MeetMatchPresenter(LoadUserMatchesUseCase loadUserMatchesUseCase, LoadMyConversationUseCase loadUserMessageUseCase,
                              SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase, TokenService tokenService){
        this.loadUserMatchesUseCase=loadUserMatchesUseCase;
        this.loadUserMessageUseCase=loadUserMessageUseCase;
        this.sendReceiverReadMessageUseCase=sendReceiverReadMessageUseCase;
        this.tokenService=tokenService;
        this.page=1;
    }

    public void setView(MeetMatchActivity view){
        this.mView=view;
    }


    @Override
    public void onResume() {
        loadUserMatches();
        refreshMessage();
    }

    private void loadUserMatches(){
        loadUserMatchesUseCase.execute(new LoadUserMatchesSubscriber());
    }

    private class LoadUserMatchesSubscriber extends DefaultSubscriber<List<User>> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG,"Failed to load matched users:"+e.getMessage());
        }

        @Override
        public void onNext(List<User> result) {
            mView.bindUserMatches(result);
        }
    }

    /**
     * Runs first in every conversation callback, so the spinner, swipe indicator and empty view
     * are hidden before the branch decides what shows.
     */
    private void onLoadEnd(){
        mView.hideEmptyView();
        mView.hideProgressBar();
        mView.hideSwipeRefreshing();
    }

    /**
     * The full spinner appears only over an empty list; with rows visible, a swipe refresh relies
     * on its own indicator.
     */
    private void onLoadStart(){
        if(mView.isEndlessListViewEmpty())
            mView.showProgressBar();
    }

    @Override
    public void onPause() {
        loadUserMatchesUseCase.unsubscribe();
        loadUserMessageUseCase.unsubscribe();
        sendReceiverReadMessageUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {}

    //region Load user message

    public void loadMessage(){
        onLoadStart();
        // Uses the current page without resetting it, so repeated calls walk forward one page per
        // successful result.
        loadUserMessageUseCase.execute(new LoadUserMessagesSubscriber(),page,limit);
    }

    public void refreshMessage(){
        // Reset before the request so the refresh subscriber's page==1 test holds for this
        // response.
        page=1;
        onLoadStart();
        loadUserMessageUseCase.execute(new RefreshUserMessagesSubscriber(),page,limit);
    }


    private class LoadUserMessagesSubscriber extends DefaultSubscriber<List<MeetConversation>> {
        @Override
        public void onError(Throwable e) {
            onLoadEnd();
            mView.showEmptyView();
            Log.d(LOG_TAG,"Failed to load users message:"+e.getMessage());
        }

        @Override
        public void onNext(List<MeetConversation> result) {
            onLoadEnd();
            if(result==null)
                return;
            // An empty first page shows the empty view. An empty later page falls to the else
            // branch and still raises page.
            if(page==1&&result.size()==0)
                mView.showEmptyView();
            else {
                page++;
                mView.bindMessage(result);
            }
        }
    }

    private class RefreshUserMessagesSubscriber extends DefaultSubscriber<List<MeetConversation>> {
        @Override
        public void onError(Throwable e) {
            onLoadEnd();
            mView.showEmptyView();
            Log.d(LOG_TAG,"Failed to load users message:"+e.getMessage());
        }

        @Override
        public void onNext(List<MeetConversation> result) {
            onLoadEnd();
            if(result==null)
                return;
            if(page==1&&result.size()==0)
                mView.showEmptyView();
            else {
                page++;
                // Cleared before binding, so the refreshed first page replaces the list rather
                // than being appended to it.
                mView.clearEndlessListView();
                mView.bindMessage(result);
            }
        }
    }

    //endregion

    public void sendReceiverReadMessage(MeetConversation conversation){
        // Marks the given conversation as read; the plain DefaultSubscriber ignores the result.
        sendReceiverReadMessageUseCase.execute(new DefaultSubscriber(),conversation.getId().intValue());
    }
}
