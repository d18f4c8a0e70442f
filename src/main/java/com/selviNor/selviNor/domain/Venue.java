package com.selviNor.selviNor.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.dto.VenueDTO;

/**
 * The place an event happens, built from a VenueDTO. location stays null when the DTO has none.
 */
public class Venue implements Parcelable {

    private Integer id;
    private String name;
    private String url;
    private String imageUrl;
    private Integer numberOfLikes;
    private Location location;

    public Venue(VenueDTO venueDTO) {
        this.id = venueDTO.getId();
        this.name = venueDTO.getName();
        this.url = venueDTO.getUrl();
        this.imageUrl = venueDTO.getImageUrl();
        this.numberOfLikes = venueDTO.getNumberOfLikes();
        if (venueDTO.getLocation() != null)
            this.location = new Location(venueDTO.getLocation());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Unlike VenueDTO, the id is
     * parcelled, because screens that receive an Event open the venue's promotions by its id.
     */
    public Venue(Parcel in) {
        // readValue pairs with writeValue, so a null Integer comes back as null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        numberOfLikes = (Integer) in.readValue(Integer.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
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

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getNumberOfLikes() {
        return numberOfLikes;
    }

    public Location getLocation() {
        return location;
    }

    public static final Parcelable.Creator<Venue> CREATOR = new Parcelable.Creator<Venue>() {
        public Venue createFromParcel(Parcel in) {
            return new Venue(in);
        }

        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeValue(numberOfLikes);
        dest.writeParcelable(location, flags);
    }
}
