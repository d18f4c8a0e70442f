/*
 * A horizontally scrolling row whose inner LinearLayout holds item tiles followed by a progress
 * bar and a "show more" button, kept as its last two children. addData appends a batch of tiles
 * just before those two, hides the progress bar, and shows the button only when the batch was
 * full. clearData removes every child but those two. Taps on a tile go to the item click listener,
 * and taps on the button go to the listener set for it.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;

import java.util.List;

public class HorizontalListView extends HorizontalScrollView {

    @BindView(R.id.horizontal_list_view_container)
    LinearLayout container;

    /**
     * Read at tap time, so it may be set before or after data is added.
     */
    private OnItemClickListener onItemClickListener;

    private ProgressBar progressBar;

    MoreButton moreButton;
    /**
     * Batch size that decides the more button: a batch of at least this many items shows it, and a
     * shorter batch hides it.
     */
    private int pageLimit = 15;


    public HorizontalListView(Context context) {
        super(context);
        init();
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_horizontal_list_view, this);
        ButterKnife.bind(this);

        // One params object serves both the button and the progress bar: content width, the full
        // height of the row, centered.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        moreButton = new MoreButton(getContext());
        moreButton.setLayoutParams(layoutParams);
        moreButton.setText(getContext().getString(R.string.show_more));
        moreButton.setVisibility(GONE);

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(GONE);
        // Added after inflation and binding, these two end the container's child list, which the
        // insert index relies on.
        container.addView(progressBar);
        container.addView(moreButton);
    }

    public void addData(List<HorizontalItem> horizontalItems, final List<?> objects) {
        progressBar.setVisibility(GONE);
        if (horizontalItems != null) {
            // With the default limit of 15, a batch of 14 hides the button and a batch of 15 shows
            // it.
            if (horizontalItems.size() < pageLimit) {
                moreButton.setVisibility(GONE);
            } else {
                moreButton.setVisibility(VISIBLE);
            }

            for (int i = 0; i < horizontalItems.size(); i++) {
                HorizontalListItemView item = new HorizontalListItemView(getContext());
                item.bind(horizontalItems.get(i).getUrl(), horizontalItems.get(i).getText());
                // Tile i reports objects.get(i), so objects must hold at least as many entries as
                // horizontalItems, in the same order.
                final int finalI = i;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(objects.get(finalI));
                        }
                    }
                });
                container.addView(item, getNewLastPositionItem());
            }
        }
    }

    public void clearData() {
        if (container != null) {
            // Walks from the end so that removing a child does not shift the indices still to be
            // visited.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) == moreButton || container.getChildAt(i) == progressBar) {
                    continue;
                }
                container.removeViewAt(i);
            }
        }
    }

    public void addData(List<HorizontalListItemView> oItems) {
        progressBar.setVisibility(GONE);
        if (oItems != null) {
            if (oItems.size() < pageLimit) {
                moreButton.setVisibility(GONE);
            } else {
                moreButton.setVisibility(VISIBLE);
            }
            for (HorizontalListItemView item : oItems) {
                container.addView(item, getNewLastPositionItem());
            }
        }
    }

    public void setOnMoreButtonClickListener(OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    // Insert position before the trailing progress bar and "more" button
    private int getNewLastPositionItem() {
        return container.getChildCount() - 2;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
