/*
 * Shows a screen of users in a RecyclerView that grows page by page. The list asks for more
 * through onLoadMore, and the injected UserListPresenter loads the data. The presenter pushes
 * results back through addNewData, showProgressBar and onFinishLoading. Both the toolbar title and
 * the presenter's parameters come from a UserExtra, which the caller must put in the intent's
 * "bundle" extra under "userExtra". Lifecycle callbacks are forwarded to the presenter, and
 * tapping a row opens UserActivity for that user.
 */
package com.selviNor.selviNor.application.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.view.list.endlessListView.decoration.SimpleDividerItemDecoration;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.user.UserExtra;
import com.selviNor.selviNor.application.user.adapter.UserAdapter;
import com.selviNor.selviNor.application.user.presenter.UserListPresenter;
import com.selviNor.selviNor.di.component.DaggerUserComponent;
import com.selviNor.selviNor.domain.user.User;

import java.util.List;

import javax.inject.Inject;

public class UserListActivity extends BaseActivity implements OnLoadMoreListener {

    @Inject
    UserListPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.users_list)
    RecyclerView endlessListView;

    /**
     * Read once in onCreate from the intent, then used for the toolbar title and handed to the
     * presenter.
     */
    private UserExtra userExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_user_list_activity);
        // Must run before injection and view setup, since both read userExtra; it throws if the
        // extra is absent, so the screen never opens without one.
        initUserExtra();
        ButterKnife.bind(this);
        // Runs after binding and before initView, because presenter.setView needs userExtra and
        // initView wires the adapter whose load-more callback calls the presenter.
        initializeInjection();
        initView();
    }

    /**
     * Created in initView; addNewData and isUserListEmpty assume onCreate has already run.
     */
    private UserAdapter adapter;

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(userExtra.getTitle());

        endlessListView.setLayoutManager(new LinearLayoutManager(this));
        // The activity itself is passed as the OnLoadMoreListener, so the adapter's load-more
        // requests arrive in onLoadMore and go on to presenter.loadData.
        adapter = new UserAdapter(this, endlessListView, this);
        endlessListView.setAdapter(adapter);
        endlessListView.addItemDecoration(new SimpleDividerItemDecoration(getResources()));
        adapter.setOnItemClickListener(new RecyclerEndlessAdapter.IItemClickListener<User>() {
            @Override
            public void onItemClick(User item) {
                startActivity(UserActivity.class,"user",item);
            }
        });
    }

    private void initializeInjection() {
        // region component injection
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent()).build().inject(UserListActivity.this);
        presenter.setView(this,userExtra);
        // endregion
    }

    public void initUserExtra() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null && bundle.containsKey("userExtra")) {
            userExtra = bundle.getParcelable("userExtra");
        } else {
            throw new RuntimeException("You did not pass userExtra to activity");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts as back; returning true marks the item as handled so the
            // base class does not process it again.
            case android.R.id.home:
                onBackPressed();
                return true;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    public void addNewData(List<User> items) {
        // The progress row is removed before the new page is appended, so it does not stay among
        // the items.
        adapter.removeProgressItem();
        adapter.addRange(items);
    }

    public void onFinishLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public boolean isUserListEmpty() {
        return adapter.getItemCount() == 0;
    }

    @Override
    public void onLoadMore() {
        presenter.loadData();
    }
}
