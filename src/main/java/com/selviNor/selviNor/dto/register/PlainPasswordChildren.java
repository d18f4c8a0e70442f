package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The password section of registration. Only "password" is read; "confirm" is ignored.
 */
public class PlainPasswordChildren {

    @Expose
    @SerializedName("password")
    private Password password;

    public Password getPassword() {
        return password;
    }
}
