/*
 * Describes one user as returned in a meet listing: the user, a picture photo, an id, an unread
 * flag, and counts and lists of that user's photos, events, liked profiles and friends. There are
 * no setters, so the fields are filled only reflectively, as Gson does when reading JSON.
 */
package com.selviNor.selviNor.dto.meet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.dto.event.EventDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.user.UserDTO;

import java.util.List;

public class MeetUserDTO {

    @SerializedName("user")
    @Expose
    private UserDTO user;

    @SerializedName("picture_photo")
    @Expose
    private PhotoDTO picture_photo;

    /**
     * Protected rather than private, so subclasses and classes in this package can read it
     * directly.
     */
    @SerializedName("id")
    @Expose
    protected Integer id;

    @SerializedName("unread")
    @Expose
    private Boolean unread;

    /**
     * These fields carry no annotations, so with Gson's default naming they are read under their
     * Java names; a missing count stays 0 and a missing list stays null.
     */
    private int numberOfEvents;
    private int numberOfFriends;
    private int numberOfLikes;
    private List<PhotoDTO> photos;
    private List<EventDTO> events;
    private List<ProfileDTO> likes;
    private List<UserDTO> friends;

    public UserDTO getUser() {
        return user;
    }

    public int getNumberOfEvents() {
        return numberOfEvents;
    }

    public int getNumberOfFriends() {
        return numberOfFriends;
    }

    public int getNumberOfLikes() {
        return numberOfLikes;
    }

    public List<PhotoDTO> getPhotos() {
        return photos;
    }

    public List<EventDTO> getEvents() {
        return events;
    }

    public List<ProfileDTO> getLikes() {
        return likes;
    }

    public List<UserDTO> getFriends() {
        return friends;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getUnread() {
        return unread;
    }

}
