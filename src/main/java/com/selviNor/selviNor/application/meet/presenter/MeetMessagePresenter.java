/*
 * Loads the user's conversations in pages for a message list fragment. It fetches only when the
 * list is empty on resume, and a refresh restarts from page 1 and replaces the list. The two
 * subscribers share the page counter and the same hide-then-decide handling of loading indicators.
 * A conversation can also be reported as read.
 */
package com.selviNor.selviNor.application.meet.presenter;

import android.util.Log;

import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.meet.fragment.MeetMessageFragment;
import com.selviNor.selviNor.application.meet.usecase.LoadMyConversationUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendReceiverReadMessageUseCase;
import com.selviNor.selviNor.domain.meet.MeetConversation;

import java.util.List;

public class MeetMessagePresenter implements IPresenter {
    private static final String LOG_TAG=MeetMessagePresenter.class.getSimpleName();


    private int limit = 30;
    /**
     * Next page to request; refreshMessage resets it, and each handled non-empty result raises it.
     */
    private int page;
    private LoadMyConversationUseCase loadUserMessageUseCase;
    private MeetMessageFragment mView;
    private SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase;

    public MeetMessagePresenter(LoadMyConversationUseCase loadUserMessageUseCase, SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase){
        this.loadUserMessageUseCase=loadUserMessageUseCase;
        this.sendReceiverReadMessageUseCase=sendReceiverReadMessageUseCase;
        this.page=1;
    }

    public void setView(MeetMessageFragment view){
        this.mView=view;
    }

    @Override
    public void onResume() {
        // Loading only over an empty list keeps already loaded pages, and the page counter, when
        // the fragment resumes.
        if(mView.isListEmpty())
            loadMessage();
    }

    /**
     * Called first in every callback, so the empty view is hidden before the outcome may show it
     * again.
     */
    private void onLoadEnd(){
        mView.hideEmptyView();
        mView.hideProgressBar();
        mView.hideSwipeRefreshing();
    }

    /**
     * The spinner shows only over an empty list; otherwise a swipe refresh uses its own indicator.
     */
    private void onLoadStart(){
        if(mView.isEndlessListViewEmpty())
            mView.showProgressBar();
    }

    @Override
    public void onPause() {
        loadUserMessageUseCase.unsubscribe();
        sendReceiverReadMessageUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {}

    //region Load user message

    public void loadMessage(){
        onLoadStart();
        loadUserMessageUseCase.execute(new LoadUserMessagesSubscriber(),page,limit);
    }

    public void refreshMessage(){
        // Reset before requesting so that a successful non-empty refresh result leaves page at 2.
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
            // An empty first page shows the empty view. An empty later page still raises page and
            // adds an empty list.
            if(page==1&&result.size()==0)
                mView.showEmptyView();
            else {
                page++;
                mView.addConversation(result);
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
            // Here any empty result shows the empty view, with no page test.
            if(result.size()==0)
                mView.showEmptyView();
            else {
                page++;
                // Replaces the listed conversations with the fresh first page instead of
                // appending.
                mView.resetConversation(result);
            }
        }
    }

    //endregion

    public void sendReceiverReadMessage(MeetConversation conversation){
        // Reports the conversation as read; the result is ignored.
        sendReceiverReadMessageUseCase.execute(new DefaultSubscriber(),conversation.getId().intValue());
    }
}
