/*
 * Holds one conversation as Gson reads it. Each field maps to the snake_case key in its
 * @SerializedName. Every field is a boxed type or a reference, so a missing key leaves it null,
 * not zero.
 */
package com.selviNor.selviNor.dto.meet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A conversation with its participants, the caller included, and its latest message. The dates are
 * parsed straight into Date by Gson.
 */
public class MeetConversationDTO {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("created_at")
    @Expose
    private Date createdAt;
    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;
    /**
     * countReplies is an Integer, so readers must handle null when the key is absent.
     */
    @SerializedName("count_replies")
    @Expose
    private Integer countReplies;
    @SerializedName("users")
    @Expose
    private List<MeetUserDTO> users;
    /**
     * lastReply is a full MeetMessageDTO, its sender included, and stays null when the key is
     * missing.
     */
    @SerializedName("last_reply")
    @Expose
    private MeetMessageDTO lastReply;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Integer getCountReplies() {
        return countReplies;
    }

    public List<MeetUserDTO> getUsers() {
        return users;
    }

    public MeetMessageDTO getLastReply() {
        return lastReply;
    }

}
