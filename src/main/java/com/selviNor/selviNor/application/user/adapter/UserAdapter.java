/*
 * Adapts a list of User objects to rows of the endless RecyclerView list, inflating user_item for
 * each normal row and binding it through UserItemHolder, while paging and other row kinds are left
 * to RecyclerEndlessAdapter.
 */
package com.selviNor.selviNor.application.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.domain.user.User;

public class UserAdapter extends RecyclerEndlessAdapter<User>{

    public UserAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(context, recyclerView, onLoadMoreListener);
    }

    @Override
    public EndlessHolder<User> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.user_item, parent,false);
        return new UserItemHolder(context, view);

    }

    /**
     * The cast holds because onCreateBasicItemViewHolder builds only UserItemHolder rows.
     */
    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ((UserItemHolder)holder).bindView(getItem(position));
    }

}
