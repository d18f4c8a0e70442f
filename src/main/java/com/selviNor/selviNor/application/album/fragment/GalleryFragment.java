/*
 * Shows a list of albums with sticky headers, pull-to-refresh and load-more, and hands every data
 * request to an injected GalleryPresenter. The presenter calls back into the view-control methods
 * below to fill, clear or replace the list, switch between the empty view and the list, and hide
 * the progress indicators. onCreateView binds the views, then injects the presenter and gives it
 * this fragment and any GalleryExtra from the arguments, then builds the list. Loading is
 * triggered from onResume or from setUserVisibleHint, depending on whether the fragment is the
 * visible page or was opened with a GalleryExtra.
 */
package com.selviNor.selviNor.application.album.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.GalleryExtra;
import com.selviNor.selviNor.application.album.adapter.GalleryHeaderEndlessAdapter;
import com.selviNor.selviNor.application.album.presenter.GalleryPresenter;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.IFilterFragment;
import com.selviNor.selviNor.application.common.IMainFragment;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;
import com.selviNor.selviNor.application.common.view.list.endlessListView.decoration.SimpleDividerItemDecoration;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.SmoothStickyHeaderDecoration;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.di.component.DaggerGalleryComponent;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.utils.Timer;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment for displaying the event galleries
 */
public class GalleryFragment extends Fragment implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, IFilterFragment, IMainFragment {

    @BindView(R.id.gallery_list)
    public RecyclerView mEndlessListView;
    @BindView(R.id.swipe_container)
    CommonSwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.gallery_list_container)
    public View mGalleryListContainer;
    /**
     * Mirrors the last user-visible hint. onResume uses it to decide whether to resume the
     * presenter when no GalleryExtra was supplied.
     */
    protected boolean isFragmentVisible;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.empty_gallery_list_msg)
    TextView mEmptyGalleryListMsg;
    private GalleryHeaderEndlessAdapter adapter;
    private GalleryExtra galleryExtra;
    private SmoothStickyHeaderDecoration smoothStickyHeaderDecoration;

    @Inject
    GalleryPresenter galleryPresenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating without a parent means no layout params from a container are applied to the
        // root view.
        View fragmentView = inflater.inflate(R.layout.album_gallery_fragment, null);

        ButterKnife.bind(this, fragmentView);

        // Must run before the title logic below, because galleryExtra is read from the arguments
        // inside initializeInjector.
        initializeInjector();

        // As a page of MainFragment, it names the screen only while it is the visible page.
        if (galleryExtra != null)
            getActivity().setTitle(galleryExtra.getTitle());
        else if (getUserVisibleHint())
            getActivity().setTitle(getString(R.string.event_galleries));

        initViews();

        return fragmentView;
    }

    private void initializeInjector() {

        DaggerGalleryComponent.builder()
                .applicationComponent(((BaseActivity) getActivity()).getApplicationComponent())
                .build()
                .inject(this);

        galleryExtra = getGalleryExtras();
        // setView receives the extra here, so the presenter knows up front whether it serves a
        // specific gallery or the general list.
        galleryPresenter.setView(this, galleryExtra);
    }

    @Override
    public void onStop() {
        // Cancels pending list-photo loads tagged LIST_ITEM_PHOTO so images stop downloading once
        // the screen is no longer shown.
        Picasso.with(getActivity()).cancelTag(PhotoTag.LIST_ITEM_PHOTO);
        super.onStop();
    }

    public void initViews() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The full screen width in pixels is handed to the adapter to size its items.
        int width = displayMetrics.widthPixels;

        mEndlessListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GalleryHeaderEndlessAdapter(getContext(), mEndlessListView, this, width);
        mEndlessListView.setAdapter(adapter);

        mEndlessListView.setHasFixedSize(true);

        // STICKY HEADERS
        smoothStickyHeaderDecoration = new SmoothStickyHeaderDecoration(adapter);
        // The divider sits at index 0 and the sticky header at index 1, so the header decoration
        // runs after the divider and paints over it.
        mEndlessListView.addItemDecoration(new SimpleDividerItemDecoration(getResources()), 0);
        mEndlessListView.addItemDecoration(smoothStickyHeaderDecoration, 1);

        mEndlessListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loading for list photos is paused during any drag or fling and resumed
                // only once scrolling settles, which keeps scrolling smooth.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(getActivity()).resumeTag(PhotoTag.LIST_ITEM_PHOTO);
                } else {
                    Picasso.with(getActivity()).pauseTag(PhotoTag.LIST_ITEM_PHOTO);
                }
            }
        });

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setRecycleView(mEndlessListView);
        mSwipeLayout.setEmptyView(mEmptyView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle extra = getArguments();

        // The presenter resumes only when this page is visible or a GalleryExtra was supplied.
        // Both branches of the arguments check make the same call.
        if (isFragmentVisible || galleryExtra != null) {
            if (extra != null) {
                galleryPresenter.onResume();

            } else {
                galleryPresenter.onResume();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Called by the list's endless-scroll mechanism; the presenter decides which page to fetch
        // next.
        galleryPresenter.loadData();
    }

    @Override
    public void onRefresh() {
        galleryPresenter.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        galleryPresenter.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;

        // isVisible() is false until the view is attached. A hint that arrives earlier only
        // records the flag, and loading then starts through onResume.
        if (isVisible() && isVisibleToUser) {
            galleryPresenter.loadWhenVisible();
        }
    }

    @OnClick(R.id.refresh_button)
    public void onRefreshButtonClick() {
        long clickTime = SystemClock.elapsedRealtime();
        // Drops a click made within 1000 ms of the last one recorded in the shared Timer. For
        // example, a click at 5000 ms followed by one at 5600 ms gives a gap of 600, so the second
        // is ignored.
        if (clickTime - Timer.getLastClickTime() < 1000) return;
        Timer.setLastClickTime(clickTime);

        onRefresh();
    }

    /***************************************** View control **************************************/

    public boolean isListEmpty() {
        return adapter.getItemCount() == 0;
    }

    public void showEmptyView() {
        String galleryEmptyMsg = getString(R.string.gallery_empty);
        mGalleryListContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyGalleryListMsg.setText(galleryEmptyMsg);
    }

    public void clearStickyHeaderCache() {
        smoothStickyHeaderDecoration.clearHeaderCache();
    }

    public void showList() {
        mEmptyView.setVisibility(View.GONE);
        mGalleryListContainer.setVisibility(View.VISIBLE);
    }

    public void removeProgressItem() {
        adapter.removeProgressItem();
    }

    public void showInitLoadProgressBarIfNeeded() {
        // Both progress-bar methods change visibility only when it differs, so the presenter can
        // call them repeatedly.
        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideInitLoadProgressBarIfNeeded() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * A finished load only hides the initial progress bar. A finished refresh also stops the swipe
     * spinner if it is still running.
     */
    public void loadProcessReInit() {
        hideInitLoadProgressBarIfNeeded();
    }

    public void refreshProcessReInit() {
        hideInitLoadProgressBarIfNeeded();

        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    public GalleryExtra getGalleryExtras() {
        // Returns null when there are no arguments or no "galleryExtra" key. That null makes the
        // fragment act as the general gallery list.
        return getArguments() != null && getArguments().containsKey("galleryExtra") ? getArguments().getParcelable("galleryExtra") : null;
    }

    @Override
    public void scrollToTop() {
        if (mEndlessListView == null) {
            return;
        }
        // Skips scrolling when there is no adapter or no item to scroll to.
        if (mEndlessListView.getAdapter() == null || mEndlessListView.getAdapter().getItemCount() <= 0) {
            return;
        }

        mEndlessListView.smoothScrollToPosition(0);
    }

    @Override
    public int getFilerParamCount() {
        // Returns 0 until injection has set the presenter, since this can be asked before
        // onCreateView runs.
        return galleryPresenter != null ? galleryPresenter.getFilterParamCount() : 0;
    }

    public void clearList() {
        adapter.clear();
    }

    public void addNewData(List<Album> dataItems) {
        adapter.removeItem(null);
        adapter.addRange(dataItems);
    }

    /**
     * Unlike addNewData, this replaces the adapter's items instead of appending a page.
     */
    public void resetItems(List<Album> dataItems) {
        adapter.resetItems(dataItems);
    }
}
