/*
 * Drives the paged promotion list in PromotionsFragment through the shared filter from
 * PromotionFilterStorage, whose page field holds the next page to fetch. loadData appends results
 * and moves the page forward after each non-empty result. refreshData fetches page 1 and replaces
 * the items, then sets the page to 2 on success or restores the old page on failure or an empty
 * result. onResume clears the view when the filter differs from the FilterSavedState snapshot, and
 * starts a first load only when the fragment is visible and the list is empty. Subclasses reuse
 * the subscribers and pageBeforeRefresh.
 */
package com.selviNor.selviNor.application.promotions.presenter;

import android.util.Log;
import android.view.View;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.filter.FilterSavedState;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.promotions.fragment.PromotionsFragment;
import com.selviNor.selviNor.application.promotions.usecase.LoadPromotionsUseCase;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.List;

public class PromotionsPresenter implements IPresenter {

    private static final String LOG_TAG = PromotionsPresenter.class.getSimpleName();

    private LoadPromotionsUseCase loadPromotionsUseCase;
    protected PromotionFilterStorage promotionFilterStorage;
    private FilterSavedState filterSavedState;
    private GoogleAnalyticsService googleAnalyticsService;
    private PromotionsFragment mView;
    /**
     * Page to restore when a refresh fails or returns nothing; protected so that subclasses set it
     * before refreshing.
     */
    protected int pageBeforeRefresh = 1;

    public PromotionsPresenter(GoogleAnalyticsService googleAnalyticsService, LoadPromotionsUseCase loadPromotionsUseCase, PromotionFilterStorage promotionFilterStorage) {
        this.loadPromotionsUseCase = loadPromotionsUseCase;
        this.promotionFilterStorage = promotionFilterStorage;
        this.googleAnalyticsService = googleAnalyticsService;
        // Snapshot of the filter taken at construction; onResume compares the current filter
        // against it.
        filterSavedState = new FilterSavedState(promotionFilterStorage.getPromotionFilter());
    }

    public void setView(PromotionsFragment view) {
        this.mView = view;
    }

    @Override
    public void onResume() {
        // Clearing happens before the emptiness check below, so a changed filter leads to a fresh
        // page-1 load when the fragment is visible.
        if(filterSavedState.isFilterChanged(promotionFilterStorage.getPromotionFilter())){
            mView.clear();
            /* invoke onCreateOptionsMenu in case of count of filter params changed */
            mView.getActivity().invalidateOptionsMenu();
        }

        // An invisible fragment skips loading and analytics; onLoadWhenVisible covers the load
        // later.
        if (!mView.isFragmentVisible())
            return;

        if(isPromotionsListEmpty()) {
            // An empty adapter means starting over, so the page goes back to 1.
            // LoadPromotionsSubscriber relies on page 1 to tell an empty first load apart from the
            // end of the list.
            promotionFilterStorage.getPromotionFilter().setPage(1);
            mView.showInitLoadProgressBarIfNeeded();
            loadData();
        } else mView.showPromotionList();

        if(promotionFilterStorage.getPromotionFilter().getCity() != 0) {
            googleAnalyticsService.sendGoogleAnalyticsSreenViewBackground("promotions/" + promotionFilterStorage.getPromotionFilter().getCity());
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        loadPromotionsUseCase.unsubscribe();
    }

    public void loadData(){
        // The filter's location state is checked before each request.
        promotionFilterStorage.getPromotionFilter().checkLocationChanges();
        loadPromotionsUseCase.execute(new LoadPromotionsSubscriber(), promotionFilterStorage.getPromotionFilter());
    }

    public void refreshData() {
        pageBeforeRefresh = promotionFilterStorage.getPromotionFilter().getPage();
        promotionFilterStorage.getPromotionFilter().setPage(1);
        promotionFilterStorage.getPromotionFilter().checkLocationChanges();
        loadPromotionsUseCase.execute(new RefreshPromotionsSubscriber(), promotionFilterStorage.getPromotionFilter());
    }

    private boolean isPromotionsListEmpty() {
        // Emptiness is judged by the adapter's item count, not by a stored list.
        return mView.mPromotionsEndlessListView.getAdapter().getItemCount() == 0;
    }

    private boolean isPromotionListVisible(){
        return mView.mPromotionListContainer.getVisibility() == View.VISIBLE;
    }

    public void onLoadWhenVisible() {
        if(isPromotionsListEmpty()) {
            promotionFilterStorage.getPromotionFilter().setPage(1);
            mView.showInitLoadProgressBarIfNeeded();
            loadData();
        }
    }

    public int getFilterParamCount(){
        return promotionFilterStorage.getPromotionFilter().getParamCount();
    }

    public void onLocationPermTurnedOn(){
        // Recomputes the distance for Promotion items only, using the current location in
        // LocationUtils; other adapter entries are skipped and nothing is reloaded.
        for(Object item : ((RecyclerEndlessAdapter)mView.mPromotionsEndlessListView.getAdapter()).getDataSet())
            if(item instanceof  Promotion)
                ((Promotion) item).calculateDistance(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
    }

    public class RefreshPromotionsSubscriber extends DefaultSubscriber<List<Promotion>>  {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to refresh promotion:" + e.getMessage());
            promotionFilterStorage.getPromotionFilter().setPage(pageBeforeRefresh);
            mView.refreshPromotionsProcessReInit();
        }

        @Override
        public void onNext(List<Promotion> promotions) {
            mView.refreshPromotionsProcessReInit();
            // Example: the page was 4 and the refresh asked for page 1. An empty or null result
            // puts the page back to 4, and null returns right after that. A non-empty result
            // replaces the items and sets the page to 2, since page 1 is now shown.
            if(promotions == null || promotions.size() == 0)
                promotionFilterStorage.getPromotionFilter().setPage(pageBeforeRefresh);
            if(promotions == null)
                return;
            if(promotions.size() > 0) {
                if (!isPromotionListVisible())
                    mView.showPromotionList();
                mView.refreshItems(promotions);
                promotionFilterStorage.getPromotionFilter().setPage(2);
            }
        }
    }

    public class LoadPromotionsSubscriber extends DefaultSubscriber<List<Promotion>> {
        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to laod promotion:" + e.getMessage());
            mView.loadPromotionsProcessReInit();
        }

        @Override
        public void onNext(List<Promotion> promotions) {
            mView.loadPromotionsProcessReInit();
            if(promotions == null)
                return;

            if(promotions.size() > 0) {
                if (!isPromotionListVisible())
                    mView.showPromotionList();
                mView.addItems(promotions);
                // Moves to the next page after appending; for example, a non-empty page 3 sets the
                // page to 4.
                promotionFilterStorage.getPromotionFilter().setPage(promotionFilterStorage.getPromotionFilter().getPage() + 1);
            }
            else{  // empty list
                 // An empty page 1 means the filter matches nothing, so the empty view is shown.
                 // An empty later page just marks the end, and only the progress item is removed.
                 if(promotionFilterStorage.getPromotionFilter().getPage() == 1) // empty array in initial load
                    mView.showEmptyView();
                mView.removeProgressItem();
            }
        }
    }
}
