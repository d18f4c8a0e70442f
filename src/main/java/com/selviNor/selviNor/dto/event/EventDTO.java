/*
 * Describes an event: its name, description, images, start date, venue, album, artists, tags,
 * guest-list texts, reservation text and ticket. It is filled from JSON and passed between Android
 * components as a Parcelable. Only part of the object crosses a parcel. writeToParcel and the
 * Parcel constructor handle id, name, both photos, description, date, venue, guest count, entrance
 * text, profile count, reservation text and ticket, in one fixed order. PhotoDTO, VenueDTO and
 * EventTicketDTO are nested through their own Parcelable code. Equality and hashing use only the
 * id, so two instances with the same id act as one event in sets and maps.
 */
package com.selviNor.selviNor.dto.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.VenueDTO;
import com.selviNor.selviNor.dto.album.AlbumDTO;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;

import java.util.Date;
import java.util.List;

public class EventDTO implements Parcelable {

    private Integer id;

    private String name;

    @Expose
    @SerializedName("cover_photo")
    private PhotoDTO coverPhoto;

    private String description;

    private String url;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * getPhotoUrl prefers this poster_photo over the plain imageUrl string.
     */
    @Expose
    @SerializedName("poster_photo")
    private PhotoDTO photo;

    @Expose
    @SerializedName("date_start")
    private Date date;

    @Expose
    @SerializedName("album")
    private AlbumDTO albumDTO;

    @Expose
    @SerializedName("favorite_profile")
    private ProfileDTO favoriteProfile;

    private List<ProfileDTO> artists;

    private List<ProfileDTO> tags;

    private VenueDTO venue;

    /**
     * Because this is a primitive int, an absent number_of_guest leaves 0.
     */
    @Expose
    @SerializedName("number_of_guest")
    private int numberOfGuest;

    @Expose
    @SerializedName("entrance_information")
    private String entranceInformation;

    @Expose
    @SerializedName("number_of_profiles")
    private Integer numberOfProfiles;

    @Expose
    @SerializedName("event_guestlist")
    private EventGuestListInfoDTO eventGuestListInfo;

    @Expose
    @SerializedName("reservation_description")
    private String reservationDescription;

    private EventTicketDTO ticket;



    public EventDTO(){
    }

    /**
     * The fields url, imageUrl, albumDTO, favoriteProfile, artists, tags and eventGuestListInfo
     * are not in the parcel, so they stay null on a copy built here. On such a copy, getPhotoUrl
     * returns null whenever photo is also null.
     */
    public EventDTO(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        coverPhoto = parcel.readParcelable(PhotoDTO.class.getClassLoader());
        description = parcel.readString();
        photo = parcel.readParcelable(PhotoDTO.class.getClassLoader());
        // The start date travels as epoch milliseconds taken from getTime and is rebuilt with new
        // Date. For example, 0 becomes the epoch instant.
        date = new Date(parcel.readLong());
        venue = parcel.readParcelable(VenueDTO.class.getClassLoader());
        numberOfGuest = parcel.readInt();
        entranceInformation = parcel.readString();
        // A null profile count was written as 0, so it comes back as 0 instead of null.
        numberOfProfiles = parcel.readInt();
        reservationDescription = parcel.readString();
        ticket = parcel.readParcelable(EventTicketDTO.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public Date getDate() {
        return date;
    }

    public ProfileDTO getFavoriteProfile() {
        return favoriteProfile;
    }

    public PhotoDTO getPhoto() {
        return photo;
    }

    public PhotoDTO getCoverPhoto() {
        return coverPhoto;
    }

    public VenueDTO getVenue() {
        return venue;
    }

    public int getNumberOfGuest() {
        return numberOfGuest;
    }

    public String getEntranceInformation() {
        return entranceInformation;
    }

    public Integer getNumberOfProfiles() {
        return numberOfProfiles;
    }

    public EventGuestListInfoDTO getEventGuestListInfo() {
        return eventGuestListInfo;
    }

    public String getReservationDescription() {
        return reservationDescription;
    }

    public EventTicketDTO getTicket() {
        return ticket;
    }

    public List<ProfileDTO> getTags() {
        return tags;
    }

    public List<ProfileDTO> getArtists() {
        return artists;
    }

    /**
     * Uses the poster photo's image URL whenever a poster photo exists, and falls back to this
     * event's imageUrl only when photo is null. A poster photo whose own imageUrl is null still
     * wins, so the result is null.
     */
    public String getPhotoUrl() {
        return photo != null ? photo.getImageUrl() : imageUrl;
    }

    public AlbumDTO getAlbumDTO() {
        return albumDTO;
    }

    //===============================================EQUALS & HASHCODE===========================================================

    @Override
    public boolean equals(Object o) {
        if (o instanceof EventDTO) {
            EventDTO event = (EventDTO) o;
            // Ids are compared by value with equals, and this instance's id must be non-null for
            // the call.
            return id.equals(event.id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Returns the id unboxed, which keeps it consistent with equals. For example, id 42 hashes
        // to 42 for every instance carrying that id.
        return id;
    }


    //===========================================PARCEL=========================================================================

    public static final Parcelable.Creator<EventDTO> CREATOR = new Parcelable.Creator<EventDTO>() {

        @Override
        public EventDTO createFromParcel(Parcel source) {
            return new EventDTO(source);
        }

        @Override
        public EventDTO[] newArray(int size) {
            return new EventDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes id, so the event needs an id before it is parceled.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeParcelable(coverPhoto, flags);
        dest.writeString(description);
        dest.writeParcelable(photo, flags);
        // getTime is called on date, so the start date must be set before parceling.
        dest.writeLong(date.getTime());
        dest.writeParcelable(venue, flags);
        dest.writeInt(numberOfGuest);
        dest.writeString(entranceInformation);
        // writeInt takes a primitive, so a null profile count is written as 0.
        dest.writeInt(numberOfProfiles != null ? numberOfProfiles : 0);
        dest.writeString(reservationDescription);
        // The ticket goes last, and the Parcel constructor also reads it last. Keep both ends in
        // step when adding fields.
        dest.writeParcelable(ticket, flags);
    }
}
