/*
 * Drives a paged, filterable list of albums in GalleryFragment, loaded from one of three sources.
 * With no GalleryExtra it loads the city gallery for the token's city profile; otherwise the
 * extra's list type selects a user's or a profile's event galleries. The filter, including its
 * page counter, is read from GalleryFilterStorage on every use, and a clone taken at construction
 * lets onResume tell when the stored filter has changed and clear the list. Load subscribers
 * append results and move the page forward. Refresh subscribers replace the list and set the page
 * to 2, or restore the earlier page on error. Event galleries are turned into Album objects before
 * they reach the view. setView must be called before onResume, loadData or refreshData.
 */
package com.selviNor.selviNor.application.album.presenter;

import android.util.Log;
import android.view.View;

import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;
import com.selviNor.selviNor.application.album.GalleryExtra;
import com.selviNor.selviNor.application.album.filter.GalleryFilter;
import com.selviNor.selviNor.application.album.fragment.GalleryFragment;
import com.selviNor.selviNor.application.album.usecase.LoadGalleryUseCase;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.filter.FilterSavedState;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfileEventsGalleryUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadUserEventGalleriesUseCase;
import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.domain.album.Album;

import java.util.LinkedList;
import java.util.List;

public class GalleryPresenter implements IPresenter {
    private static final String LOG_TAG = GalleryPresenter.class.getSimpleName();

    private LoadGalleryUseCase loadGalleryUseCase;
    private LoadProfileEventsGalleryUseCase loadProfileEventsGalleryUseCase;
    private LoadUserEventGalleriesUseCase loadUserEventGalleriesUseCase;
    private GalleryFragment mView;
    private TokenService tokenService;
    private GeolocationService geolocationService;
    private FilterSavedState filterSavedState;
    private GalleryFilterStorage galleryFilterStorage;
    private GalleryExtra galleryExtra;
    private GoogleAnalyticsService googleAnalyticsService;
    private int pageBeforeRefresh;

    public GalleryPresenter(LoadGalleryUseCase loadGalleryUseCase,
                            LoadProfileEventsGalleryUseCase loadProfileEventsGalleryUseCase,
                            LoadUserEventGalleriesUseCase loadUserEventGalleriesUseCase,
                            GalleryFilterStorage galleryFilterStorage,  TokenService tokenService,
                            GeolocationService geolocationService, GoogleAnalyticsService googleAnalyticsService) {
        this.loadGalleryUseCase = loadGalleryUseCase;
        this.loadProfileEventsGalleryUseCase = loadProfileEventsGalleryUseCase;
        this.loadUserEventGalleriesUseCase = loadUserEventGalleriesUseCase;
        this.galleryFilterStorage = galleryFilterStorage;
        this.geolocationService = geolocationService;
        this.tokenService = tokenService;
        this.googleAnalyticsService = googleAnalyticsService;
        // The stored filter is cloned so that later edits to it do not alter the snapshot that
        // isFilterChanged compares against.
        this.filterSavedState = new FilterSavedState(galleryFilterStorage.getGalleryFilter().clone());
    }

    public void setView(GalleryFragment mView,GalleryExtra galleryExtra) {
        this.mView = mView;
        this.galleryExtra = galleryExtra;
    }

    @Override
    public void onResume() {

        // When the live filter differs from the snapshot, the list is cleared. That makes the
        // empty-list branch below reload from page 1 under the new filter, and the activity's
        // options menu is rebuilt.
        if(filterSavedState.isFilterChanged(getGalleryFilter())) {
            mView.clearList();
            mView.getActivity().invalidateOptionsMenu();
        }

        if(mView.isListEmpty()) {
            getGalleryFilter().setPage(1);
            mView.showInitLoadProgressBarIfNeeded();
            loadData();
        } else {
            mView.showList();
        }

        int cityId = getGalleryFilter().getCityS();

        // The screen view is reported as "gallery/" plus the city id, so city 12 gives
        // "gallery/12". A city id of 0 sends nothing.
        if(cityId != 0) {
            String screenName = "gallery/"+cityId;
            googleAnalyticsService.sendGoogleAnalyticsSreenViewBackground(screenName);
        }
    }

    /**
     * Performs the same empty-list load as onResume, but without the filter-change check,
     * re-showing the list or analytics. It does nothing when the list already has items.
     */
    public void loadWhenVisible() {
        if(mView.isListEmpty()) {
            getGalleryFilter().setPage(1);
            mView.showInitLoadProgressBarIfNeeded();
            loadData();
        }
    }

    @Override
    public void onPause() {
        // All three sources are cancelled, because loadData or refreshData may have started any of
        // them.
        loadGalleryUseCase.unsubscribe();
        loadProfileEventsGalleryUseCase.unsubscribe();
        loadUserEventGalleriesUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * With an extra, the request uses the extra's source id and the stored filter. Only the two
     * event-album list types are handled, so any other type starts no request.
     */
    public void loadData() {
        if(galleryExtra != null) {
            switch (galleryExtra.getGalletyListType()) {
                case USER_EVENTS_ALBUMS:
                    loadUserEventGalleriesUseCase.execute(new LoadEventsGallerySubscriber(),
                            galleryExtra.getSourceId().intValue(), getGalleryFilter());
                    break;
                case PROFILE_EVENTS_ALBUMS:
                    loadProfileEventsGalleryUseCase.execute(new LoadEventsGallerySubscriber(),
                            galleryExtra.getSourceId().intValue(), getGalleryFilter());
                    break;
            }
        } else {
            loadGalleryUseCase.execute(new LoadGallerySubscriber(),tokenService.getCityProfileId(),getGalleryFilter());
        }
    }

    public void refreshData() {
        // Saved so that either refresh subscriber's onError can put the page back if refreshing
        // page 1 fails.
        pageBeforeRefresh = getGalleryFilter().getPage();
        getGalleryFilter().setPage(1);

        if(galleryExtra != null) {
            switch (galleryExtra.getGalletyListType()) {
                case USER_EVENTS_ALBUMS:
                    loadUserEventGalleriesUseCase.execute(new RefreshEventsGallerySubscriber(),
                            galleryExtra.getSourceId().intValue(), getGalleryFilter());
                    break;
                case PROFILE_EVENTS_ALBUMS:
                    loadProfileEventsGalleryUseCase.execute(new RefreshEventsGallerySubscriber(),
                            galleryExtra.getSourceId().intValue(), getGalleryFilter());
                    break;
            }
        } else {
            loadGalleryUseCase.execute(new RefreshGallerySubscriber(),tokenService.getCityProfileId(),getGalleryFilter());
        }
    }

    private boolean isListVisible() {
        // Checks the fragment's list container directly instead of asking the fragment.
        return mView.mGalleryListContainer.getVisibility() == View.VISIBLE;
    }

    private GalleryFilter getGalleryFilter() {
        // Every use goes through the storage, so the page changes made in this class are applied
        // to whatever filter the storage returns.
        return this.galleryFilterStorage.getGalleryFilter();
    }

    public int getFilterParamCount() {
        return this.getGalleryFilter().getFilerParamCount();
    }


    private final class LoadGallerySubscriber extends DefaultSubscriber<List<Album>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure load profiles");
            mView.loadProcessReInit();

        }

        @Override
        public void onNext(List<Album> albums) {
            mView.loadProcessReInit();
            if(albums != null && albums.size() > 0) {
                if(!isListVisible()) {
                    mView.showList();
                }

                // On the first page the sticky header cache is cleared before the albums are
                // added, so headers built for an earlier list are not reused.
                if(getGalleryFilter().getPage() == 1) {
                    mView.clearStickyHeaderCache();
                }

                mView.addNewData(albums);

                getGalleryFilter().setPage(getGalleryFilter().getPage() + 1);
            } else {
                // The progress row at the end of the list is removed. Only an empty first page
                // shows the empty view, and because the page is not advanced, the next load asks
                // for the same page again.
                mView.removeProgressItem();
                if(getGalleryFilter().getPage() == 1) {
                    mView.showEmptyView();
                }
            }
        }
    }

    /**
     * Wraps each EventGallery in an Album, keeping the input order. The subscribers call this only
     * with non-null, non-empty lists.
     */
    private List<Album> getAlbumList(List<EventGallery> profileEventGalleries) {
        List<Album> albums = new LinkedList<>();

        for(EventGallery eventGallery : profileEventGalleries) {
            albums.add(new Album(eventGallery));
        }

        return albums;
    }

    private final class LoadEventsGallerySubscriber extends DefaultSubscriber<List<EventGallery>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure load profiles events gallery"+e.getMessage());
            mView.loadProcessReInit();

        }

        @Override
        public void onNext(List<EventGallery> profileEventGalleries) {
            mView.loadProcessReInit();
            if(profileEventGalleries != null && profileEventGalleries.size() > 0) {
                if(!isListVisible()) {
                    mView.showList();
                }

                if(getGalleryFilter().getPage() == 1) {
                    mView.clearStickyHeaderCache();
                }

                mView.addNewData(getAlbumList(profileEventGalleries));

                getGalleryFilter().setPage(getGalleryFilter().getPage() + 1);
            } else {
                mView.removeProgressItem();
                if(getGalleryFilter().getPage() == 1) {
                    mView.showEmptyView();
                }
            }
        }
    }

    private final class RefreshGallerySubscriber extends DefaultSubscriber<List<Album>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure refresh profiles");
            // Puts back the page saved in refreshData, so later paging continues from where it was
            // before the failed refresh.
            getGalleryFilter().setPage(pageBeforeRefresh);
            mView.refreshProcessReInit();

        }

        @Override
        public void onNext(List<Album> albums) {
            mView.refreshProcessReInit();
            if(albums != null && albums.size() > 0) {
                if(!isListVisible()) {
                    mView.showList();
                }
                // The items are replaced rather than appended, and the page becomes 2 because page
                // 1 has just been loaded.
                mView.resetItems(albums);
                getGalleryFilter().setPage(2);
            } else {
                // An empty refresh shows the empty view and leaves the page at 1.
                mView.showEmptyView();
            }
        }
    }

    private final class RefreshEventsGallerySubscriber extends DefaultSubscriber<List<EventGallery>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure load profiles events gallery" + e.getMessage());
            getGalleryFilter().setPage(pageBeforeRefresh);
            mView.refreshProcessReInit();
        }

        @Override
        public void onNext(List<EventGallery> profileEventGalleries) {
            mView.refreshProcessReInit();
            if(profileEventGalleries != null && profileEventGalleries.size() > 0) {
                if(!isListVisible()) {
                    mView.showList();
                }

                // Event galleries are refreshed by clearing the list and the sticky header cache
                // and then appending the converted albums. The page then becomes 2, as in the city
                // gallery refresh.
                mView.clearList();
                mView.clearStickyHeaderCache();
                mView.addNewData(getAlbumList(profileEventGalleries));
                getGalleryFilter().setPage(2);
            } else {
                // An empty refresh shows the empty view and leaves the page at 1, so the next load
                // starts again from the first page.
                mView.showEmptyView();
            }
        }
    }

}
