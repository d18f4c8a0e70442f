/*
 * Turns a profile filter into the query parameter map for a profile request. It starts from the
 * base parameter map and adds a map bounding box and, when sorting by distance, a center point,
 * each only when its values are set.
 */
package com.selviNor.selviNor.application.profiles.param;

import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;

import java.util.Map;

public class ProfilesRequestParams extends RequestParams {

    public ProfilesRequestParams(ProfileFilter filter) {
        super(filter);
    }

    @Override
    public Map<String, String> toMap(){
        Map<String, String> profileParamsMap = super.toMap();
        ProfileFilter profileFilter = (ProfileFilter) filter;
        // A coordinate of exactly 0 counts as unset, so the bounding box is sent only when all
        // four corners are nonzero. When it is sent, any "city" parameter is dropped, so the
        // request is limited to the box instead of the city.
        if(profileFilter.getLatitude_blS() != 0 && profileFilter.getLatitude_urS() != 0 &&
           profileFilter.getLongitude_blS() != 0 && profileFilter.getLongitude_urS() != 0){
            profileParamsMap.put("latitude_bl", String.valueOf(profileFilter.getLatitude_blS()));
            profileParamsMap.put("longitude_bl", String.valueOf(profileFilter.getLongitude_blS()));
            profileParamsMap.put("latitude_ur", String.valueOf(profileFilter.getLatitude_urS()));
            profileParamsMap.put("longitude_ur", String.valueOf(profileFilter.getLongitude_urS()));

            if(profileParamsMap.containsKey("city"))
                profileParamsMap.remove("city");
        }
        // The center point is added only for the "distance" sort and only when both values are
        // nonzero. For example, latitude 50.06 with longitude 0 sends no center.
        if(profileFilter.getSort_by().equals("distance") && profileFilter.getLatitudeS() != 0 && profileFilter.getLongitudeS() != 0) {
            profileParamsMap.put("latitude", String.valueOf(profileFilter.getLatitudeS()));
            profileParamsMap.put("longitude", String.valueOf(profileFilter.getLongitudeS()));
        }

        return profileParamsMap;
    }
}
