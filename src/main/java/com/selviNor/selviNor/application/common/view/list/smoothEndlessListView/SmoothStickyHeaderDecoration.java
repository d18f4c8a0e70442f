package com.selviNor.selviNor.application.common.view.list.smoothEndlessListView;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selviNor.selviNor.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a date header above the first row of every day and keeps the header of the top visible
 * row pinned to the top of the list until the next day's header pushes it away. Days and texts
 * come from the HeaderRecyclerEndlessAdapter.
 */
public class SmoothStickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private HeaderRecyclerEndlessAdapter<?> adapter;

    // Header views by header id, built and measured once.
    private Map<Long, View> headerCache = new HashMap<>();

    public SmoothStickyHeaderDecoration(HeaderRecyclerEndlessAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Drops the built headers, so the next draw makes them again from the adapter's data.
     */
    public void clearHeaderCache() {
        headerCache.clear();
    }

    /**
     * The first row of a day gets room above it for the header.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsDay(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        long previousHeaderId = HeaderRecyclerEndlessAdapter.NO_HEADER;

        for (int layoutPosition = 0; layoutPosition < parent.getChildCount(); layoutPosition++) {
            View child = parent.getChildAt(layoutPosition);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            long headerId = adapter.getHeaderId(position);
            if (headerId == HeaderRecyclerEndlessAdapter.NO_HEADER || headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;

            // The top visible row shows its day's header even when the day began above it.
            if (layoutPosition == 0 || startsDay(position)) {
                View header = getHeader(parent, position);
                int top = (int) child.getY() - header.getHeight();
                if (layoutPosition == 0) {
                    top = getStickyTop(parent, headerId, header.getHeight());
                }

                canvas.save();
                canvas.translate(child.getLeft(), top);
                header.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * 0, or less when the next day's header would overlap: with headers 40 high and the next day
     * starting at 60, its header sits at 20 and the pinned one moves to -20.
     */
    private int getStickyTop(RecyclerView parent, long headerId, int headerHeight) {
        for (int i = 1; i < parent.getChildCount(); i++) {
            View next = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(next);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long nextHeaderId = adapter.getHeaderId(position);
            if (nextHeaderId != headerId && nextHeaderId != HeaderRecyclerEndlessAdapter.NO_HEADER) {
                int nextHeaderTop = (int) next.getY() - headerHeight;
                return Math.min(0, nextHeaderTop - headerHeight);
            }
        }
        return 0;
    }

    private boolean startsDay(int position) {
        long headerId = adapter.getHeaderId(position);
        return headerId != HeaderRecyclerEndlessAdapter.NO_HEADER
                && (position == 0 || headerId != adapter.getHeaderId(position - 1));
    }

    /**
     * A full-width text header. It is measured against the layout manager's width, which is
     * already known when RecyclerView lays rows out while it is still being measured.
     */
    private View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headerCache.get(headerId);
        if (header != null) {
            return header;
        }

        TextView textView = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.textColor));
        textView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.windowBackground));
        textView.setText(adapter.getHeaderText(position));
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getLayoutManager().getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

        headerCache.put(headerId, textView);
        return textView;
    }
}
