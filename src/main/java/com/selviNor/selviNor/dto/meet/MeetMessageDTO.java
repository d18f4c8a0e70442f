package com.selviNor.selviNor.dto.meet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.user.UserDTO;

import java.util.Date;

/**
 * One message of a conversation. "created_at" is parsed straight into a Date by Gson.
 */
public class MeetMessageDTO {

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("created_at")
    @Expose
    private Date createdAt;
    @SerializedName("user")
    @Expose
    private UserDTO user;

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public UserDTO getUser() {
        return user;
    }

}
