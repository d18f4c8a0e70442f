package com.selviNor.selviNor.dto.meet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's own data in the meet settings. The gender arrives as "male" or "female".
 */
public class UserData {

    @SerializedName("gender")
    @Expose
    private String gender;

    public String getGender() {
        return gender;
    }

}
