package com.selviNor.selviNor.application.common.view.list.endlessListView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a single tap or a long press on a RecyclerView row into a call with the row's view and
 * adapter position. Touches are only watched, never consumed, so scrolling works as usual.
 */
public class RecycleViewItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private onClickListener clickListener;

    public RecycleViewItemClickListener(Context context, final RecyclerView recyclerView, final onClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tap itself is reported from onInterceptTouchEvent, which knows the row.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.onLongClick(child, position);
                    }
                }
            }
        });
    }

    /**
     * A row that is being removed has no adapter position and reports nothing.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onClick(child, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface onClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
