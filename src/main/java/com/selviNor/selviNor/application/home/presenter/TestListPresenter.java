/*
 * Loads the paged profile list for the list fragment and keeps the current page in the shared
 * PROFILE_LIST filter held by ProfileFilterStorage. The filter is fetched from storage on each
 * use. A FilterSavedState built at construction is compared with it on resume to decide whether
 * the options menu must be rebuilt. Each successful non-empty load appends profiles and moves the
 * page on by one. A refresh restarts at page 1 and on success leaves the filter set for page 2; on
 * refresh failure or an empty result the page saved before the refresh is put back. Loading stops
 * on pause when the use case is unsubscribed.
 */
package com.selviNor.selviNor.application.home.presenter;

import android.util.Log;
import android.view.View;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.filter.FilterSavedState;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.home.fragment.TestListFragment;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;
import com.selviNor.selviNor.domain.profile.Profile;

import java.util.List;

public class TestListPresenter implements IPresenter {

    private static final String LOG_TAG = TestListPresenter.class.getSimpleName();

    private LoadProfilesUseCase loadProfilesUseCase;
    protected ProfileFilterStorage profileFilterStorage;
    private FilterSavedState profileFilterSavedState;
    private TestListFragment mView;
    private GeolocationService geolocationService;
    private GoogleAnalyticsService googleAnalyticsService;
    /**
     * Page number the filter held before refreshData reset it to 1. It is restored when the
     * refresh fails or returns no profiles.
     */
    private int pageBeforeRefresh;

    public TestListPresenter(LoadProfilesUseCase loadProfilesUseCase, GeolocationService gls, GoogleAnalyticsService googleAnalyticsService, ProfileFilterStorage profileFilterStorage) {
        this.loadProfilesUseCase = loadProfilesUseCase;
        this.geolocationService = gls;
        this.googleAnalyticsService = googleAnalyticsService;
        this.profileFilterStorage = profileFilterStorage;
        // Built from the filter as it stands at construction; onResume compares it with the
        // current stored filter.
        this.profileFilterSavedState = new FilterSavedState(getProfileFilter());
    }

    /**
     * Empty hook: nothing here reacts to the location permission being granted.
     */
    public void onLocationPermTurnedOn() {}

    public void setView(TestListFragment mView) {
        this.mView = mView;
    }

    @Override
    public void onResume() {
        if (profileFilterSavedState.isFilterChanged(getProfileFilter())) {
            // Filter changed: refresh the options menu
            mView.getActivity().invalidateOptionsMenu();
        }

        // An empty adapter means nothing has been loaded yet, so loading restarts from page 1.
        // Otherwise the list already loaded is shown again.
        if (isProfilesListEmpty()) {
            getProfileFilter().setPage(1);
            mView.showInitLoadProgressBarIfNeeded();
            loadData();
        } else {
            mView.showProfileList();
        }

        // City 0 sends no screen view. Any other value is appended to the path, e.g. city 12 gives
        // "profiles/12".
        if(getProfileFilter().getCity() != 0){
            this.googleAnalyticsService.sendGoogleAnalyticsSreenViewBackground("profiles/"+this.getProfileFilter().getCity());
        }
    }

    @Override
    public void onPause() {
        // Stops the use case's subscription while the fragment is paused; onResume reloads only if
        // the adapter is still empty.
        loadProfilesUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Same page-1 load as onResume, without touching the menu or analytics. It does nothing when
     * items are already present.
     */
    public void loadWhenVisible(){
        if(this.isProfilesListEmpty()){
            getProfileFilter().setPage(1);
            mView.showInitLoadProgressBarIfNeeded();
            loadData();
        }
    }

    public void loadData(){
        // The filter's location check runs before each request, on the same stored filter the
        // request is sent with.
        getProfileFilter().checkLocationChanges();
        loadProfilesUseCase.execute(new LoadProfilesSubscriber(), getProfileFilter());
    }

    public void refreshData(){
        getProfileFilter().checkLocationChanges();
        pageBeforeRefresh = getProfileFilter().getPage();
        // Page 1 asks for the first page again. RefreshProfilesSubscriber then sets page 2 or
        // restores the saved page.
        getProfileFilter().setPage(1);
        loadProfilesUseCase.execute(new RefreshProfilesSubscriber(), getProfileFilter());
    }

    private boolean isProfilesListEmpty() {
        return mView.getDataItemCount() == 0;
    }

    private boolean isProfileListVisible() {
        return mView.mProfileListContainer.getVisibility() == View.VISIBLE;
    }

    public int getParamCount() {
        return getProfileFilter().getParamCount();
    }

    /**
     * Looked up on every call rather than cached, so changes made to the stored filter elsewhere
     * are seen by the next request.
     */
    protected ProfileFilter getProfileFilter() {
        return profileFilterStorage.getProfileFilter(ProfileFilterStorage.FilterType.PROFILE_LIST);
    }

    /***************** SUBSCRIBERS *****************/
    public final class LoadProfilesSubscriber extends DefaultSubscriber<List<Profile>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure load profiles");
            mView.showEmptyView(mView.getString(R.string.profile_like_error));
            mView.loadProfilesProcessReInit();
        }

        @Override
        public void onNext(List<Profile> profiles) {
            // Runs before the null check, so the fragment's load state is reset whatever the
            // result holds.
            mView.loadProfilesProcessReInit();
            if (profiles == null) {
                return;
            }
            if (profiles.size() > 0) {
                if (!isProfileListVisible()) {
                    mView.showProfileList();
                }
                mView.addProfiles(profiles);
                // The page advances only when items arrived. After page 1 returns 10 profiles, the
                // next load asks for page 2; an empty page leaves the number unchanged.
                getProfileFilter().setPage(getProfileFilter().getPage()+1);
            } else if (getProfileFilter().getPage() == 1) {
                mView.showEmptyView(mView.getString(R.string.profiles_empty_list_message));
            }
        }
    }

    public final class RefreshProfilesSubscriber extends DefaultSubscriber<List<Profile>> {

        @Override
        public void onError(Throwable e) {
            Log.d(LOG_TAG, "Failure refresh profiles");
            // Puts back the page from before the refresh, e.g. 4 is reset to 1 and then restored
            // to 4, so the next load continues where it was.
            getProfileFilter().setPage(pageBeforeRefresh);
            mView.refreshProfilesProcessReInit();
        }

        @Override
        public void onNext(List<Profile> profiles) {
            mView.refreshProfilesProcessReInit();
            if (profiles == null) {
                return;
            }
            if (profiles.size() > 0) {
                if (!isProfileListVisible()) {
                    mView.showProfileList();
                }
                // Hands page 1 to the fragment's refresh path; the next load then asks for page 2.
                mView.refreshProfiles(profiles);
                getProfileFilter().setPage(2);
            } else {
                getProfileFilter().setPage(pageBeforeRefresh);
            }
            // Reached on any non-null result, empty or not; an error or a null list skips it.
            geolocationService.setCurrentLocation();
        }
    }

}
