/*
 * Runs one chat screen: it sends a message, loads the conversation's replies page by page, and
 * polls page 1 for new messages on a Handler while the screen is resumed. If no conversation
 * exists yet, the first message is sent to the user's id. The conversation is then looked up by
 * that id, and every later load uses it. The use-case subscribers are inner classes that share
 * page, lastMessage, conversation and the polling flag, and they update the activity. setView must
 * run before onResume or sendMessage, since both use mView and sender.
 */
package com.selviNor.selviNor.application.meet.presenter;

import android.os.Handler;
import android.util.Log;

import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.meet.activity.MeetChatActivity;
import com.selviNor.selviNor.application.meet.usecase.LoadConversationWithUserUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadRepliesUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendMeetMessageUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendReceiverReadMessageUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendRepliesUseCase;
import com.selviNor.selviNor.config.Parameters;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.domain.meet.MeetMessage;
import com.selviNor.selviNor.domain.user.User;

import java.util.ArrayList;
import java.util.List;

public class MeetChatPresenter implements IPresenter {
    private static final String LOG_TAG=MeetChatPresenter.class.getSimpleName();


    /**
     * Page size for every replies request, including the polling and post-send reloads of page 1.
     */
    private int limit = 30;
    /**
     * Next replies page to fetch. It starts at 1 and rises after each successful
     * LoadRepliesSubscriber result, so only the first load goes through checkNewMessages.
     */
    private int page;
    private User sender;
    private MeetConversation conversation;
    private LoadConversationWithUserUseCase loadConversationWithUserUseCase;
    private LoadRepliesUseCase loadRepliesUseCase;
    private SendMeetMessageUseCase sendMeetMessageUseCase;
    private SendRepliesUseCase sendRepliesUseCase;
    private SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase;
    private MeetChatActivity mView;
    /**
     * Marker for the newest known message: later lists show only messages whose createdAt is
     * strictly after this one's.
     */
    private MeetMessage lastMessage;
    /**
     * new Handler() binds to the Looper of the thread that builds the presenter; checkNewMessage
     * is reposted here.
     */
    private Handler handler;
    /**
     * Set by onResume and cleared by onPause, so subscriber callbacks still in flight stop
     * rescheduling the poll.
     */
    private boolean isMessageCheckerRunning=false;

    public MeetChatPresenter(LoadConversationWithUserUseCase loadConversationWithUserUseCase, LoadRepliesUseCase loadRepliesUseCase,
                             SendMeetMessageUseCase sendMeetMessageUseCase, SendRepliesUseCase sendRepliesUseCase,
                             SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase){
        this.loadConversationWithUserUseCase=loadConversationWithUserUseCase;
        this.loadRepliesUseCase=loadRepliesUseCase;
        this.sendMeetMessageUseCase=sendMeetMessageUseCase;
        this.sendRepliesUseCase=sendRepliesUseCase;
        this.sendReceiverReadMessageUseCase=sendReceiverReadMessageUseCase;
        this.page=1;
        handler=new Handler();
    }

    /**
     * A null conversation means none exists yet with this user; sendMessage and onResume then take
     * the lookup-by-user path.
     */
    public void setView(MeetChatActivity view,User sender,MeetConversation conversation){
        this.mView=view;
        this.conversation = conversation;
        this.sender=sender;
    }


    //region Send message to conversation

    public void sendMessage(String message){
        mView.showMessageProgressBar();
        // With no conversation the message goes to the user's id as a new conversation; otherwise
        // it is a reply to the conversation's id.
        if(conversation==null)
            sendMeetMessageUseCase.execute(new SendNewMessageSubscriber(),message,sender.getId().intValue());
        else
            sendRepliesUseCase.execute(new SendRepliesSubscriber(),message,conversation.getId().intValue());
    }



    private class SendNewMessageSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG,"Failed to send message:"+e.getMessage());
            showSendMessageError();
        }

        @Override
        public void onNext(Boolean result) {
            // After a first message succeeds, the conversation is looked up so that the field gets
            // set and replies load.
            if(result) {
                mView.clearMessageEditText();
                loadConversationWithUserUseCase.execute(new CheckConversationSubscriber(), sender.getId().intValue());
            }
            else
                showSendMessageError();
        }
    }


    private class SendRepliesSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG,"Failed to send replies:"+e.getMessage());
            showSendMessageError();
        }

        @Override
        public void onNext(Boolean result) {
            // After a reply succeeds, page 1 is fetched again through ShowSendRepliesSubscriber,
            // and checkNewMessages shows only what is newer than lastMessage.
            if(result)
                showSendReplies();
            else
                showSendMessageError();
        }
    }

    //endregion

    //region Show message answer

    private class ShowSendRepliesSubscriber extends DefaultSubscriber<List<MeetMessage>>{
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideMessageProgressBar();
        }

        @Override
        public void onNext(List<MeetMessage> result) {
            checkNewMessages(result);
            mView.hideMessageProgressBar();
            mView.clearMessageEditText();
        }
    }

    //endregion

    //region Load replies
    @Override
    public void onResume() {
        // Either loads replies at the current page or first resolves the conversation, which then
        // loads them.
        if(conversation!=null)
            loadReplies();
        else
            checkConversation();
        // The flag stops onResume from starting a second loop while one is active; run() is called
        // directly so the first poll is immediate.
        if(!isMessageCheckerRunning) {
            isMessageCheckerRunning = true;
            checkNewMessage.run();
        }
    }

    @Override
    public void onPause() {
        isMessageCheckerRunning=false;
        // Removing the pending runnable and unsubscribing every use case stops the loop and drops
        // results that arrive after pausing.
        handler.removeCallbacks(checkNewMessage);
        loadConversationWithUserUseCase.unsubscribe();
        loadRepliesUseCase.unsubscribe();
        sendRepliesUseCase.unsubscribe();
        sendMeetMessageUseCase.unsubscribe();
        sendReceiverReadMessageUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {

    }

    public void checkConversation(){
        mView.showProgressBar();
        loadConversationWithUserUseCase.execute(new CheckConversationSubscriber(), sender.getId().intValue());
    }

    private class CheckConversationSubscriber extends DefaultSubscriber<MeetConversation>{
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG,"Failed to load meet conversation:"+e.getMessage());
            mView.hideProgressBar();
            mView.hideMessageProgressBar();
        }

        @Override
        public void onNext(MeetConversation result) {
            // A null result means no conversation with this user yet; the spinners are hidden and
            // the poll keeps waiting for one.
            if(result==null){
                mView.hideProgressBar();
                mView.hideMessageProgressBar();
            }
            else {
                // Once this is stored, the polling runnable starts querying this conversation on
                // its next tick.
                conversation = result;
                loadReplies();
            }
        }
    }

    public void loadReplies(){
        loadRepliesUseCase.execute(new LoadRepliesSubscriber(), conversation.getId().intValue(),page,limit);
    }

    private class LoadRepliesSubscriber extends DefaultSubscriber<List<MeetMessage>>{
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG,"Failed to load replies:"+e.getMessage());
            mView.hideProgressBar();
        }

        @Override
        public void onNext(List<MeetMessage> result) {
            mView.hideProgressBar();
            mView.hideMessageProgressBar();
            // Example: the first result arrives with page 1 and goes to checkNewMessages, which
            // sets lastMessage; page becomes 2, so the next loadReplies fetches page 2 and appends
            // it as it stands.
            if(page==1) {
                checkNewMessages(result);
            }
            else
                mView.addReplies(result);
            page++;
        }
    }

    private void showSendMessageError(){
        mView.hideMessageProgressBar();
        mView.showToast("Nie udało sie wysłać wiadomości. Spróbuj ponownie za chwilę");
    }

    private void showSendReplies(){
        loadRepliesUseCase.execute(new ShowSendRepliesSubscriber(), conversation.getId().intValue(),1,limit);
    }



    /**
     * The first non-empty list is shown whole, and its last element becomes lastMessage. After
     * that, only messages with createdAt strictly after lastMessage are added at the start.
     * Example: lastMessage at 10:00 and a response of 09:59, 10:00, 10:01 adds only 10:01, and
     * lastMessage becomes the response's last element. An empty response changes nothing.
     */
    private synchronized void checkNewMessages(List<MeetMessage> response){
        if(response.size()>0){
            if(lastMessage==null&&response.size()>0){
                lastMessage=response.get(response.size()-1);
                mView.addReplies(response);
            }
            else{
                List<MeetMessage> newMessages=new ArrayList<>();
                for(MeetMessage temp:response){
                    if(temp.getCreatedAt().after(lastMessage.getCreatedAt()))
                        newMessages.add(temp);
                }
                if(newMessages.size()>0) {
                    lastMessage = response.get(response.size() - 1);
                    mView.addRepliesAtStart(newMessages);
                    // New messages were just shown, so the conversation is reported as read; the
                    // plain DefaultSubscriber ignores the result.
                    sendReceiverReadMessageUseCase.execute(new DefaultSubscriber(),conversation.getId().intValue());
                }
            }
        }
    }

    /**
     * The next tick is scheduled here, not in the runnable, so only one poll request is out at a
     * time; an error also reschedules, so a single failure does not end polling.
     */
    private class CheckNewRepliesSubscriber extends DefaultSubscriber<List<MeetMessage>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG,"Failed to load replies:"+e.getMessage());
            if(isMessageCheckerRunning)
                handler.postDelayed(checkNewMessage, Parameters.CHECK_NEW_MESSAGE_REQUEST_TIME_MILLIS);
        }

        @Override
        public void onNext(List<MeetMessage> result) {
            if(isMessageCheckerRunning) {
                checkNewMessages(result);
                handler.postDelayed(checkNewMessage, Parameters.CHECK_NEW_MESSAGE_REQUEST_TIME_MILLIS);
            }
        }
    }



    /**
     * Each tick asks for page 1 of the conversation; until a conversation exists, it only
     * reschedules itself while polling is on.
     */
    private Runnable checkNewMessage=new Runnable() {
        @Override
        public void run() {
            if(conversation!=null)
                loadRepliesUseCase.execute(new CheckNewRepliesSubscriber(),conversation.getId().intValue(),1,limit);
            else if(isMessageCheckerRunning)
                handler.postDelayed(checkNewMessage, Parameters.CHECK_NEW_MESSAGE_REQUEST_TIME_MILLIS);

        }
    };

    //endregion
}
