/*
 * Adapter for a chat's message list in which older pages load at the top. Its scroll listener
 * watches upward scrolling, puts a null loading row at position 0 and asks for more, and addRange
 * then prepends the arriving page above the current messages. It also pauses Picasso's list-photo
 * requests while a fling settles. The scroll counters and the loading flag come from
 * RecyclerEndlessAdapter and tie the listener to the data updates.
 */
package com.selviNor.selviNor.application.meet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.domain.meet.MeetMessage;

import java.util.LinkedList;
import java.util.List;

public class MeetMessageAdapter extends RecyclerEndlessAdapter<MeetMessage> {
  public MeetMessageAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener loadMoreListener) {
    super(context, recyclerView, loadMoreListener);
  }

  @Override
  public EndlessHolder<MeetMessage> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.meet_message_item, parent, false);
    return new MeetMessageHolder(view);
  }

  @Override
  public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
    ((MeetMessageHolder) holder).bindMessage(getItem(position));
  }

  @Override
  public void initScrollListener(RecyclerView recyclerView, final OnLoadMoreListener loadMoreListener) {
    // Without a LinearLayoutManager no listener is added, so no further pages are ever requested.
    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
      final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          // Older messages are loaded only when scrolling up towards the top
          if (dy >= 0) {
            return;
          }

          totalItemCount = linearLayoutManager.getItemCount();
          visibleItemCount = linearLayoutManager.getChildCount();
          firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

          // The +1 allows for the loading row. With previousTotal 20, the row makes the count 21
          // and loading stays on; a page of 10 raises the count above 21 and clears the flag.
          if (loading && totalItemCount > previousTotal + 1) {
            loading = false;
          }
          // Triggers when the first visible position is 0 or NO_POSITION (-1), which means the top
          // of the list, and only once until the item count grows.
          if (totalItemCount > 0 && !loading && firstVisibleItem <= 0) {
            addLoadingView();
            loading = true;
            previousTotal = totalItemCount;
            if (loadMoreListener != null) {
              loadMoreListener.onLoadMore();
            }
          }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          Picasso picasso = Picasso.with(context);

          // Photo loads run while idle or dragging and pause while the list settles after a fling.
          switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
            case RecyclerView.SCROLL_STATE_DRAGGING:
              picasso.resumeTag(PhotoTag.LIST_ITEM_PHOTO);
              break;
            default:
              picasso.pauseTag(PhotoTag.LIST_ITEM_PHOTO);
          }
        }
      });
    }
  }

  @Override
  public void addRange(@NonNull List<MeetMessage> items) {
    // Removes the null loading row before the new page is inserted.
    removeItem(null);
    if (getItemCount() == 0) {
      addItems(items);
    } else {
      // Prepends the page: [o1, o2] added to [m1, m2, m3] gives [o1, o2, m1, m2, m3], and
      // positions 0 and 1 are announced as inserted.
      List<MeetMessage> newDataSet = new LinkedList<>(items);
      newDataSet.addAll(dataSet);
      dataSet = newDataSet;

      notifyItemRangeInserted(0, items.size());
    }
  }

  private void addLoadingView() {
    // A list with fewer than two items gets no loading row, and a null already at index 0 is not
    // added a second time.
    if (dataSet.size() > 1) {
      if (dataSet.get(0) == null) {
        return;
      }

      dataSet.add(0, null);
      notifyItemInserted(0);
    }
  }

  /**
   * Drops the loading row, then uses the base class addRange rather than the prepend defined in
   * this class.
   */
  public void addRangeAtStart(List<MeetMessage> meetMessages) {
    removeItem(null);
    super.addRange(meetMessages);
  }
}
