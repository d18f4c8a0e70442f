/*
 * Holds one review of a profile: its id, a numeric rate, a structured comment object and the
 * reviewing user.
 */
package com.selviNor.selviNor.dto.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.user.UserDTO;

public class ProfileReviewDTO {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("rate")
    @Expose
    private float rate;
    @SerializedName("comment")
    @Expose
    private ProfileCommentDTO comment;
    @SerializedName("user")
    @Expose
    private UserDTO user;

    public int getId() {
        return id;
    }

    public float getRate() {
        return rate;
    }

    public ProfileCommentDTO getComment() {
        return comment;
    }

    public UserDTO getUser() {
        return user;
    }
}
