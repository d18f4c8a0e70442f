/*
 * Feeds the paged profile list fragment from a ProfileFilter that is read from
 * ProfileFilterStorage on every use. onResume asks a FilterSavedState, created at construction,
 * whether the stored filter changed, and clears the list if it did; it then loads page 1 if the
 * list is empty. LoadProfilesSubscriber appends each page and advances the filter's page.
 * refreshData reloads from page 1, and RefreshProfilesSubscriber replaces the items or restores
 * the earlier page. The fragment's adapter and list container are read directly, so setView must
 * be called before onResume.
 */
package com.selviNor.selviNor.application.profiles.presenter;

import android.util.Log;
import android.view.View;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.common.IPresenter;
import com.selviNor.selviNor.application.common.filter.FilterSavedState;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;
import com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.List;

/**
 * Presenter for profiles list
 */
public class ProfilesPresenter implements IPresenter {

	private static final String LOG_TAG = ProfilesPresenter.class.getSimpleName();
	/**
	 * declare use case implementation
	 */
	private LoadProfilesUseCase loadProfilesUseCase;

	/**
	 * Services
	 */
	private GeolocationService geolocationService;
	private GoogleAnalyticsService googleAnalyticsService;
	/**
	 * view {@link com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment}
	 */
	protected ProfilesFragment mView;

	/**
	 * Storage
	 */
	protected ProfileFilterStorage profileFilterStorage;
	/**
	 * Created from the filter as it stood at construction. onResume asks it whether the stored
	 * filter has changed since then.
	 */
	private FilterSavedState profileFilterSavedState;
	/**
	 * Page saved by refreshData, so that a failed or empty refresh can put the filter back where
	 * paging had reached.
	 */
	protected int pageBeforeRefresh;

	public ProfilesPresenter(LoadProfilesUseCase loadProfilesUseCase, GeolocationService geolocationService,
							GoogleAnalyticsService googleAnalyticsService,
							ProfileFilterStorage profileFilterStorage) {
		this.loadProfilesUseCase = loadProfilesUseCase;
		this.geolocationService = geolocationService;
		this.googleAnalyticsService = googleAnalyticsService;

		this.profileFilterStorage = profileFilterStorage;
		profileFilterSavedState = new FilterSavedState(getProfileFilter());
	}

	public void setView(ProfilesFragment view) {
		mView = view;
	}

	@Override
	public void onResume() {
		// A changed filter invalidates the options menu and clears the loaded items. This leaves
		// the list empty, so the check below reloads from page 1.
		if (profileFilterSavedState.isFilterChanged(getProfileFilter())) {
			mView.getActivity().invalidateOptionsMenu();
			mView.clear();
		}

		if (isProfilesListEmpty()) {
			getProfileFilter().setPage(1);
			mView.showInitLoadProgressBarIfNeeded();
			loadData();
		} else {
			mView.showProfileList();
		}

		// City 0 is not reported. Otherwise the screen is reported as "profiles/" plus the city,
		// for example "profiles/3" for city 3.
		if (getProfileFilter().getCity() != 0) {
			googleAnalyticsService
					.sendGoogleAnalyticsSreenViewBackground("profiles/" + getProfileFilter().getCity());
		}
	}

	@Override
	public void onPause() {
		loadProfilesUseCase.unsubscribe();
	}

	@Override
	public void onDestroy() {

	}

	/**
	 * Performs the same empty-list load as onResume, without the filter-change check or analytics.
	 */
	public void loadWhenVisible() {
		if (isProfilesListEmpty()) {
			getProfileFilter().setPage(1);
			mView.showInitLoadProgressBarIfNeeded();
			loadData();
		}
	}

	/**
	 * Recomputes the distance of every Profile already in the adapter from the current coordinates
	 * held in LocationUtils. Other kinds of items in the data set are skipped.
	 */
	public void onLocationPermTurnedOn() {
		RecyclerEndlessAdapter endlessAdapter = (RecyclerEndlessAdapter) mView.mProfilesEndlessListView
				.getAdapter();
		for (Object obj : endlessAdapter.getDataSet()) {
			if (obj instanceof Profile)
				((Profile)obj).calculateDistance(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
		}
	}

	public void loadData() {
		// The filter checks for location changes before every load, as refreshData also does.
		getProfileFilter().checkLocationChanges();
		loadProfilesUseCase.execute(new LoadProfilesSubscriber(), getProfileFilter());
	}

	public void refreshData() {
		getProfileFilter().checkLocationChanges();
		// Example: after pages 1 to 3 are loaded, the filter page is 4. Refresh requests page 1
		// and remembers 4, which is restored if the refresh fails or returns nothing.
		pageBeforeRefresh = getProfileFilter().getPage();
		getProfileFilter().setPage(1);
		loadProfilesUseCase.execute(new RefreshProfilesSubscriber(), getProfileFilter());
	}

	/**
	 * @return true if no items in profiles list otherwise return false
	 */
	private boolean isProfilesListEmpty() {
		return ((RecyclerEndlessAdapter) mView.mProfilesEndlessListView.getAdapter()).getItemCount() == 0;
	}

	private boolean isProfileListVisible() {
		return mView.mProfileListContainer.getVisibility() == View.VISIBLE;
	}

	public int getParamCount() {
		return getProfileFilter().getParamCount();
	}

	/**
	 * @return current handle profile filter
	 */
	protected ProfileFilter getProfileFilter() {
		// Fetched from storage on each call rather than cached, so changes made through the
		// storage elsewhere are seen on the next call.
		return profileFilterStorage.getProfileFilter(ProfileFilterStorage.FilterType.PROFILE_LIST);
	}

	/**
	 * @return message which will be shown in empty list
	 */
	public String getEmptyMessage() {
		return mView.getString(R.string.profiles_empty_list_message);
	}

	/**
	 * Section of inner classes which extends {@link DefaultSubscriber} to implement
	 * onError(Load data Error) and onNext method next you can implements onCompleted method to
	 * implements what onComplete event should to execute
	 */
	public final class LoadProfilesSubscriber extends DefaultSubscriber<List<Profile>> {
		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failure load profiles");
			mView.showErrorView();
			mView.loadProfilesProcessReInit();
		}

		@Override
		public void onNext(List<Profile> profiles) {
			// The fragment's loading state is re-initialised before any early return, so it runs
			// for null results too.
			mView.loadProfilesProcessReInit();
			if (profiles == null) return;

			Log.d("tag", "size" + profiles.size());

			// A non-empty page is appended and the page advances, for example from 2 to 3. An
			// empty page keeps the page number, shows the empty view only when page 1 found
			// nothing, and removes the trailing progress item.
			if (profiles.size() > 0) {
				if (!isProfileListVisible()) {
					mView.showProfileList();
				}
				mView.addItems(profiles);
				getProfileFilter().setPage(getProfileFilter().getPage() + 1);
			} else {
				if(getProfileFilter().getPage() == 1) {
					mView.showEmptyView();
				}
				mView.removeProgressItem();
			}
		}
	}

	public final class RefreshProfilesSubscriber extends DefaultSubscriber<List<Profile>> {
		@Override
		public void onError(Throwable e) {
			Log.d(LOG_TAG, "Failure refresh profiles");
			getProfileFilter().setPage(pageBeforeRefresh);
			mView.refreshProfilesProcessReInit();
		}

		@Override
		public void onNext(List<Profile> profiles) {
			// The refresh state is re-initialised before any early return, so it runs for null
			// results too.
			mView.refreshProfilesProcessReInit();
			if (profiles == null) return;

			if (profiles.size() > 0) {
				if (!isProfileListVisible()) {
					mView.showProfileList();
				}
				mView.refreshItems(profiles);
				// The refreshed items replace the list as page 1, so the next
				// LoadProfilesSubscriber load continues from page 2.
				getProfileFilter().setPage(2);
			} else {
				getProfileFilter().setPage(pageBeforeRefresh);
			}
			// The geolocation service's current location is set after every non-null refresh
			// result, whether it was empty or not.
			geolocationService.setCurrentLocation();
		}
	}
}
