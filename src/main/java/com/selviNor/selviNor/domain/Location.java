package com.selviNor.selviNor.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.dto.LocationDTO;

/**
 * A location built from a LocationDTO. A null DTO leaves every field null. The coordinates stay
 * strings, as the server sends them; callers parse them with Double.valueOf.
 */
public class Location implements Parcelable {

    private String latitude;
    private String longitude;
    private String city;
    private String street;

    public Location(LocationDTO locationDTO) {
        if (locationDTO == null)
            return;

        this.latitude = locationDTO.getLatitude();
        this.longitude = locationDTO.getLongitude();
        this.city = locationDTO.getCity();
        this.street = locationDTO.getStreet();
    }

    /**
     * Reads latitude, longitude, city, street in the order writeToParcel writes them.
     */
    public Location(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
        city = in.readString();
        street = in.readString();
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        public Location[] newArray(int size) {
            return new Location[size];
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
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(city);
        dest.writeString(street);
    }
}
