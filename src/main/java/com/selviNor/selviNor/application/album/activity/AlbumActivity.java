/*
 * Shows an album's photos in a three-column endless grid and hands loading, paging and refreshing
 * to an injected AlbumPresenter, which it drives from lifecycle callbacks. onCreate binds the
 * views, injects the presenter and registers itself as the presenter's view before it reads the
 * launch bundle. An album found in that bundle builds the grid at once. onResume chooses a
 * presenter entry point from whatever the bundle supplied. The presenter then calls back into the
 * public show, hide, reset and add methods to update the empty view, the progress bar and the
 * list.
 */
package com.selviNor.selviNor.application.album.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.adapter.AlbumEndlessAdapter;
import com.selviNor.selviNor.application.album.presenter.AlbumPresenter;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.view.list.endlessListView.decoration.SpacesItemDecoration;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.di.component.DaggerGalleryComponent;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.utils.Timer;

import java.util.List;

import javax.inject.Inject;

public class AlbumActivity extends BaseActivity implements OnLoadMoreListener {


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.album_photos_list) RecyclerView mEndlessListView;
    @BindView(R.id.progress) ProgressBar mProgressBar;
    @BindView(R.id.list_container) View mListContainer;
    @BindView(R.id.empty_view) View mEmptyView;
    @BindView(R.id.empty_list_msg) TextView mEmptyGalleryListMsg;

    /**
     * Created only in initViews, which only setAlbum calls, so it stays null until an album has
     * been set.
     */
    private AlbumEndlessAdapter albumEndlessAdapter;
    private Album mAlbum;
    /**
     * -1 means the bundle gave no such id; onResume tests against it.
     */
    private int eventId = -1;
    private int albumId = -1;

    @Inject
    AlbumPresenter mAlbumPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_album_activity);
        ButterKnife.bind(this);
        // Must run before setView below, because it is what fills mAlbumPresenter.
        initializeInjector();

        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.login));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mAlbumPresenter.setView(this);
        initData();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_activity_actions, menu);
        return true;
    }

    @Override
    protected void onStop() {
        // Cancels pending image requests under the grid tag so they do not keep loading after the
        // screen stops.
        Picasso.with(getApplicationContext()).cancelTag(PhotoTag.GRID_ITEM_PHOTO);
        super.onStop();
    }

    private void initializeInjector() {
        DaggerGalleryComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    private void initData() {
        // Every key is optional: a missing bundle or key leaves mAlbum null and both ids at -1.
        Bundle incomingBundle = getIntent().getBundleExtra("bundle");

        if (incomingBundle != null) {
            if (incomingBundle.containsKey("album")) {
                setAlbum(incomingBundle.getParcelable("album"));
            }
            if (incomingBundle.containsKey("eventId")) {
                eventId = incomingBundle.getInt("eventId");
            }
            if (incomingBundle.containsKey("albumId")) {
                albumId = incomingBundle.getInt("albumId");
            }
        }
    }

    public void initViews() {
        mEndlessListView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        albumEndlessAdapter = new AlbumEndlessAdapter(this, mEndlessListView, this, mAlbum);
        mEndlessListView.setAdapter(albumEndlessAdapter);
        mEndlessListView.addItemDecoration(new SpacesItemDecoration(1));
        // Image loads under the grid tag are paused while the user drags and resumed once the list
        // is settling or idle.
        mEndlessListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Picasso picasso = Picasso.with(getApplicationContext());

                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    picasso.resumeTag(PhotoTag.GRID_ITEM_PHOTO);
                } else {
                    picasso.pauseTag(PhotoTag.GRID_ITEM_PHOTO);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_share:
                if (mAlbum != null) {
                    sendShareIntent(mAlbum.getUrl(), null, null, null, 0);
                }
                break;
        }
        // Both handled items still fall through to the superclass call.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sources are tried in a fixed order: album, then eventId, then albumId, then none. A
        // bundle holding eventId 5 and albumId 7 but no album calls onResumeWithEvent(5).
        if (mAlbum != null) {
            mAlbumPresenter.onResume(mAlbum);
        } else if (eventId != -1) {
            mAlbumPresenter.onResumeWithEvent(eventId);
        } else if (albumId != -1) {
            mAlbumPresenter.onResumeWithAlbum(albumId);
        } else {
            mAlbumPresenter.onResume();
        }
    }

    public void setAlbum(Album album) {
        this.mAlbum = album;
        // album must be non-null, since its name is read before the grid is built.
        setTitle(this.mAlbum.getName());
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAlbumPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAlbumPresenter.onDestroy();
    }

    @OnClick(R.id.refresh_button)
    public void onRefreshButtonClick() {
        // Ignores a click that comes within 1000 ms of the last recorded one. With the last click
        // at 10,000 ms, a click at 10,600 ms gives a gap of 600, so it returns. A click at 11,200
        // ms gives a gap of 1,200, so the time is stored and the data refreshes.
        long currentTime = SystemClock.elapsedRealtime();

        if ((currentTime - Timer.getLastClickTime()) < 1000) {
            return;
        } else {
            Timer.setLastClickTime(SystemClock.elapsedRealtime());
        }

        mAlbumPresenter.refreshData();
    }

    public void showEmptyView() {
        String message = getString(R.string.events_empty_list_message);

        mListContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyGalleryListMsg.setText(message);
    }

    public void showList() {
        mEmptyView.setVisibility(View.GONE);
        mListContainer.setVisibility(View.VISIBLE);
    }

    public void showInitLoadProgressBarIfNeeded() {
        // Only GONE and VISIBLE are switched; an INVISIBLE bar is left as it is.
        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideInitLoadProgressBarIfNeeded() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void loadProcessReInit() {
        hideInitLoadProgressBarIfNeeded();
        albumEndlessAdapter.removeProgressItem();
    }

    public void refreshProcessReInit() {
        hideInitLoadProgressBarIfNeeded();
    }

    @Override
    public void onLoadMore() {
        mAlbumPresenter.loadData();
    }

    /**
     * Reads albumEndlessAdapter, so an album must have been set first.
     */
    public boolean isListEmpty() {
        return albumEndlessAdapter.getItemCount() == 0;
    }

    public void resetPhotos(List<Photo> photolist) {
        albumEndlessAdapter.resetItems(photolist);
    }

    public void addPhotos(List<Photo> photoList) {
        // Drops the adapter's progress item before new items are appended, so it does not end up
        // between the old and new photos.
        albumEndlessAdapter.removeProgressItem();
        albumEndlessAdapter.addRange(photoList);
    }

    public boolean isListVisible() {
        return mListContainer.getVisibility() == View.VISIBLE;
    }
}
