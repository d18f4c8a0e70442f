/*
 * Recycler adapter for paged lists of profile reviews, built on RecyclerEndlessAdapter. Each
 * ordinary row inflates profile_review_item into a ProfileReviewHolder, and binding passes the
 * review at that position to the holder.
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
import com.selviNor.selviNor.domain.profile.ProfileReview;

public class ProfileReviewAdapter extends RecyclerEndlessAdapter<ProfileReview> {

    public ProfileReviewAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(context, recyclerView, onLoadMoreListener);
    }

    @Override
    public EndlessHolder<ProfileReview> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, and with attachToRoot
        // false so the RecyclerView adds the row.
        View v = LayoutInflater.from(context).inflate(R.layout
                .profile_review_item, parent, false);
        return new ProfileReviewHolder(context, v);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateBasicItemViewHolder only creates ProfileReviewHolder
        // instances.
        ProfileReviewHolder vh = (ProfileReviewHolder) holder;
        vh.bindView(getItem(position));
    }
}
