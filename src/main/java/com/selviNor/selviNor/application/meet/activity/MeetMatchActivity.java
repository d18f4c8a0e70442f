/*
 * Shows a user's matches in a horizontal image strip and their conversations in an endless list
 * with pull-to-refresh, under a toolbar whose up arrow goes back. onCreate binds the views and
 * injects the presenter, registering this activity with it, before initView builds the adapter and
 * the listeners. Resume and pause are passed on to the presenter. Once setView has run, the
 * presenter can use the public bind, show, hide, clear and check methods to supply data and toggle
 * the empty views, progress bar and refresh spinner. Tapping a match or a conversation opens
 * MeetChatActivity.
 */
package com.selviNor.selviNor.application.meet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalImageListView;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalListItemType;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.OnItemClickListener;
import com.selviNor.selviNor.application.common.view.list.endlessListView.decoration.SimpleDividerItemDecoration;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.meet.adapter.MeetConversationAdapter;
import com.selviNor.selviNor.application.meet.presenter.MeetMatchPresenter;
import com.selviNor.selviNor.di.component.DaggerMeetComponent;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.domain.user.User;

import java.util.List;

import javax.inject.Inject;

public class MeetMatchActivity extends BaseActivity implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.user_match_list)
    HorizontalImageListView userMatchList;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.message_list)
    RecyclerView endlessListView;

    @BindView(R.id.swipe_layout)
    CommonSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    RelativeLayout emptyContainer;

    @BindView(R.id.empty_user_matches_info)
    TextView emptyUserMatchView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    MeetMatchPresenter presenter;

    /**
     * Created in initView after injection, so the bind, clear and isEndlessListViewEmpty methods
     * assume onCreate has completed.
     */
    private MeetConversationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meet_meet_match_activity);
        ButterKnife.bind(this);
        // Runs before initView, so the presenter must not call adapter-backed methods such as
        // bindMessage from inside setView, because the adapter does not exist yet.
        initializeInjection();
        initView();
    }

    private void initializeInjection() {
        DaggerMeetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        presenter.setView(this);
    }

    private void initView() {
        userMatchList.init();
        userMatchList.setListItemType(HorizontalListItemType.USER_TYPE);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, which is why
        // these calls follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.match));
        userMatchList.hideArrow();
        userMatchList.setTitle(getString(R.string.user_match));

        userMatchList.setOnItemClickListener(new OnItemClickListener<User>() {
            @Override
            public void onItemClick(User item) {
                // Opens the chat for the tapped user under the "user" key, which MeetChatActivity
                // prefers over "meetUser".
                startActivity(MeetChatActivity.class, "user", item);
            }
        });
        endlessListView.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed in as the OnLoadMoreListener, so load-more requests reach
        // onLoadMore and from there presenter.loadMessage.
        adapter = new MeetConversationAdapter(this, endlessListView, this);
        endlessListView.setAdapter(adapter);
        endlessListView.addItemDecoration(new SimpleDividerItemDecoration(getResources()));
        adapter.setOnItemClickListener(new RecyclerEndlessAdapter.IItemClickListener<MeetConversation>() {
            @Override
            public void onItemClick(MeetConversation meetConversation) {
                // Marks the conversation as read first. It then builds the "bundle" extra that
                // MeetChatActivity.onCreate reads: the sender under "meetUser", which the chat
                // converts into a User, and the conversation under "meetConversation".
                presenter.sendReceiverReadMessage(meetConversation);
                Bundle bundle = new Bundle();
                Intent intent = new Intent(MeetMatchActivity.this, MeetChatActivity.class);
                bundle.putParcelable("meetUser", meetConversation.getSender());
                bundle.putParcelable("meetConversation", meetConversation);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        // The refresh layout gets this activity as its refresh listener, along with the list and
        // the empty container it works with.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRecycleView(endlessListView);
        swipeRefreshLayout.setEmptyView(emptyContainer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, but the method still returns super's result rather than true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * An empty list shows the no-matches text; any other list hides it. setData runs in both
     * cases.
     */
    public void bindUserMatches(List<User> users) {
        if (users.size() == 0) {
            showEmptyUserMatchesView();
        } else {
            hideEmptyMatchView();
        }
        userMatchList.setData(users, 4);
    }

    public void bindMessage(List<MeetConversation> messages) {
        // The adapter's progress item is removed before the new page is added.
        adapter.removeProgressItem();
        adapter.addRange(messages);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMessage();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter to reload; hideSwipeRefreshing stops the spinner.
        presenter.refreshMessage();
    }

    public void clearEndlessListView() {
        adapter.clear();
    }

    /**
     * These show and hide methods change visibility only from certain states. showEmptyView and
     * showProgressBar act only on GONE, so an INVISIBLE view stays hidden.
     * showEmptyUserMatchesView accepts either GONE or INVISIBLE.
     */
    public void showEmptyView() {
        if (emptyContainer.getVisibility() == View.GONE)
            emptyContainer.setVisibility(View.VISIBLE);
    }

    public void showProgressBar() {
        if (progressBar.getVisibility() == View.GONE)
            progressBar.setVisibility(View.VISIBLE);
    }

    public void showEmptyUserMatchesView() {
        if (emptyUserMatchView.getVisibility() == View.GONE || emptyUserMatchView.getVisibility() == View.INVISIBLE)
            emptyUserMatchView.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
    }

    public void hideEmptyView() {
        if (emptyContainer.getVisibility() == View.VISIBLE)
            emptyContainer.setVisibility(View.GONE);
    }

    /**
     * Only a VISIBLE text is hidden; an INVISIBLE one keeps its space in the layout.
     */
    public void hideEmptyMatchView() {
        if (emptyUserMatchView.getVisibility() == View.VISIBLE)
            emptyUserMatchView.setVisibility(View.GONE);
    }

    /**
     * Checks the adapter's item count against zero, so any item the adapter holds makes this
     * false.
     */
    public boolean isEndlessListViewEmpty() {
        return adapter.getItemCount() == 0;
    }

    /**
     * Stops the refresh spinner.
     */
    public void hideSwipeRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
