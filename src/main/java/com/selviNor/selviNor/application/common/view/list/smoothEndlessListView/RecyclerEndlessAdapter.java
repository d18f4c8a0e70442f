package com.selviNor.selviNor.application.common.view.list.smoothEndlessListView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that asks for the next page when the user scrolls near the end. A null item
 * stands for the loading row, which is drawn as a spinner; every other item is left to the
 * subclass through onCreateBasicItemViewHolder and onBindBasicItemView.
 */
public abstract class RecyclerEndlessAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_PROGRESS = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * The next page is asked for once no more than this many rows are left below the visible ones.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    protected Context context;

    protected List<T> dataSet = new ArrayList<>();

    // Scroll counters, reused by MeetMessageAdapter's own scroll listener, the only user of
    // previousTotal.
    protected int totalItemCount, visibleItemCount, firstVisibleItem, previousTotal;

    /**
     * True from asking for a page until rows arrive. It stays true after an empty page, so a list
     * that has reached its end asks no more.
     */
    protected boolean loading;

    private IItemClickListener<T> onItemClickListener;

    /**
     * The RecyclerView must already have its layout manager, because the scroll listener is added
     * here.
     */
    public RecyclerEndlessAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener loadMoreListener) {
        this.context = context;
        initScrollListener(recyclerView, loadMoreListener);
    }

    public abstract EndlessHolder<T> onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicItemView(RecyclerView.ViewHolder holder, int position);

    /**
     * Scrolling down to within VISIBLE_THRESHOLD rows of the end adds the loading row and calls
     * the listener once, until new rows arrive. Only linear (and grid) layout managers are
     * watched.
     */
    public void initScrollListener(RecyclerView recyclerView, final OnLoadMoreListener loadMoreListener) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only scrolling down towards the end counts.
                    if (dy <= 0) {
                        return;
                    }

                    totalItemCount = linearLayoutManager.getItemCount();
                    visibleItemCount = linearLayoutManager.getChildCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // With 20 rows, 5 of them visible from row 13 on, 20 - 5 <= 13 + 2 asks for
                    // the next page.
                    if (!loading && totalItemCount > 0
                            && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
                        addProgressItem();
                        loading = true;
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position) != null ? VIEW_TYPE_ITEM : VIEW_TYPE_PROGRESS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PROGRESS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_list_progress_item, parent, false);
            return new ProgressViewHolder(view);
        }
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    /**
     * The loading row has nothing to bind. The click listener is handed to a basic row only when
     * one was set, so rows that handle their own taps keep them.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProgressViewHolder) {
            return;
        }
        onBindBasicItemView(holder, position);
        if (onItemClickListener != null) {
            ((EndlessHolder<T>) holder).setOnItemClick(onItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public T getItem(int position) {
        return dataSet.get(position);
    }

    /**
     * The live list, the loading row (null) included.
     */
    public List<T> getDataSet() {
        return dataSet;
    }

    /**
     * Appends the items. A non-empty batch ends the loading state.
     */
    public void addItems(@NonNull List<T> items) {
        dataSet.addAll(items);
        if (items.size() > 0) {
            loading = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the current rows. The loading row is not removed here: callers remove
     * it first (removeItem(null) or removeProgressItem). A non-empty page ends the loading state.
     */
    public void addRange(@NonNull List<T> items) {
        int start = dataSet.size();
        dataSet.addAll(items);
        if (items.size() > 0) {
            loading = false;
        }
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces every row with a copy of items and lets the list ask for pages again.
     */
    public void resetItems(@NonNull List<T> items) {
        dataSet = new ArrayList<>(items);
        loading = false;
        notifyDataSetChanged();
    }

    /**
     * Removes the first row equal to item; null removes the loading row. An absent item is
     * ignored.
     */
    public void removeItem(T item) {
        int position = dataSet.indexOf(item);
        if (position != -1) {
            dataSet.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Leaves the loading state as it is, so after an empty page no further page is asked for.
     */
    public void removeProgressItem() {
        removeItem(null);
    }

    public void clear() {
        dataSet.clear();
        loading = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void addProgressItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public interface IItemClickListener<T> {
        void onItemClick(T item);
    }

    /**
     * Holds the spinner of the loading row.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
