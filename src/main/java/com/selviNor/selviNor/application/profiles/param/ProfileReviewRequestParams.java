package com.selviNor.selviNor.application.profiles.param;

import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.profiles.filter.ProfileReviewFilter;

import java.util.Map;

public class ProfileReviewRequestParams extends RequestParams {

    public ProfileReviewRequestParams(ProfileReviewFilter filter) {
        super(filter);
    }

    /**
     * The base map gives page and limit. "my" has only an is-getter, so it is added here: "1"
     * asks the server to put the caller's own review first, and it is left out when not set.
     */
    @Override
    public Map<String, String> toMap(){
        Map<String, String> reviewParamsMap = super.toMap();
        ProfileReviewFilter profileReviewFilter = (ProfileReviewFilter) filter;
        if(profileReviewFilter.isMy())
            reviewParamsMap.put("my", "1");

        return reviewParamsMap;
    }
}
