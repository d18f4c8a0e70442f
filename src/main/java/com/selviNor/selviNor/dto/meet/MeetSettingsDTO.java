/*
 * Carries a user's meet settings and user data as one JSON object, mapping the nested UserMeet and
 * UserData to the keys "user_meet" and "user_data"; its setters let code assemble it before
 * serializing.
 */
package com.selviNor.selviNor.dto.meet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeetSettingsDTO {

    @SerializedName("user_meet")
    @Expose
    private UserMeet userMeet;
    @SerializedName("user_data")
    @Expose
    private UserData userData;

    public UserMeet getUserMeet() {
        return userMeet;
    }

    public void setUserMeet(UserMeet userMeet) {
        this.userMeet = userMeet;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

}
