package com.selviNor.selviNor.domain.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.EventGuestListInfo;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.Venue;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.dto.event.EventDTO;
import com.selviNor.selviNor.dto.event.EventGuestListInfoDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents Event model.
 */
public class Event implements Parcelable {

    private Integer id;
    private String name;
    private String url;
    private String description;
    private Date originalDate;       // Represents the original event's date
    private Date dateToDisplayOnList;
    private Photo photo;
    private Photo coverPhoto;
    private Venue venue;
    private Album album;
    private int numberOfGuest;
    private String entranceInformation;
    private int numberOfProfiles;
    private Integer favoriteProfileId;
    private String favoriteProfileName;
    private EventGuestListInfo eventGuestListInfo;
    private double distance;
    private boolean attending;
    private String reservationDescription;
    private List<EventTag> tags = new ArrayList<>();
    private List<EventTag> artists = new ArrayList<>();
    private EventTicket ticket;

    private Event() {
    }

    /**
     * Instance Creation based on DTO model
     * @param eventDTO
     */
    public Event(EventDTO eventDTO) {
        this();
        if (eventDTO == null) {
            throw new IllegalArgumentException("DTO object is null");
        }

        this.id = eventDTO.getId();
        this.name = eventDTO.getName();
        this.url = eventDTO.getUrl();
        this.description = eventDTO.getDescription();
        // coverPhoto is always built, even when the DTO has no cover photo.
        this.coverPhoto = new Photo(eventDTO.getCoverPhoto());
        // A DTO with no photo object falls back to a Photo built from the bare photo URL.
        if (eventDTO.getPhoto() != null)
            this.photo = new Photo(eventDTO.getPhoto());
        else
            this.photo = new Photo(eventDTO.getPhotoUrl());

        Date dateTemp = eventDTO.getDate();
        // The date is copied so later changes to the DTO's Date do not reach this event. A missing
        // date becomes the current time.
        if (dateTemp != null) {
            this.originalDate = new Date(dateTemp.getTime());
        }else {
          this.originalDate = new Date();
        }
        // A venue is only kept when it has an id above 0, so calculateDistance treats id 0 like no
        // venue.
        if (eventDTO.getVenue() != null && eventDTO.getVenue().getId() > 0)
            this.venue = new Venue(eventDTO.getVenue());

        this.numberOfGuest = eventDTO.getNumberOfGuest();
        this.entranceInformation = eventDTO.getEntranceInformation();
        // A null count from the DTO leaves numberOfProfiles at 0.
        if (eventDTO.getNumberOfProfiles() != null)
            this.numberOfProfiles = eventDTO.getNumberOfProfiles();

        ProfileDTO profile = eventDTO.getFavoriteProfile();
        if (profile != null) {
            this.favoriteProfileId = profile.getId();
            this.favoriteProfileName = profile.getName();
        }

        this.reservationDescription = eventDTO.getReservationDescription();

        EventGuestListInfoDTO eventInfo = eventDTO.getEventGuestListInfo();
        if (eventInfo != null) {
            this.eventGuestListInfo = new EventGuestListInfo(eventInfo);
        }

        if (eventDTO.getTicket() != null)
            ticket = new EventTicket(eventDTO.getTicket());

        // Tags and artists are appended in DTO order to the lists created with the field
        // declarations.
        if (eventDTO.getTags() != null) {

            for (ProfileDTO tagdto: eventDTO.getTags()) {
                tags.add(new EventTag(tagdto));
            }
        }

        if (eventDTO.getArtists() != null) {

            for (ProfileDTO artistdto: eventDTO.getArtists()) {
                artists.add(new EventTag(artistdto));
            }
        }

        if (eventDTO.getAlbumDTO() != null) {
            album = new Album(eventDTO.getAlbumDTO());
        }
    }

    /**
     * Method to calculate distance between the given point and the venue.
     * @param lat
     * @param lng
     */
    public void calculateDistance(double lat, double lng) {
        // When there is no venue or no coordinates, distance keeps its previous value, 0 if it was
        // never set.
        if (venue == null) // we don't know the location of the venue, thus we can't calculate distance
            return;

        Location location = venue.getLocation();
        if (location.getLatitude() == null || location.getLongitude() == null)
            return;

        // Between this line and the next, distance holds the raw result. getDistance documents
        // kilometres.
        distance = LocationUtils.calculateDistance(lat, lng, Double.valueOf(venue.getLocation().getLatitude()),
                Double.valueOf(venue.getLocation().getLongitude()));
        distance = LocationUtils.metersToKilomeneters(distance);
    }

    /**
     * Method to get the Id of the Event:
     *
     * @return Event id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Method to get the name of the Event:
     *
     * @return Event name
     */
    public String getName() {
        return name;
    }

    /**
     * Method to get the URL of the Event:
     *
     * @return Event URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * Method to get the description of the Event:
     *
     * @return Event description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Method to get the original date of the Event without changing:
     *
     * @return Original event date
     */
    public Date getOriginalDate() {
        return originalDate;
    }

    /**
     * Method to get date to display:
     *
     * @return Date object
     */
    public Date getDateToDisplayOnList() {
        // Returns a new Date each call, so callers may change it without affecting originalDate.
        return new Date(originalDate.getTime());
    }

    /**
     * Method to get the event photo
     *
     * @return Event photo
     */
    public Photo getPhoto() {
        return photo;
    }

    /**
     * Method to get the event cover photo
     *
     * @return Event cover photo
     */
    public Photo getCoverPhoto() {
        return coverPhoto;
    }

    /**
     * Method to get the Venue meta-data
     */
    public Venue getVenue() {
        return venue;
    }

    /**
     * Method to get the number of guests of this event:
     *
     * @return number of Guests
     */
    public int getNumberOfGuest() {
        return numberOfGuest;
    }

    /*
    * Method to get entrance information for the event
    * */
    public String getEntranceInformation() {
        return entranceInformation;
    }

    /**
     * Method to get the number of profiles of the event:
     *
     * @return number of Profiles
     */
    public int getNumberOfProfiles() {
        return numberOfProfiles;
    }

    /**
     * Method to get the favorite Profile id for the Event (INFO only is case when it's available from web service)
     *
     * @return favoriteProfileId
     */
    public Integer getFavoriteProfileId() {
        return favoriteProfileId;
    }

    /**
     * Method to get the favorite Profile name for the Event(INFO only is case when it's available from web service)
     *
     * @return favoriteProfileName
     */
    public String getFavoriteProfileName() {
        return favoriteProfileName;
    }

    /**
     * Method to get eventGuestListInfo for the Event (INFO only is case when it's available from web service)
     *
     * @return EventGuestListInfo
     */
    public EventGuestListInfo getEventGuestListInfo() {
        return eventGuestListInfo;
    }

    /**
     * Method to get the distance from the Location of the event on the main search's location.
     *
     * @return Distance of type double in km
     */
    public double getDistance() {
        return distance;
    }

    /**
     * If a Profile is attending or not a particular Event.
     *
     * @return true if is an attending event false if not
     */
    public boolean isAttending() {
        return attending;
    }

    public void setAttending(boolean attending) {
        this.attending = attending;
    }

    /**
     * Method to get the reservation description for the event
     *
     * @return ReservationDescription
     */
    public String getReservationDescription() {
        return reservationDescription;
    }

    /**
     * Method to get price info about event
     *
     * @return ticket
     */
    public EventTicket getTicket() {
        return ticket;
    }

    public List<EventTag> getTags() {
        return tags;
    }

    public List<EventTag> getArtists() {
        return artists;
    }

    public Album getAlbum() {
        return album;
    }

    /*
    * Interface to save and restore Event object to / from parcel into application life cycle
    */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    /**
     * Constructor restoring Event from parcel
     *
     * @param in
     */
    public Event(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them. Any reordering
        // misaligns every later field.
        this();
        this.id = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
        this.coverPhoto = in.readParcelable(Photo.class.getClassLoader());
        this.description = in.readString();
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.originalDate = new Date(in.readLong());
        this.venue = in.readParcelable(Venue.class.getClassLoader());
        this.numberOfGuest = in.readInt();
        this.entranceInformation = in.readString();
        this.numberOfProfiles = in.readInt();
        // Read with readValue so that a null id written by writeValue comes back as null.
        this.favoriteProfileId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.favoriteProfileName = in.readString();
        this.eventGuestListInfo = in.readParcelable(EventGuestListInfo.class.getClassLoader());
        this.distance = in.readDouble();
        this.reservationDescription = in.readString();
        // Appends into the lists created with the field declarations.
        in.readTypedList(this.tags, EventTag.CREATOR);
        in.readTypedList(this.artists, EventTag.CREATOR);
        this.ticket = (EventTicket) in.readSerializable();
        this.album = in.readParcelable(Album.class.getClassLoader());
        this.attending = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeParcelable(this.coverPhoto, flags);
        dest.writeString(this.description);
        dest.writeParcelable(this.photo, flags);
        dest.writeLong(this.originalDate.getTime());
        dest.writeParcelable(this.venue, flags);
        dest.writeInt(this.numberOfGuest);
        dest.writeString(this.entranceInformation);
        dest.writeInt(this.numberOfProfiles);
        // Written with writeValue because this Integer may be null.
        dest.writeValue(this.favoriteProfileId);
        dest.writeString(this.favoriteProfileName);
        dest.writeParcelable(this.eventGuestListInfo, flags);
        dest.writeDouble(this.distance);
        dest.writeString(this.reservationDescription);
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.artists);
        dest.writeSerializable(this.ticket);
        dest.writeParcelable(this.album, flags);
        dest.writeByte((byte) (this.attending ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        // Two events are equal when name, original date and id match. All other fields are
        // ignored.
        if (o instanceof Event) {
            Event e = (Event) o;
            if (e.name.equals(this.name) && e.originalDate.equals(this.originalDate) && e.id.equals(this.id))
                return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (originalDate != null ? originalDate.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }
}
