/*
 * Recycler adapter for paged lists of profiles, built on RecyclerEndlessAdapter. For each ordinary
 * row it inflates profile_profile_item and wraps it in a ProfileItemHolder, and binding hands the
 * item at that position to the holder.
 */
package com.selviNor.selviNor.application.profiles.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.domain.profile.Profile;

public class ProfileEndlessAdapter extends RecyclerEndlessAdapter<Profile> {

    public ProfileEndlessAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(context, recyclerView, onLoadMoreListener);
    }

    @Override
    public EndlessHolder<Profile> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to
        // the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .profile_profile_item, parent, false);
        return new ProfileItemHolder(context, v);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateBasicItemViewHolder only ever creates ProfileItemHolder
        // instances.
        ProfileItemHolder vh = (ProfileItemHolder) holder;
        vh.bindView(getItem(position));
    }
}
