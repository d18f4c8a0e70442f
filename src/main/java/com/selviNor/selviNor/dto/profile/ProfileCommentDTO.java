package com.selviNor.selviNor.dto.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The comment of a review. Its id, not the review's, is the one a delete request takes.
 */
public class ProfileCommentDTO {

    /**
     * Primitive, so the id reads as 0 rather than null when absent.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("created_at")
    @Expose
    private Date createdAt;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
