/*
 * Custom LinearLayout that shows an event's reservation description. init inflates the layout into
 * the view once and binds the text view; bind then copies the description from an Event.
 */
package com.selviNor.selviNor.application.events.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.event.Event;

public class EventReservationView extends LinearLayout {
    @BindView(R.id.event_reservation_description)
    TextView mEventReservation;

    private boolean _init;


    public EventReservationView(Context context) {
        super(context);
    }

    public EventReservationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventReservationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The _init flag turns repeated calls into no-ops, so the layout is never inflated twice. bind
     * must come after init, because mEventReservation is only set here.
     */
    public void init(){
        if(_init){
            return;
        }
        _init=true;
        inflate(getContext(), R.layout.event_event_reservation_view, this);
        ButterKnife.bind(this);
    }

    /**
     * A null event leaves the previous text unchanged.
     */
    public void bind(Event item){
        if(item==null){
            return;
        }
        mEventReservation.setText(item.getReservationDescription());
    }

}
