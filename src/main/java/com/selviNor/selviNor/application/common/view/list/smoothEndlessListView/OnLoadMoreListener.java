package com.selviNor.selviNor.application.common.view.list.smoothEndlessListView;

/**
 * Told by an endless list that the user has come near its end and the next page is wanted.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
