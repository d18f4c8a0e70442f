/*
 * Holds one participant of a meet conversation: identity, alias, age, counts of events, friends
 * and likes, photos, and the lists of common events, friends and liked profiles. Instances come
 * either from a MeetUserDTO, where every nested DTO is converted to its domain type, or from a
 * Parcel written by writeToParcel. update lets another copy of the user replace the common-item
 * lists of this one.
 */
package com.selviNor.selviNor.domain.meet;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.dto.event.EventDTO;
import com.selviNor.selviNor.dto.meet.MeetUserDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.user.UserDTO;
import com.selviNor.selviNor.dto.user.UserDataDTO;

import java.util.ArrayList;
import java.util.List;

public class MeetUser implements Parcelable {
    private Integer id;
    private String name;
    private String surname;
    private int numberOfEvents;
    private int numberOfFriends;
    private int numberOfLikes;
    private String alias;
    private Integer age;
    private List<Photo> photos;
    private List<Event> commonEvents;
    private List<User> commonFriends;
    private List<Profile> commonLikes;
    private String pictureUrl;
    private Boolean unread;

    /**
     * Id, name, surname, alias and age are filled only when the DTO carries a user, and age only
     * when that user also has user data; otherwise they stay null. The four lists always start
     * empty, so list getters return empty lists rather than null even when the DTO lists are null.
     */
    public MeetUser(MeetUserDTO meetUserDTO) {
        if (meetUserDTO.getUser() != null){
            this.id = meetUserDTO.getUser().getId();
            this.name = meetUserDTO.getUser().getName();
            this.surname = meetUserDTO.getUser().getSurname();
            this.alias = meetUserDTO.getUser().getAlias();
            UserDataDTO userDataDTO = meetUserDTO.getUser().getUserData();
            if (userDataDTO != null){
                this.age = userDataDTO.getAge();
            }
        }
        this.numberOfEvents = meetUserDTO.getNumberOfEvents();
        this.numberOfFriends = meetUserDTO.getNumberOfFriends();
        this.numberOfLikes = meetUserDTO.getNumberOfLikes();
        this.photos = new ArrayList<>();
        this.commonEvents = new ArrayList<>();
        this.commonFriends = new ArrayList<>();
        this.commonLikes = new ArrayList<>();
        this.unread = meetUserDTO.getUnread();
        if(meetUserDTO.getPhotos() != null){
            for (PhotoDTO photoDTO : meetUserDTO.getPhotos()) {
                // Only the id and the full-size image URL are copied into each Photo.
                photos.add(new Photo(photoDTO.getId(), photoDTO.getImageFullUrl()));
            }
        }
        if (meetUserDTO.getUser() != null) {
            // pictureUrl stays null when the user carries no picture URL.
            if (meetUserDTO.getUser().getPictureURL() != null){
                this.pictureUrl = meetUserDTO.getUser().getPictureURL();
            }
        }
        if (meetUserDTO.getEvents() != null) {
            for (EventDTO eventDTO : meetUserDTO.getEvents()) {
                this.commonEvents.add(new Event(eventDTO));
            }
        }

        if (meetUserDTO.getLikes() != null) {
            for (ProfileDTO profileDTO : meetUserDTO.getLikes()) {
                this.commonLikes.add(new Profile(profileDTO));
            }
        }

        if (meetUserDTO.getFriends() != null) {
            for (UserDTO userDTO : meetUserDTO.getFriends()) {
                this.commonFriends.add(new User(userDTO));
            }
        }

    }

    /**
     * Reads in the exact order writeToParcel writes: id, name, surname, the three counts, alias,
     * age, the unread byte, photos, pictureUrl, then common events, friends and likes. Changing
     * one side without the other misaligns every following field.
     */
    public MeetUser(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.surname = in.readString();
        this.numberOfEvents = in.readInt();
        this.numberOfFriends = in.readInt();
        this.numberOfLikes = in.readInt();
        this.alias = in.readString();
        // age comes back as a plain int, so a null age that was written as 0 returns as 0 rather
        // than null.
        this.age = in.readInt();
        // unread travels as a single byte: 1 means true and any other value means false.
        this.unread = (in.readByte() == 1);
        this.photos = new ArrayList<>();
        in.readTypedList(this.photos, Photo.CREATOR);
        this.pictureUrl = in.readString();
        this.commonEvents = new ArrayList<>();
        this.commonFriends = new ArrayList<>();
        this.commonLikes = new ArrayList<>();

        in.readTypedList(this.commonEvents, Event.CREATOR);
        in.readTypedList(this.commonFriends, User.CREATOR);
        in.readTypedList(this.commonLikes, Profile.CREATOR);

    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getAlias() {
        return alias;
    }

    public Integer getAge() {
        return age;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<Event> getCommonEvents() {
        return commonEvents;
    }

    public List<User> getCommonFriends() {
        return commonFriends;
    }

    public List<Profile> getCommonLikes() {
        return commonLikes;
    }

    public int getNumberOfEvents() {
        return this.numberOfEvents;
    }

    public int getNumberOfFriends() {
        return this.numberOfFriends;
    }

    public int getNumberOfLikes() {
        return this.numberOfLikes;
    }

    public boolean isUnread() { return unread; }

    /**
     * Replaces rather than merges the common events, friends and likes with the other user's
     * lists, keeping the current list wherever the other's is null. Identity, counts and photos
     * are untouched. After the call the lists are shared by reference with the other instance.
     */
    public void update(MeetUser meetUser){
        if (meetUser.getCommonEvents() != null)
            this.commonEvents = meetUser.getCommonEvents();
        if (meetUser.getCommonFriends() != null)
            this.commonFriends = meetUser.getCommonFriends();
        if (meetUser.getCommonLikes() != null)
            this.commonLikes = meetUser.getCommonLikes();
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.surname);
        parcel.writeInt(this.numberOfEvents);
        parcel.writeInt(this.numberOfFriends);
        parcel.writeInt(this.numberOfLikes);
        parcel.writeString(this.alias);
        // The reader always expects an age value
        parcel.writeInt(this.age != null ? this.age : 0);
        // Encoded as 1 or 0 to match the byte check in the Parcel constructor.
        parcel.writeByte((byte) (this.unread?1:0));

        if (this.photos != null)
            parcel.writeTypedList(this.photos);
        parcel.writeString(this.pictureUrl);
        if (this.commonEvents != null)
            parcel.writeTypedList(this.commonEvents);
        if (this.commonFriends != null)
            parcel.writeTypedList(this.commonFriends);
        if (this.commonLikes != null)
            parcel.writeTypedList(this.commonLikes);
    }

    public static final Parcelable.Creator<MeetUser> CREATOR = new Parcelable.Creator<MeetUser>() {
        public MeetUser createFromParcel(Parcel in) {
            return new MeetUser(in);
        }

        public MeetUser[] newArray(int size) {
            return new MeetUser[size];
        }
    };
}
