/*
 * Holds one notification as Gson reads it: two timestamps, a type string, a title and two sets of
 * optional references, owner and context. Each set has a user, a profile and an event. Any
 * reference or date whose key is absent stays null, so readers check before use.
 */
package com.selviNor.selviNor.dto.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.event.EventDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.user.UserDTO;

import java.util.Date;

/**
 * One notification. The owner and context objects are optional; which of them are present depends
 * on the type.
 */
public class NotificationDTO {

    @SerializedName("created_at")
    @Expose
    private Date createdAt;

    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;

    /**
     * type is kept as the raw string. Nothing here maps it to a fixed set, so an unknown value
     * passes through unchanged.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("owner_user")
    @Expose
    private UserDTO ownerUser;

    @SerializedName("owner_profile")
    @Expose
    private ProfileDTO ownerProfile;

    @SerializedName("owner_event")
    @Expose
    private EventDTO ownerEvent;

    @SerializedName("context_user")
    @Expose
    private UserDTO contextUser;

    @SerializedName("context_profile")
    @Expose
    private ProfileDTO contextProfile;

    @SerializedName("context_event")
    @Expose
    private EventDTO contextEvent;

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public UserDTO getOwnerUser() {
        return ownerUser;
    }

    /**
     * The profile and event getters end in DTO and the user getters do not. All of them return the
     * field just as it was parsed.
     */
    public ProfileDTO getOwnerProfileDTO() {
        return ownerProfile;
    }

    public EventDTO getOwnerEventDTO() {
        return ownerEvent;
    }

    public UserDTO getContextUser() {
        return contextUser;
    }

    public ProfileDTO getContextProfileDTO() {
        return contextProfile;
    }

    public EventDTO getContextEventDTO() {
        return contextEvent;
    }
}
