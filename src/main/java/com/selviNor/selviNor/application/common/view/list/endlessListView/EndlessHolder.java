/*
 * Base RecyclerView holder that remembers the item last bound and reports it through an item click
 * listener when its row view is tapped.
 */
package com.selviNor.selviNor.application.common.view.list.endlessListView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;

public abstract class EndlessHolder<T> extends RecyclerView.ViewHolder {

    protected T item;
    private RecyclerEndlessAdapter.IItemClickListener<T> onItemClick;


    public EndlessHolder(final View itemView) {
        super(itemView);
    }

    public void bindView(T item) {
        this.item = item;
    }

    public void setOnItemClick(RecyclerEndlessAdapter.IItemClickListener<T> onItemClick) {
        this.onItemClick = onItemClick;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item field at tap time, so a recycled holder reports whatever bindView
                // stored last.
                EndlessHolder.this.onItemClick.onItemClick(item);
            }
        });
    }
}
