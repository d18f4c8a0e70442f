/*
 * Shows the user's meet conversations in a paged, pull-to-refresh list and serves as the view that
 * MeetMessagePresenter drives. onCreateView binds the views, injects the presenter, registers
 * itself with it and wires the adapter. After that, the presenter pushes data and visibility
 * changes through the public methods. Scrolling to the end, pulling down and tapping a row each
 * call back into the presenter, and onResume and onPause are forwarded to it as well.
 */
package com.selviNor.selviNor.application.meet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.BaseFragment;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;
import com.selviNor.selviNor.application.common.view.list.endlessListView.decoration.SimpleDividerItemDecoration;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.meet.activity.MeetChatActivity;
import com.selviNor.selviNor.application.meet.adapter.MeetConversationAdapter;
import com.selviNor.selviNor.application.meet.presenter.MeetMessagePresenter;
import com.selviNor.selviNor.di.component.DaggerMeetComponent;
import com.selviNor.selviNor.domain.meet.MeetConversation;

import java.util.List;

import javax.inject.Inject;

public class MeetMessageFragment extends BaseFragment implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.message_list)
    RecyclerView endlessListView;

    @BindView(R.id.empty_view)
    RelativeLayout emptyContainer;
    @BindView(R.id.swipe_layout)
    CommonSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    @Inject
    MeetMessagePresenter presenter;
    private MeetConversationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meet_message_fragment, null);
        // Binding has to come first, because initView and every later method use the bound fields.
        ButterKnife.bind(this, view);
        // Injection must happen before the first onResume, which dereferences presenter; setView
        // is what lets the presenter call the public methods below.
        initializeInjection();
        initView();
        getActivity().setTitle(getString(R.string.my_message));
        return view;
    }

    private void initializeInjection() {

        DaggerMeetComponent.builder()
                .applicationComponent(SelviNorApplication.get().getApplicationComponent()).build().inject(this);
        presenter.setView(this);
    }

    private void initView() {
        endlessListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the list and this fragment, which implements OnLoadMoreListener, so a
        // request for the next page ends up in onLoadMore.
        adapter = new MeetConversationAdapter(getContext(), endlessListView, this);

        endlessListView.setAdapter(adapter);
        endlessListView.addItemDecoration(new SimpleDividerItemDecoration(getResources()));

        adapter.setOnItemClickListener(new RecyclerEndlessAdapter.IItemClickListener<MeetConversation>() {
            @Override
            public void onItemClick(MeetConversation item) {
                // The conversation is reported as read before the chat screen opens.
                presenter.sendReceiverReadMessage(item);
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getActivity(), MeetChatActivity.class);
                // Both parcelables go into a nested Bundle stored under the "bundle" extra, so the
                // receiving activity has to unpack that bundle before it can read "meetUser" or
                // "meetConversation".
                bundle.putParcelable("meetUser", item.getSender());
                bundle.putParcelable("meetConversation", item);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        // Pulling down calls onRefresh, which hands the work to presenter.refreshMessage.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRecycleView(endlessListView);
        swipeRefreshLayout.setEmptyView(emptyContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    public void addConversation(List<MeetConversation> conversations) {
        // The progress row is removed before the new page is appended, so it does not end up among
        // the received items.
        adapter.removeProgressItem();
        adapter.addItems(conversations);
    }

    @Override
    public void onRefresh() {
        presenter.refreshMessage();
    }

    public void clearEndlessListView() {
        adapter.clear();
    }

    /**
     * The outcome depends on whether the adapter still holds items: with zero items the empty
     * layout appears, but with, say, 3 conversations already listed the user only gets a short "no
     * new message" toast.
     */
    public void showEmptyView() {
        if (isEndlessListViewEmpty()) {
            if (emptyContainer.getVisibility() == View.GONE) {
                emptyContainer.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(getContext(), getActivity().getString(R.string.meet_conversation_no_new_message), Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressBar() {
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void hideEmptyView() {
        if (emptyContainer.getVisibility() == View.VISIBLE) {
            emptyContainer.setVisibility(View.GONE);
        }
    }

    public boolean isEndlessListViewEmpty() {
        return adapter.getItemCount() == 0;
    }

    /**
     * onRefresh never stops the spinner itself, so this must be called once the refresh has
     * produced data or failed.
     */
    public void hideSwipeRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMessage();
    }

    public void resetConversation(List<MeetConversation> objects) {
        // Unlike addConversation, this replaces the current items instead of appending to them.
        adapter.removeProgressItem();
        adapter.resetItems(objects);
    }

    public boolean isListEmpty() {
        return adapter.getItemCount() == 0;
    }
}
