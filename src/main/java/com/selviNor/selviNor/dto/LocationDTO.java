/*
 * Holds a place's coordinates as strings, plus a city and a street, and can be passed between
 * Android components as a Parcelable. writeToParcel writes latitude, longitude, city and street in
 * that order. The Parcel constructor, which CREATOR calls, reads them back in the same order to
 * rebuild the instance.
 */
package com.selviNor.selviNor.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationDTO implements Parcelable {

    private String longitude;

    private String latitude;

    private String city;

    private String street;

    public LocationDTO() {
    }

    /**
     * The reads must mirror writeToParcel exactly. Swapping latitude and longitude in only one of
     * the two places would silently exchange the coordinates on the rebuilt copy.
     */
    public LocationDTO(Parcel parcel) {
        latitude = parcel.readString();
        longitude = parcel.readString();
        city = parcel.readString();
        street = parcel.readString();
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    //======================================Parcel=====================================================================

    public static final Parcelable.Creator<LocationDTO> CREATOR = new Parcelable.Creator<LocationDTO>() {

        @Override
        public LocationDTO createFromParcel(Parcel source) {
            return new LocationDTO(source);
        }

        @Override
        public LocationDTO[] newArray(int size) {
            return new LocationDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Latitude is written first, ahead of longitude, even though the fields are declared the
        // other way round.
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(city);
        dest.writeString(street);
    }
}
