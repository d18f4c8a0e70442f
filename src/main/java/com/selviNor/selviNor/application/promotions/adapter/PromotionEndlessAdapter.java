/*
 * Supplies promotion rows to a recycler list that loads more items on demand: the base adapter
 * handles paging and calls back for each plain item, while this subclass inflates the promotion
 * row layout and hands the binding to PromotionEndlessHolder.
 */
package com.selviNor.selviNor.application.promotions.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.domain.Promotion;

public class PromotionEndlessAdapter extends RecyclerEndlessAdapter<Promotion>
{

    public PromotionEndlessAdapter( Context context, RecyclerView recyclerView, OnLoadMoreListener listener )
    {
        super( context, recyclerView, listener );
    }

    @Override
    public EndlessHolder<Promotion> onCreateBasicItemViewHolder( ViewGroup viewGroup, int viewType )
    {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from( viewGroup.getContext() )
                .inflate( R.layout.promotion_item, viewGroup, false );
        return new PromotionEndlessHolder( context, view );
    }

    /**
     * The cast holds because onCreateBasicItemViewHolder only creates PromotionEndlessHolder
     * instances.
     */
    @Override
    public void onBindBasicItemView( RecyclerView.ViewHolder holder, int i )
    {
        ( (PromotionEndlessHolder) holder ).bindView( getItem( i ) );
    }

}
