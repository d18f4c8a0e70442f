/*
 * RecyclerView adapter for an endless list of events, built on HeaderRecyclerEndlessAdapter, which
 * loads more pages through the given OnLoadMoreListener. It gives the base class each event's list
 * date through IOnGetDateFromObject. Its rows are EventItemHolder instances that share one
 * EventClickListener.
 */
package com.selviNor.selviNor.application.events.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.HeaderRecyclerEndlessAdapter;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.domain.event.Event;

import java.util.Date;

public class EventHeaderEndlessAdapter extends HeaderRecyclerEndlessAdapter<Event> {
    EventClickListener eventClickListener;

    public EventHeaderEndlessAdapter(Context context, RecyclerView recyclerView, EventClickListener eventClickListener, OnLoadMoreListener onLoadMoreListener) {
        // The date getter casts every item to Event, so the adapter must only ever hold Event
        // objects.
        super(context, recyclerView, onLoadMoreListener, new HeaderRecyclerEndlessAdapter.IOnGetDateFromObject() {
            @Override
            public Date getDate(Object object) {
                return ((Event) object).getDateToDisplayOnList();
            }
        }, false);
        this.eventClickListener = eventClickListener;
    }

    @Override
    public EndlessHolder<Event> onCreateBasicItemViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.event_event_item, viewGroup, false);
        // Uses the base class's context field, not the parent's context, for the holder's services
        // and navigation.
        return new EventItemHolder(context, v, eventClickListener);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast assumes every basic row was created by onCreateBasicItemViewHolder above.
        EventItemHolder eventHolder = (EventItemHolder) viewHolder;
        Event event = getItem(i);
        // bindView handles a null item by returning early.
        eventHolder.bindView(event);
    }
}
