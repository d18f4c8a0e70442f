/*
 * Callback taking the object matched to a tapped horizontal list entry.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalListView;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
