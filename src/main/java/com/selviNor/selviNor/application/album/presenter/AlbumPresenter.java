/*
 * Drives a paged photo list for one album shown by AlbumActivity. The album is found either by its
 * own id or through an event's album; both lookup subscribers hand it to the view and then call
 * onResume(Album), which records the album id and starts loading page one only when the view's
 * list is empty. One BaseFilter holds the current page for both loading and refreshing. Each
 * non-empty load moves the page forward, a refresh fetches page 1 and leaves the page at 2 on
 * success, and a failed refresh puts back the page saved before it. setView must be called before
 * any resume method, since every path uses the view.
 */
package com.selviNor.selviNor.application.album.presenter;

import android.util.Log;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumPhotosUseCase;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumUseCase;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.filter.BaseFilter;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.events.filter.EventFilter;
import com.selviNor.selviNor.application.events.usecase.LoadEventUseCase;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.event.Event;

import java.util.List;

public class AlbumPresenter implements IPresenter {
    private static final String LOG_TAG = AlbumPresenter.class.getSimpleName();

    private LoadAlbumPhotosUseCase loadAlbumPhotosUseCase;
    private LoadEventUseCase loadEventUseCase;
    private LoadAlbumUseCase loadAlbumUseCase;
    private BaseFilter filter;
    private AlbumActivity mView;

    private int albumId;
    private int pageBeforeRefresh;
    private GoogleAnalyticsService googleAnalyticsService;

    public AlbumPresenter(LoadAlbumPhotosUseCase loadAlbumPhotosUseCase,
                          LoadEventUseCase loadEventUseCase, LoadAlbumUseCase loadAlbumUseCase,
                          GoogleAnalyticsService googleAnalyticsService) {
        this.loadAlbumPhotosUseCase = loadAlbumPhotosUseCase;
        this.loadEventUseCase = loadEventUseCase;
        this.loadAlbumUseCase = loadAlbumUseCase;
        this.googleAnalyticsService = googleAnalyticsService;

        filter = new BaseFilter();
        // Each photo request asks for up to 200 photos per page.
        filter.setLimit(200);
    }


    public void setView(AlbumActivity mView) {
        this.mView = mView;
    }

    /**
     * Nothing is loaded here; loading starts from onResumeWithAlbum or onResumeWithEvent once the
     * album is known.
     */
    @Override
    public void onResume() {

    }

    public void onResumeWithAlbum(int albumId) {
        loadAlbumUseCase.execute(new LoadAlbumSubscriber(),albumId);
    }

    public void onResumeWithEvent(int eventId) {
        loadEventUseCase.execute(new LoadEventSubscriber(),eventId, EventFilter.Groups.EVENT_ALBUM);
    }

    /**
     * The id is stored first so that loadData and refreshData, which read it through getAlbumId,
     * request this album. If the view already holds photos, the list is only shown again, so
     * coming back to the screen neither re-fetches nor duplicates rows.
     */
    public void onResume(Album album) {
        this.albumId = album.getId();

        if(mView.isListEmpty()) {
            filter.setPage(1);
            mView.showInitLoadProgressBarIfNeeded();
            loadData();
        } else {
            mView.showList();
        }
    }

    @Override
    public void onPause() {
        // Only the photo request is cancelled here; the album and event lookups are cancelled only
        // in onDestroy, so a lookup that completes while paused still calls onResume(Album).
        loadAlbumPhotosUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        loadAlbumUseCase.unsubscribe();
        loadEventUseCase.unsubscribe();
    }

    private int getAlbumId() {
        return this.albumId;
    }

    /**
     * Requests whatever page the filter currently holds. LoadSubscriber moves the page forward
     * after each non-empty result, so repeated calls walk through pages 1, 2, 3 and so on.
     */
    public void loadData() {

        loadAlbumPhotosUseCase.execute(new LoadSubscriber(),getAlbumId(),filter);
    }

    public void refreshData() {
        // Saved so that RefreshSubscriber.onError can restore it. For example, after three loaded
        // pages the filter is at 4; the refresh fetches page 1, and a failure sets the filter back
        // to 4.
        pageBeforeRefresh = filter.getPage();
        filter.setPage(1);
        loadAlbumPhotosUseCase.execute(new RefreshSubscriber(),getAlbumId(),filter);
    }


    public final class LoadAlbumSubscriber extends DefaultSubscriber<Album> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load album subscriber:" + e.getMessage());
        }

        @Override
        public void onNext(Album album) {
            mView.setAlbum(album);
            onResume(album);
        }
    }

    private final class LoadEventSubscriber extends DefaultSubscriber<Event> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failed to load event:" + e.getMessage());
        }

        @Override
        public void onNext(Event event) {
            mView.setAlbum(event.getAlbum());
            onResume(event.getAlbum());
        }
    }

    private final class RefreshSubscriber extends DefaultSubscriber<List<Photo>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure refresh profiles");
            filter.setPage(pageBeforeRefresh);
            mView.refreshProcessReInit();

        }

        @Override
        public void onNext(List<Photo> photos) {
            mView.refreshProcessReInit();
            if(photos != null && photos.size() > 0) {
                if(!mView.isListVisible()) {
                    mView.showList();
                }
                // The list is replaced rather than appended to. The page becomes 2 because page 1
                // is what was just fetched, so the next loadData continues after it.
                mView.resetPhotos(photos);
                mView.hideInitLoadProgressBarIfNeeded();
                filter.setPage(2);
            } else {
                // An empty refresh shows the empty view and leaves the page at 1.
                mView.showEmptyView();
            }
        }
    }


    private final class LoadSubscriber extends DefaultSubscriber<List<Photo>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure load profiles");
            mView.loadProcessReInit();
        }

        @Override
        public void onNext(List<Photo> photos) {
            mView.loadProcessReInit();
            if(photos != null && photos.size() > 0) {
                if(!mView.isListVisible()) {
                    mView.showList();
                }
                mView.addPhotos(photos);
                filter.setPage(filter.getPage() + 1);
                mView.hideInitLoadProgressBarIfNeeded();
            } else {
                // An empty page after earlier ones only means the end was reached, so only an
                // empty first page shows the empty view. The page is not advanced, so a later
                // loadData asks for the same page again.
                if(filter.getPage() == 1) {
                    mView.showEmptyView();
                }
            }
        }
    }

}
