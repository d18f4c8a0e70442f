/*
 * Holds one place profile, built from a map Venue, an API ProfileDTO, a Parcel, or just a location
 * and name. The DTO constructor turns nested DTOs into domain objects and leaves absent parts
 * null. distance stays 0 until calculateDistance stores a value, and compareTo uses that 0 to push
 * such profiles to the end of a sort. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. Equality and hashing depend only on id.
 */
package com.selviNor.selviNor.domain.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.Category;
import com.selviNor.selviNor.domain.Hours;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.Venue;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.dto.profile.CategoryDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.profile.ProfileDataDTO;
import com.selviNor.selviNor.dto.tag.TagDTO;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class represents profile data fetched from API.
 */
public class Profile implements Parcelable, Comparable<Profile> {

    /**
     * Sole key for equals and hashCode.
     */
    private int id;
    private String name;
    private String url;
    private Integer numberOfLikes;
    private Location location;
    private String description;
    private Photo coverPhoto;
    private Photo photo;
    private Category category;
    /**
     * Holds 0 until calculateDistance stores a result, and compareTo reads 0 as "no distance
     * known".
     */
    private double distance;
    private Hours hours;
    private String phone;
    private Double averageReview;
    /**
     * The DTO and Parcel constructors set this to a list, which may be empty; the Venue and
     * location/name constructors leave it null.
     */
    private List<ProfileTag> tags;
    private Album menuAlbum;

    /**
     * Constructor used to convert Venue object from searching in maps into this profile object.
     */
    public Profile(Venue venue) {
        if(venue == null)
            throw new IllegalArgumentException("venue object is null");
        id = venue.getId();
        name = venue.getName();
        url = venue.getUrl();
        numberOfLikes = venue.getNumberOfLikes();
        location = venue.getLocation();
        // A Venue supplies only these basics, so description, category, hours, phone, tags and the
        // other fields stay null.
        photo = new Photo(venue.getImageUrl());
    }

    public Profile(ProfileDTO data) {
        if(data == null)
            throw new IllegalArgumentException("DTO object is null");
        id = data.getId();
        name = data.getName();
        url = data.getUrl();
        numberOfLikes = data.getNumberOfLikes();
        // Location is wrapped with no null check, unlike the optional parts below.
        location = new Location(data.getLocation());
        description = data.getDescription();
        averageReview = data.getAverageReview();

        CategoryDTO categoryDTO = data.getCategory();
        if(categoryDTO != null)
            category = new Category(categoryDTO);

        // The logo photo DTO, which carries an id, wins over the bare logo URL; if neither is
        // present, photo stays null.
        PhotoDTO photoDTO = data.getLogoPhoto();
        if(photoDTO != null)
            photo = new Photo(photoDTO.getId(), photoDTO.getImageUrl());
        else if(data.getLogoURL() != null)
            photo = new Photo(data.getLogoURL());

        PhotoDTO coverPhotoDTO = data.getCoverPhoto();
        // The cover photo keeps every URL variant the DTO offers, while the logo keeps only one
        // image URL.
        if(coverPhotoDTO != null)
            coverPhoto = new Photo(coverPhotoDTO.getId(), coverPhotoDTO.getImageUrl(), coverPhotoDTO.getImageFullUrl(), coverPhotoDTO.getImageCoverMobileUrl());


        ProfileDataDTO profileData = data.getProfileData();
        if(profileData != null) {
            phone = profileData.getPhone();
            if(profileData.getHours() != null)
                hours = new Hours(profileData.getHours());
        }

        // Always a list here, even with no tag DTOs, so callers of a DTO-built profile get an
        // empty list rather than null.
        tags = new ArrayList<>();
        List<TagDTO> tagDTOs = data.getTags();
        if(tagDTOs != null && !tagDTOs.isEmpty()) {
            for(TagDTO tagDTO : tagDTOs) {
                tags.add(new ProfileTag(tagDTO));
            }
        }

        if(data.getMenuAlbum() != null) {
            menuAlbum = new Album(data.getMenuAlbum());
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods.
     */
    public Profile(Parcel in) {
        id = in.readInt();
        name = in.readString();
        url = in.readString();
        // readValue matches writeValue and lets a null count come back as null rather than 0.
        numberOfLikes = (Integer) in.readValue(Integer.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        description = in.readString();
        coverPhoto = in.readParcelable(Photo.class.getClassLoader());
        photo = in.readParcelable(Photo.class.getClassLoader());
        distance = in.readDouble();
        hours = in.readParcelable(Hours.class.getClassLoader());
        averageReview = (Double) in.readValue(Double.class.getClassLoader());

        tags = new ArrayList<>();
        in.readTypedList(tags, ProfileTag.CREATOR);
        // Category travels as a Serializable, not as a Parcelable like the other nested objects.
        category = (Category) in.readSerializable();
        phone = in.readString();
        menuAlbum = in.readParcelable(Album.class.getClassLoader());
    }


    /**
     * Sets only location and name; id stays 0, so any two profiles built this way are equal to
     * each other.
     */
    public Profile(Location location, String name) {
        this.location = location;
        this.name = name;
    }

    /**
     * Does nothing, and keeps the old distance, when location or either coordinate is null;
     * otherwise the LocationUtils.calculateDistance result is passed through metersToKilomeneters
     * before it is stored.
     */
    public void calculateDistance(double latitude, double longitude) {
        if(location == null)
            return;
        if(location.getLatitude() != null && location.getLongitude() != null) {
            this.distance = LocationUtils.calculateDistance(latitude, longitude, Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
            this.distance = LocationUtils.metersToKilomeneters(this.distance);
        }
    }
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Location getLocation() {
        return location;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Photo getCoverPhoto() {
        return coverPhoto;
    }

    public String getDescription() {
        return description;
    }

    public Category getCategory() {
        return category;
    }

    public Integer getNumberOfLikes() {
        return numberOfLikes;
    }

    public double getDistance() {
        return distance;
    }

    public Hours getHours() {
        return hours;
    }

    public String getPhone() {
        return phone;
    }

    public Double getAverageReview() {
        return averageReview;
    }

    /**
     * Returns the live list, so changes made by a caller change this profile.
     */
    public List<ProfileTag> getTags() {
        return tags;
    }

    public Album getMenuAlbum() {
        return menuAlbum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here is the contract with the Parcel constructor.
        out.writeInt(id);
        out.writeString(name);
        out.writeString(url);
        // writeValue is used so a null boxed value can be written.
        out.writeValue(numberOfLikes);
        out.writeParcelable(location, flags);
        out.writeString(description);
        out.writeParcelable(coverPhoto, flags);
        out.writeParcelable(photo, flags);
        out.writeDouble(distance);
        out.writeParcelable(hours, flags);
        out.writeValue(averageReview);
        out.writeTypedList(tags);
        out.writeSerializable(category);
        out.writeString(phone);
        out.writeParcelable(menuAlbum, flags);
    }

    public static final Parcelable.Creator<Profile> CREATOR
            = new Parcelable.Creator<Profile>() {
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    /**
     * Orders by distance; profiles without a known distance go last.
     */
    @Override
    public int compareTo(Profile another) {
        // With distances 0 and 2.5, the 0 side returns 1 and sorts after. With 1.2 and 3.4 the
        // result is -1. When both are 0, neither branch below fires and the result is 0.
        double anotherDistance = another.getDistance();
        if(distance == 0 && anotherDistance != 0)
            return 1;
        else if(distance != 0 && anotherDistance == 0)
            return -1;

        if(distance > anotherDistance)
            return 1;
        if(distance < anotherDistance)
            return -1;
        return 0;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Profile)) {
            return false;
        }

        Profile profile = (Profile) o;
        // Only id is compared, so a Venue-built and a DTO-built profile with the same id are
        // equal.
        return profile.id == this.id;
    }

    @Override
    public int hashCode() {
        // Uses id to stay consistent with equals.
        return id;
    }
}
