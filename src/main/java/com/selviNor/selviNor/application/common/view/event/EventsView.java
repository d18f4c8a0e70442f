/*
 * Titled vertical list of event rows with a clickable header. The constructors inflate nothing:
 * init must run first to inflate the layout and bind mEvents and mTitle, and only then can bind or
 * setTitle be used. Each bind rebuilds the rows from the given events and hands every row the
 * click listener set at that moment.
 */
package com.selviNor.selviNor.application.common.view.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.events.adapter.EventClickListener;
import com.selviNor.selviNor.application.events.adapter.EventItemView;
import com.selviNor.selviNor.domain.event.Event;

import java.util.List;

public class EventsView extends LinearLayout {
    /**
     * Set on the first init so later calls neither inflate the layout again nor rebind.
     */
    private boolean _init;

    @BindView(R.id.events)
    LinearLayout mEvents;
    @BindView(R.id.galleries_list_label)
    TextView mTitle;

    public EventsView(Context context) {
        super(context);
    }

    public EventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before bind, since rows take the listener when they are created and do not
     * see later changes.
     */
    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    private EventClickListener eventClickListener;

    /**
     * Null or empty input hides the view and returns without clearing rows from an earlier call.
     * Otherwise the old rows are removed and one EventItemView is added per event, in list order.
     */
    public void bind(List<Event> events) {
        if (events == null || events.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        mEvents.removeAllViews();

        for (Event event : events) {
            EventItemView eventItemView = new EventItemView(getContext(), eventClickListener);
            eventItemView.bind(event);
            mEvents.addView(eventItemView);
        }

        setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void init() {
        if (_init) {
            return;
        }
        _init = true;
        inflate(getContext(), R.layout.common_events_view, this);
        ButterKnife.bind(this);
    }

    public void setOnHeaderClickListener(OnClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    private OnClickListener onHeaderClickListener;
    /**
     * Forwards to the listener from setOnHeaderClickListener, which needs to be set before the
     * header can be tapped.
     */
    @OnClick(R.id.profile_events_header_view)
    void onHeaderClick(View view) {
        onHeaderClickListener.onClick(view);
    }
}
