/*
 * Holds a user's meet preferences: which genders they are interested in, an age range, a distance,
 * an inactive flag and whether terms were accepted, each under a snake_case JSON key. Every field
 * is a boxed type, so a key missing from the JSON leaves null, which callers can tell apart from
 * false or 0.
 */
package com.selviNor.selviNor.dto.meet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMeet {

    @SerializedName("interested_female")
    @Expose
    private Boolean interestedFemale;
    @SerializedName("interested_male")
    @Expose
    private Boolean interestedMale;
    /**
     * The setters store the age bounds as given, with no check that ageFrom is at most ageTo.
     */
    @SerializedName("age_from")
    @Expose
    private Integer ageFrom;
    @SerializedName("age_to")
    @Expose
    private Integer ageTo;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("inactive")
    @Expose
    private Boolean inactive;
    @SerializedName("accept_terms")
    @Expose
    private Boolean acceptTerms;

    /**
     * Returns null, not false, when the value was never set or read.
     */
    public Boolean getInterestedFemale() {
        return interestedFemale;
    }

    public void setInterestedFemale(Boolean interestedFemale) {
        this.interestedFemale = interestedFemale;
    }

    public Boolean getInterestedMale() {
        return interestedMale;
    }

    public void setInterestedMale(Boolean interestedMale) {
        this.interestedMale = interestedMale;
    }

    public Integer getAgeFrom() {
        return ageFrom;
    }

    public void setAgeFrom(Integer ageFrom) {
        this.ageFrom = ageFrom;
    }

    public Integer getAgeTo() {
        return ageTo;
    }

    public void setAgeTo(Integer ageTo) {
        this.ageTo = ageTo;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Boolean getInactive() {
        return inactive;
    }

    public void setInactive(Boolean inactive) {
        this.inactive = inactive;
    }

    public Boolean getAcceptTerms() {
        return acceptTerms;
    }

    public void setAcceptTerms(Boolean acceptTerms) {
        this.acceptTerms = acceptTerms;
    }

}
