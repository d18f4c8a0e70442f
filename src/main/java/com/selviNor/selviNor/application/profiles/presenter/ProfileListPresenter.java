/*
 * Loads the favourite-profile list for either a chosen user or the logged-in user. It reuses the
 * base presenter's paging and subscribers and swaps in a favourites use case that takes a user id
 * and a filter. Before loadData or refreshData is called, setProfileExtra must have supplied the
 * list type and source id.
 */
package com.selviNor.selviNor.application.profiles.presenter;

import android.util.Log;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.GeolocationService;
import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.application.profiles.ProfileExtra;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;
import com.selviNor.selviNor.application.profiles.usecase.LoadProfilesUseCase;
import com.selviNor.selviNor.application.user.usecase.LoadMyProfilesUseCase;

public class ProfileListPresenter extends ProfilesPresenter {
    private LoadMyProfilesUseCase loadMyProfilesUseCase;
    private TokenService tokenService;

    /**
     * Holds the list type and source user id. It is read on every load and refresh, so it must be
     * set first.
     */
    private ProfileExtra profileExtra;

    public ProfileListPresenter(LoadProfilesUseCase loadProfilesUseCase, GeolocationService geolocationService,
                                GoogleAnalyticsService googleAnalyticsService, ProfileFilterStorage profileFilterStorage,
                                LoadMyProfilesUseCase loadMyProfilesUseCase, TokenService tokenService) {
        super(loadProfilesUseCase, geolocationService, googleAnalyticsService, profileFilterStorage);
        this.loadMyProfilesUseCase = loadMyProfilesUseCase;
        this.tokenService = tokenService;
    }

    @Override
    public void loadData() {
        ProfileFilter profileFilter = getProfileFilter();
        // Forces only_places on the filter object that getProfileFilter returns before every
        // request.
        profileFilter.setOnly_places(true);
        // The list type picks the user id: USER_FAV_PROFILES uses the extra's source id,
        // LOGGED_USER_FAV_PROFILE uses the signed-in user's id, and any other type starts no
        // request.
        switch (profileExtra.getProfileListType()) {
            case USER_FAV_PROFILES:
                loadMyProfilesUseCase.execute(new LoadProfilesSubscriber(), profileExtra.getSourceId().intValue(), profileFilter);
                break;
            case LOGGED_USER_FAV_PROFILE:
                Log.d("tag", "LOGGED_USER_FAV_PROFILE loadMyProfilesUseCase");
                loadMyProfilesUseCase.execute(new LoadProfilesSubscriber(), tokenService.getUser().getId().intValue(), profileFilter);
                break;
            default: break;
        }


    }

    @Override
    public void refreshData() {
        // Saves the current page in the inherited field before resetting the filter to page 1, so
        // a refresh reloads from the first page.
        pageBeforeRefresh = getProfileFilter().getPage();
        getProfileFilter().setPage(1);
        ProfileFilter profileFilter = getProfileFilter();
        profileFilter.setOnly_places(true);
        switch (profileExtra.getProfileListType()) {
            case USER_FAV_PROFILES:
                loadMyProfilesUseCase.execute(new RefreshProfilesSubscriber(), profileExtra.getSourceId().intValue(), profileFilter);
                break;
            case LOGGED_USER_FAV_PROFILE:
                loadMyProfilesUseCase.execute(new RefreshProfilesSubscriber(), tokenService.getUser().getId().intValue(), profileFilter);
                break;
            default: break;
        }
    }

    @Override
    protected ProfileFilter getProfileFilter() {
        // Every load and refresh here reads the MY_PROFILE_LIST filter from storage instead of the
        // base presenter's filter.
        return profileFilterStorage.getProfileFilter(ProfileFilterStorage.FilterType.MY_PROFILE_LIST);
    }

    public void setProfileExtra(ProfileExtra profileExtra) {
        this.profileExtra = profileExtra;
    }

    @Override
    public String getEmptyMessage() {
        // Supplies the text the view shows when this favourites list comes back empty.
        return mView.getString(R.string.my_profiles_empty_list_message);
    }
}
