/*
 * Holds an event_user entry, a like_profile flag and the event_members list, each mapped from its
 * JSON key. likeProfile is a boxed Boolean, so an absent key yields null rather than false.
 * eventMembers starts as an empty list.
 */
package com.selviNor.selviNor.dto.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.profile.ProfileMemberDTO;
import com.selviNor.selviNor.dto.user.UserEventDTO;

import java.util.ArrayList;
import java.util.List;

public class EventMeDTO {

    @Expose
    @SerializedName("event_user")
    private UserEventDTO eventUser;

    @Expose
    @SerializedName("like_profile")
    private Boolean likeProfile;

    @Expose
    @SerializedName("event_members")
    private List<ProfileMemberDTO> eventMembers = new ArrayList<>();


    public Boolean getLikeProfile() {
        return likeProfile;
    }

    public UserEventDTO getEventUser() {
        return eventUser;
    }

    public List<ProfileMemberDTO> getEventMembers() {
        return eventMembers;
    }

}
