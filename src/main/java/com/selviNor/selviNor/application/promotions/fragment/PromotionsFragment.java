/*
 * Shows a paged, pull-to-refresh list of promotions and is the view that PromotionsPresenter
 * drives. onCreateView binds the layout, injects the presenter if none was set, and wires the
 * adapter; its load-more callback, the swipe gesture and the refresh button lead back to the
 * presenter's loadData and refreshData. The presenter then calls the public methods here to
 * append, reset or clear items, switch between list and empty view, and hide the progress bar and
 * refresh spinner. Lifecycle calls go on to the presenter, and a local broadcast, registered only
 * between onResume and onPause, reports that location permission was turned on.
 */
package com.selviNor.selviNor.application.promotions.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.IFilterFragment;
import com.selviNor.selviNor.application.common.IMainFragment;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;
import com.selviNor.selviNor.application.common.view.list.endlessListView.decoration.SimpleDividerItemDecoration;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.application.promotions.adapter.PromotionEndlessAdapter;
import com.selviNor.selviNor.application.promotions.presenter.PromotionsPresenter;
import com.selviNor.selviNor.di.component.DaggerPromotionComponent;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.utils.Timer;

import java.util.List;

import javax.inject.Inject;

public class PromotionsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IFilterFragment, IMainFragment {
    @BindView(R.id.swipe_container)
    CommonSwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.promotions_list)
    public RecyclerView mPromotionsEndlessListView;
    /**
     * Created in initViews, so it is null until onCreateView has run, and every item method below
     * needs it.
     */
    PromotionEndlessAdapter adapter;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.promotion_list_container)
    public View mPromotionListContainer;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.empty_promotion_list_msg)
    TextView mEmptyPromotionListMsg;
    /**
     * Latest visibility flag, set by setUserVisibleHint or setFragmentVisible and returned by
     * isFragmentVisible.
     */
    private boolean isFragmentVisible;

    @Inject
    PromotionsPresenter promotionPresenter;

    /**
     * Forwards the "location-perm-turned-on" local broadcast to the presenter. It is registered in
     * onResume and unregistered in onPause, so it does not fire while the fragment is paused.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            promotionPresenter.onLocationPermTurnedOn();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means no container is used to resolve the root's layout
        // params.
        View view = inflater.inflate(R.layout.promotion_promotion_fragment, null);
        ButterKnife.bind(this, view);
        // Binding comes first because initViews uses the bound views, and the presenter is set up
        // before initViews wires callbacks that call it.
        initializeInjector();
        initViews();
        return view;
    }

    private void initializeInjector() {
        // Injection runs only while no presenter is present, so one supplied earlier through
        // setPromotionsPresenter is kept; the host activity must be a BaseActivity or the cast
        // throws.
        if (promotionPresenter == null) {
            DaggerPromotionComponent.builder()
                .applicationComponent(((BaseActivity)getActivity()).getApplicationComponent())
                .build()
                .inject(this);
        }
        // Runs on every onCreateView, so a recreated view is handed to the presenter again.
        promotionPresenter.setView(this);
    }

    private void initViews() {
        mPromotionsEndlessListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PromotionEndlessAdapter(getContext(), mPromotionsEndlessListView, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        adapter.setOnItemClickListener(new RecyclerEndlessAdapter.IItemClickListener<Promotion>() {
            @Override
            public void onItemClick(Promotion promotion) {
                // PromotionActivity gets the id inside a Bundle stored under the extra "bundle",
                // not as a top-level extra.
                Bundle bundle = new Bundle();
                bundle.putInt("promotionId", promotion.getId());
                Intent intent = new Intent(getActivity(), PromotionActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        mPromotionsEndlessListView.setAdapter(adapter);
        mPromotionsEndlessListView.addItemDecoration(new SimpleDividerItemDecoration(getResources()));
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setRecycleView(mPromotionsEndlessListView);
        mSwipeLayout.setEmptyView(mEmptyView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action string must match the one used by whoever sends the broadcast, or onReceive
        // never fires.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("location-perm-turned-on"));
        promotionPresenter.onResume();
        // Asks the activity to rebuild its options menu now that this fragment is resumed.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPause() {
        // Unregistering mirrors onResume, so no broadcast reaches the presenter while paused.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        super.onPause();
        promotionPresenter.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isFragmentVisible = isVisibleToUser;
        // isVisible() is false until the fragment is added and its view is shown, so a hint that
        // arrives earlier only records the flag without asking the presenter to load.
        if (isVisible() && isVisibleToUser) {
            promotionPresenter.onLoadWhenVisible();
        }
    }

    public void loadData() {
        promotionPresenter.loadData();
    }

    public void addItems(List<Promotion> items) {
        // removeItem is called with null before the new page is appended through addRange.
        adapter.removeItem(null);
        adapter.addRange(items);
    }

    public void removeProgressItem() {
        adapter.removeProgressItem();
    }

    public void refreshItems(List<Promotion> items) {
        adapter.resetItems(items);
    }

    public void clear() {
        adapter.clear();
    }

    @OnClick(R.id.refresh_button)
    public void onRefreshButtonClick() {
        // Clicks less than 1000 ms apart are ignored: a last click at 4400 ms and a new one at
        // 5000 ms differ by 600, so the second returns here. The time is read from and written to
        // Timer.
        if (SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000L){
            return;
        }
        Timer.setLastClickTime(SystemClock.elapsedRealtime());
        onRefresh();
    }

    @Override
    public void onRefresh() {
        promotionPresenter.refreshData();
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    public void showEmptyView() {
        mPromotionListContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyPromotionListMsg.setText(getString(R.string.promotions_empty_list_message));
    }

    public void showPromotionList() {
        mEmptyView.setVisibility(View.GONE);
        mPromotionListContainer.setVisibility(View.VISIBLE);
    }

    public void showInitLoadProgressBarIfNeeded() {
        // Only a GONE bar is shown; one that is INVISIBLE stays as it is, and the hide method
        // likewise acts only on VISIBLE.
        if (mProgressBar.getVisibility() == View.GONE){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideInitLoadProgressBarIfNeeded() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void loadPromotionsProcessReInit() {
        hideInitLoadProgressBarIfNeeded();
    }

    public void refreshPromotionsProcessReInit() {
        hideInitLoadProgressBarIfNeeded();

        // Stops the swipe spinner after a refresh ends, whether it was started by a swipe or by
        // the button.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void scrollToTop() {
        // The list field is null before binding, so a call that comes in early does nothing.
        if (mPromotionsEndlessListView == null) {
            return;
        }

        // Scrolling an empty list is skipped.
        if (mPromotionsEndlessListView.getAdapter() != null && mPromotionsEndlessListView.getAdapter().getItemCount() > 0) {
            mPromotionsEndlessListView.smoothScrollToPosition(0);
        }
    }

    @Override
    public int getFilerParamCount() {
        // Returns 0 while no presenter has been injected or set.
        if (promotionPresenter != null) {
            return promotionPresenter.getFilterParamCount();
        }
        return 0;
    }

    public void setPromotionsPresenter(PromotionsPresenter promotionPresenter) {
        this.promotionPresenter = promotionPresenter;
    }

    public void setFragmentVisible(boolean isVisible) {
        this.isFragmentVisible = isVisible;
    }
}
