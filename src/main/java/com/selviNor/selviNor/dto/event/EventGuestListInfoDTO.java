/*
 * Holds the texts for an event's guest list: a general description, a signup description and a
 * favorite description, each mapped from its own JSON key, plus an id. Any missing key leaves the
 * matching getter returning null.
 */
package com.selviNor.selviNor.dto.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventGuestListInfoDTO {

    private Integer id;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("signup_description")
    private String signupDescription;

    @Expose
    @SerializedName("favorite_description")
    private String favoriteDescription;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getSignupDescription() {
        return signupDescription;
    }

    public String getFavoriteDescription() {
        return favoriteDescription;
    }

}
