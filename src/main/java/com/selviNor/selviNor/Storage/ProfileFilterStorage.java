/*
 * Keeps one profile filter in memory for each filter type, each created for the profile's current
 * city. Reads update the stored filter's city to the one in TokenService, save replaces the filter
 * for a type, reset builds a new one, and copy returns a clone.
 */
package com.selviNor.selviNor.Storage;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;

import java.util.HashMap;

public class ProfileFilterStorage {
    public enum FilterType {
        PROFILE_LIST,
        MY_PROFILE_LIST;
    }

    private HashMap<FilterType, ProfileFilter> maps;
    private TokenService tokenService;

    public ProfileFilterStorage(TokenService tokenService) {
        this.tokenService = tokenService;
        maps = new HashMap<>();

        for (FilterType filterType : FilterType.values()) {
            maps.put(filterType, new ProfileFilter(tokenService.getCityProfileId()));
        }
    }

    public ProfileFilter getProfileFilter(FilterType filterType) {
        // Returns the stored instance, so the caller's changes stay in the map.
        ProfileFilter profileFilter = maps.get(filterType);
        int currentFilterCity = profileFilter.getCity();
        int cityProfileId = tokenService.getCityProfileId();

        if (cityProfileId != currentFilterCity) {
            profileFilter.setCity(tokenService.getCityProfileId());
        }

        return profileFilter;
    }

    public void resetProfileFilter(FilterType filterType) {
        maps.put(filterType, new ProfileFilter(tokenService.getCityProfileId()));
    }

    public void saveProfileFilter(ProfileFilter profileFilter, FilterType filterType) {
        maps.put(filterType, profileFilter);
    }

    public ProfileFilter copyProfileFilter(FilterType filterType) {
        ProfileFilter profileFilter = maps.get(filterType);
        // Clones whatever is stored, without first updating the city as getProfileFilter does.
        return (ProfileFilter)profileFilter.clone();
    }
}
