/*
 * A RecyclerView that asks a listener for more data when scrolling reaches the first item, and
 * that can temporarily block touch scrolling. The scroll listener added in setLayoutManager calls
 * loadData once and sets isLoading. Further requests wait until onFinishLoading clears that flag,
 * and disableLoading suppresses them entirely. The same listener pauses Picasso photo requests
 * during a fling. Touch blocking happens in dispatchTouchEvent through scrollingEnabled and
 * lastAction.
 */
package com.selviNor.selviNor.application.meet.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.config.PhotoTag;

/**
 * Список, который запрашивает у слушателя новые данные,
 * когда прокрутка доходит до первого элемента
 */

public class EndlessUpListView extends RecyclerView {

    private View footer;
    private boolean isLoading;
    private EndlessListener listener;

    private boolean disable;

    public EndlessUpListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EndlessUpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableLoading(){
        disable = false;
    }

    public void disableLoading(){
        disable = true;
    }

    public void setLoadingView(int layoutId) {
        footer = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /**
     * Must be called after each load finishes; otherwise no further loadData request is made.
     */
    public void onFinishLoading() {
        if (isLoading) {
            isLoading = false;
        }
    }

    public void setListener(EndlessListener listener) {
        this.listener = listener;
    }

    public interface EndlessListener {
        void loadData();
    }

    @Override
    public void setLayoutManager(LayoutManager manager) {
        super.setLayoutManager(manager);
        // Each call registers another scroll listener, bound to the manager passed in this call.
        this.addOnScrollListener(new EndlessOnScrollListener(getLayoutManager()));
    }


    /**
     * Класс отслеживающий добавление новых данных в список
     */
    private class EndlessOnScrollListener extends OnScrollListener {
        /**
         * Must be a LinearLayoutManager, because onScrolled casts it to read the first visible
         * position.
         */
        RecyclerView.LayoutManager mLayoutManager;


        public EndlessOnScrollListener(RecyclerView.LayoutManager layoutManager){
            mLayoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if(getAdapter() == null) {
                return;
            }

            if(getAdapter().getItemCount() == 0) {
                return;
            }

            // The position of the first visible item, even if it is only partly shown. It is
            // RecyclerView.NO_POSITION (-1) when nothing is visible, and the <= 0 test accepts
            // that too.
            int firstCompletelyVisible = ((LinearLayoutManager)mLayoutManager).findFirstVisibleItemPosition();
            int visibleItemCount = mLayoutManager.getItemCount();

            // The listener must be set before the top is reached while loading is enabled.
            // isLoading is set after the call, so an onFinishLoading made synchronously inside
            // loadData is overwritten and loading stays blocked.
            if ((firstCompletelyVisible <= 0) && !isLoading && !disable) {
                listener.loadData();
                isLoading = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            final Picasso picasso = Picasso.with(getContext());

            // Photo loads run while the list is idle or under the finger, and are paused while it
            // settles after a fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                picasso.resumeTag(PhotoTag.LIST_ITEM_PHOTO);
            } else {
                picasso.pauseTag(PhotoTag.LIST_ITEM_PHOTO);
            }
        }
    }

    /**
     * Updated only while scrolling is disabled, so it holds the last action seen in that mode; it
     * starts as 0.
     */
    private int lastAction;
    private boolean scrollingEnabled = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        if(scrollingEnabled) {
        } else {
            // A repeated action while scrolling is disabled is turned into a cancel
            if(action == lastAction) {
                // For example, with a series of MOVE events, the first MOVE is stored and passed
                // on. Every following MOVE is dispatched as CANCEL and reported as handled.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                return true;
            } else {
                lastAction = action;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void enableScrolling() {
        scrollingEnabled = true;
    }

    public void disableScrolling() {
        scrollingEnabled = false;
    }
}
