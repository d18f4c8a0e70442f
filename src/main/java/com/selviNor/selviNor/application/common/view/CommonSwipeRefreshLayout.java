/*
 * Swipe-to-refresh container that decides whether its content can still scroll up, using a
 * RecyclerView and an empty-state view handed in through setters.
 */
package com.selviNor.selviNor.application.common.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class CommonSwipeRefreshLayout extends SwipeRefreshLayout {
	private RecyclerView recyclerView;
	private View emptyView;

	public CommonSwipeRefreshLayout(Context context) {
		super(context);
	}

	public CommonSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRecycleView(RecyclerView recyclerView){
		this.recyclerView = recyclerView;
	}

	public void setEmptyView(View emptyView){
		this.emptyView=emptyView;
	}

	/**
	 * Returning true blocks the pull-to-refresh gesture. With either view unset, or no rows
	 * attached, refresh is allowed, and a visible empty view blocks it. Otherwise refresh is
	 * blocked while the first attached row's top sits above the list's top edge, for example at
	 * -40 px.
	 */
	@Override
	public boolean canChildScrollUp() {

		if(recyclerView==null||emptyView==null){
			return false;
		}

		if(emptyView.getVisibility()== View.VISIBLE)
			return true;

		if(recyclerView.getChildAt(0)==null){
			return false;
		}
		return recyclerView.getChildAt(0).getTop() < 0;
	}
}
