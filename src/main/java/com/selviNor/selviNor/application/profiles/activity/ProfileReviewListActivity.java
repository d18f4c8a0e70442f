/*
 * Shows a paged list of reviews for one profile, which must arrive in the launching intent's
 * "bundle" extra under the key "profile". onCreate validates that extra, registers a local
 * receiver for "review_changed" that asks the presenter to refresh, binds views, injects the
 * presenter with the profile id, and then builds the toolbar and list. After that the presenter
 * drives the screen through addProfileReview, clearList and setProgressBarVisibility, and the
 * adapter calls back into onLoadMore when it wants the next page. Tapping a row opens
 * ProfileReviewDetailsActivity with both the profile and the chosen review.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import com.selviNor.selviNor.application.profiles.adapter.ProfileReviewAdapter;
import com.selviNor.selviNor.application.profiles.presenter.ProfileReviewListPresenter;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.profile.ProfileReview;

import java.util.List;

import javax.inject.Inject;

public class ProfileReviewListActivity extends BaseActivity implements OnLoadMoreListener {
    @Inject
    ProfileReviewListPresenter presenter;

    /**
     * Read once from the intent in onCreate and used for the presenter's id, the title and each
     * row click, so it must be set before injection and view setup run.
     */
    private Profile mProfile;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.review_list_view)
    RecyclerView endlessListView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private ProfileReviewAdapter adapter;

    /**
     * Any local "review_changed" broadcast makes the presenter reload the list; it captures the
     * activity, which is why onDestroy must unregister it.
     */
    private BroadcastReceiver onReceiveChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_profile_review_list_activity);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or key fails fast here rather than with a null profile later in
        // initializeInjection or initView.
        if (bundle == null || !bundle.containsKey("profile")) {
            throw new RuntimeException("You did not pass profile to activity");
        }
        mProfile = bundle.getParcelable("profile");
        LocalBroadcastManager.getInstance(this).registerReceiver(onReceiveChange, new IntentFilter("review_changed"));
        // Binding must come before initView, which reads toolbar, endlessListView and progressBar;
        // without it those fields stay null.
        ButterKnife.bind(this);
        initializeInjection();
        initView();
    }

    private void initializeInjection() {
        DaggerProfileComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // The presenter receives this activity as its view and the profile id, so this relies on
        // mProfile having been read in onCreate.
        presenter.setView(this, mProfile.getId());
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(getString(R.string.reviews_list) + " " + mProfile.getName());

        endlessListView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the load-more listener, so scrolling the adapter routes into
        // onLoadMore and then presenter.loadReview.
        adapter = new ProfileReviewAdapter(this, endlessListView, this);
        endlessListView.setAdapter(adapter);
        endlessListView.addItemDecoration(new SimpleDividerItemDecoration(getResources()));
        adapter.setOnItemClickListener(new RecyclerEndlessAdapter.IItemClickListener<ProfileReview>() {
            @Override
            public void onItemClick(ProfileReview model) {
                // The details screen gets the same "bundle"/"profile" layout this activity
                // expects, plus the tapped review under "profileReview".
                Bundle bundle = new Bundle();
                bundle.putParcelable("profile", mProfile);
                bundle.putParcelable("profileReview", model);

                Intent detailsActivity = new Intent(ProfileReviewListActivity.this, ProfileReviewDetailsActivity.class);
                detailsActivity.putExtra("bundle", bundle);

                startActivity(detailsActivity);
            }
        });
        // The spinner starts visible; only a later setProgressBarVisibility call from outside
        // hides it.
        setProgressBarVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home still falls through to the superclass, whose result is returned.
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

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate so refresh requests stop reaching a destroyed
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onReceiveChange);
        super.onDestroy();
    }

    /**
     * The adapter's progress row is removed first so the new page is appended after the real
     * items, not after the loading placeholder.
     */
    public void addProfileReview(List<ProfileReview> profiles) {
        adapter.removeProgressItem();
        adapter.addRange(profiles);
    }

    public void clearList() {
        adapter.clear();
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void onLoadMore() {
        presenter.loadReview();
    }
}
