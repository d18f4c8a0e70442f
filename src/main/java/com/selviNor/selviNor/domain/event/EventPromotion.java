/*
 * Holds the current user's relation to an event, built from EventMeDTO: whether the profile is
 * liked, whether the user is on the guest list, and the descriptions of the event members.
 */
package com.selviNor.selviNor.domain.event;

import com.selviNor.selviNor.dto.event.EventMeDTO;
import com.selviNor.selviNor.dto.profile.ProfileMemberDTO;

import java.util.ArrayList;
import java.util.List;

public class EventPromotion {

    private Boolean likeProfile;
    private Boolean guestlist;
    private List<String> eventMembers = new ArrayList<>();

    public EventPromotion() {
    }

    /**
     * A null DTO leaves likeProfile and guestlist null and eventMembers empty.
     */
    public EventPromotion(EventMeDTO dto) {
        if (dto == null) {
            return;
        }
        this.likeProfile = dto.getLikeProfile();

        // guestlist only becomes true here. Without an event user it stays null, which
        // isGuestlist reads as not on the list.
        if (dto.getEventUser() != null) {
            this.guestlist = true;
        }

        // The emptiness check only skips the loop, because eventMembers starts as an empty list
        // anyway.
        if (dto.getEventMembers() != null && !dto.getEventMembers().isEmpty()) {
            for (ProfileMemberDTO pm : dto.getEventMembers()) {
                this.eventMembers.add(pm.getDescription());
            }
        }
    }

    public Boolean getLikeProfile() {
        return likeProfile;
    }

    /**
     * This returns a boxed value that is never null, unlike getLikeProfile, which may return null.
     */
    public Boolean isGuestlist() {
        return guestlist != null && guestlist;
    }

    public List<String> getEventMembers() {
        return eventMembers;
    }

    public void setLikeProfile(Boolean likeProfile) {
        this.likeProfile = likeProfile;
    }

    public void setGuestlist(Boolean guestlist) {
        this.guestlist = guestlist;
    }
}
