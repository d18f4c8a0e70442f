/*
 * Adapter for the conversation list: it builds rows from the meet_converstation_item layout and
 * hands each conversation to MeetConversationHolder.bindView, while scrolling and load-more
 * behaviour come from RecyclerEndlessAdapter.
 */
package com.selviNor.selviNor.application.meet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.domain.meet.MeetConversation;

public class MeetConversationAdapter extends RecyclerEndlessAdapter<MeetConversation> {
  public MeetConversationAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener loadMoreListener) {
    super(context, recyclerView, loadMoreListener);
  }

  @Override
  public EndlessHolder<MeetConversation> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
    // supplies the layout params.
    View view = LayoutInflater.from(context).inflate(R.layout.meet_converstation_item, parent, false);
    return new MeetConversationHolder(context, view);
  }

  /**
   * The cast holds because onCreateBasicItemViewHolder creates only MeetConversationHolder
   * instances.
   */
  @Override
  public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
    ((MeetConversationHolder) holder).bindView(getItem(position));
  }
}
