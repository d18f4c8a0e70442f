/*
 * Describes a venue with an id, name, link, image, location and like count. It is filled from JSON
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the same field order. The nested LocationDTO travels through its own Parcelable code. The
 * like count is the one field whose null does not survive a parcel round trip.
 */
package com.selviNor.selviNor.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VenueDTO implements Parcelable {

    private Integer id;

    private String name;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("number_of_likes")
    private Integer numberOfLikes;

    private LocationDTO location;

    private String url;

    public VenueDTO() {
    }

    /**
     * Read order id, name, url, imageUrl, location, numberOfLikes must match writeToParcel.
     */
    public VenueDTO(Parcel parcel) {
        // readValue pairs with writeValue, which tags the value's type. A null id therefore comes
        // back as null, which a plain readInt could not express.
        id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        name = parcel.readString();
        url = parcel.readString();
        imageUrl = parcel.readString();
        location = parcel.readParcelable(LocationDTO.class.getClassLoader());
        // readInt returns a primitive that autoboxes into the field. A venue parceled with a null
        // count therefore arrives with 0.
        numberOfLikes = parcel.readInt();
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

    public LocationDTO getLocation() {
        return location;
    }

    public Integer getNumberOfLikes() {
        return numberOfLikes;
    }
    //====================================Parcel=================================================================================================================================

    public static final Parcelable.Creator<VenueDTO> CREATOR = new Parcelable.Creator<VenueDTO>() {

        @Override
        public VenueDTO createFromParcel(Parcel source) {
            return new VenueDTO(source);
        }

        @Override
        public VenueDTO[] newArray(int size) {
            return new VenueDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeParcelable(location, flags);
        // writeInt takes a primitive, so a null count is written as 0. For example, null on the
        // sending side becomes 0 on the receiving side.
        dest.writeInt(numberOfLikes != null ? numberOfLikes : 0);
    }
}
