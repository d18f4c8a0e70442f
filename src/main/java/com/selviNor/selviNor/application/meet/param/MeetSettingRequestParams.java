/*
 * Flattens MeetSettings into plain fields for a request. toMap hands this object to objectToMap,
 * so these fields are what get sent.
 */
package com.selviNor.selviNor.application.meet.param;

import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.meet.filter.MeetSettings;
import com.selviNor.selviNor.domain.enumeration.GenderType;

import java.util.Map;

public class MeetSettingRequestParams extends RequestParams {

    int active;
    int ageFrom;
    int ageTo;
    int showingGender;
    String gender;
    int distance;
    boolean acceptTerms;

    public MeetSettingRequestParams(MeetSettings settings) {
        super(settings);
        // The boolean discovering flag is sent as 1 or 0.
        active = settings.isDiscovering()?1:0;
        ageFrom = settings.getAgeFrom();
        ageTo = settings.getAgeTill();
        showingGender = settings.getGenderShowType().getParam();
        // Only MALE produces "male"; every other gender type, and a null one, is sent as "female".
        if (settings.getGenderType() == GenderType.MALE) {
            gender = "male";
        } else {
            gender = "female";
        }
        distance = settings.getDistance();
        // getAgeTill ends up in ageTo, so the request name differs from the settings name.
        acceptTerms = settings.isAcceptTerms();
    }

    public int getActive() {
        return active;
    }

    public int getAgeFrom() {
        return ageFrom;
    }

    public int getAgeTo() {
        return ageTo;
    }

    public int getShowingGender() {
        return showingGender;
    }

    public String getGender() {
        return gender;
    }

    public int getDistance() {
        return distance;
    }

    public boolean getAcceptTerms() {
        return acceptTerms;
    }

    @Override
    public Map<String, String> toMap() {
        return objectToMap(this);
    }

}
