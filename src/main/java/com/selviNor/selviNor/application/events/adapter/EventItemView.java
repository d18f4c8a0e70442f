/*
 * A LinearLayout row that inflates the event item layout into itself and hands that layout to an
 * EventItemHolder. bind passes each Event to the holder, which fills the views.
 */
package com.selviNor.selviNor.application.events.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.event.Event;

public class EventItemView extends LinearLayout {
    private EventItemHolder eventItemHolder;
    private EventClickListener eventClickListener;
    public EventItemView(Context context, EventClickListener eventClickListener) {
        super(context);
        this.eventClickListener = eventClickListener;
        init();
    }

    /**
     * This constructor never sets eventClickListener, so the holder receives a null listener.
     */
    public EventItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Must run after eventClickListener is assigned, because the holder takes the listener when it
     * is created.
     */
    private void init(){
        inflate(getContext(),R.layout.event_event_item, this);
        eventItemHolder = new EventItemHolder(getContext(), this, eventClickListener);
    }


    public void bind(Event event){
        eventItemHolder.bindView(event);
    }
}
