package com.selviNor.selviNor.application.common.view.list.smoothEndlessListView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.home.fragment.test.TestListItemHolder;
import com.selviNor.selviNor.domain.profile.Profile;

import java.util.List;

/**
 * Endless list of profile rows for the test list screen. The loading row at the end is the
 * footer; the rest comes from RecyclerEndlessAdapter.
 */
public class RecyclerViewFooterAdapterImpl extends RecyclerEndlessAdapter<Profile> {

    /**
     * dataSet becomes the adapter's own list, so it must be modifiable.
     */
    public RecyclerViewFooterAdapterImpl(RecyclerView recyclerView, List<Profile> dataSet, OnLoadMoreListener onLoadMoreListener, Context context) {
        super(context, recyclerView, onLoadMoreListener);
        this.dataSet = dataSet;
    }

    @Override
    public EndlessHolder<Profile> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_profile_item, parent, false);
        return new TestListItemHolder(context, view);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ((TestListItemHolder) holder).bindView(getItem(position));
    }
}
