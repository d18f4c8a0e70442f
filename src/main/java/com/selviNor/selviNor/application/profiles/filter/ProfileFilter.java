/*
 * Holds the query values for a profile list request and carries them between Android components as
 * a Parcelable. The values are a city, paging, a point, a box given by two corners, three string
 * lists, a sort key and an only_places flag. The city constructor fills defaults: page 1, limit
 * 30, popularity sort, empty lists and only_places true. The no-argument constructor leaves the
 * lists and sort_by null. checkLocationChanges copies the current location held by LocationUtils
 * when one exists. equals and clone treat the three lists as part of the filter's value, comparing
 * them and copying them into new lists.
 */
package com.selviNor.selviNor.application.profiles.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileFilter implements Parcelable, Cloneable {
    public static final String SORT_RATING = "rating";
    public static final String SORT_LOW_COST = "low_cost";
    public static final String SORT_DISTANCE = "distance";
    public static final String SORT_POPULARITY = "popularity";

    public static final String GROUP_MENU = "profile_menu";
    public static final String GROUP_TAGS = "profile_tags";

    /**
     * The lists and sort_by stay null here, so each list must be set before getParamCount or clone
     * runs, since both read every list.
     */
    public ProfileFilter() {
        this.page = 1;
        this.limit = 30;
    }

    public ProfileFilter(int city) {
        this.city = city;
        this.page = 1;
        this.limit = 30;
        this.sort_by = SORT_POPULARITY;
        this.tags = new ArrayList<>();
        this.cuisine = new ArrayList<>();
        this.establishment = new ArrayList<>();
        this.only_places = true;
    }

    public void checkLocationChanges() {
        // With no current location, latitude and longitude keep their previous values, so the
        // filter keeps its last known point.
        if (LocationUtils.currLocationExists()) {
            this.latitude = LocationUtils.currentLocationLat;
            this.longitude = LocationUtils.currentLocationLng;
        }
    }

    private int city;
    private int page;
    private int limit;

    private double latitude;
    private double longitude;

    private double latitude_ur;
    private double longitude_ur;

    private double latitude_bl;
    private double longitude_bl;

    private ArrayList<String> cuisine;
    private ArrayList<String> establishment;
    private ArrayList<String> tags;
    private String sort_by;

    private boolean only_places;

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public double getLatitudeS() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitudeS() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the filter's own list, so adding to the result changes this filter and its
     * getParamCount.
     */
    public ArrayList<String> getCuisine() {
        return cuisine;
    }

    public void setCuisine(List<String> cuisine) {
        // Copies the given list, so later edits to the caller's list don't reach this filter.
        this.cuisine = new ArrayList<>(cuisine);
    }

    public ArrayList<String> getEstablishment() {
        return establishment;
    }

    public void setEstablishment(List<String>  establishment) {
        this.establishment = new ArrayList<>(establishment);
    }

    public ArrayList<String> getTagS() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        // Unlike setCuisine and setEstablishment, this stores the caller's list itself, so later
        // edits by the caller change this filter too.
        this.tags = tags;
    }

    public String getSort_by() {
        return sort_by;
    }

    public void setSort_by(String sort_by) {
        this.sort_by = sort_by;
    }

    public boolean getOnly_places() {
        return only_places;
    }

    public void setOnly_places(boolean only_places) {
        this.only_places = only_places;
    }

    public void setLatitude_bl(double latitude_bl) {
        this.latitude_bl = latitude_bl;
    }

    public void setLongitude_bl(double longitude_bl) {
        this.longitude_bl = longitude_bl;
    }

    public void setLatitude_ur(double latitude_ur) {
        this.latitude_ur = latitude_ur;
    }

    public void setLongitude_ur(double longitude_ur) {
        this.longitude_ur = longitude_ur;
    }

    public double getLatitude_blS() {
        return latitude_bl;
    }

    public double getLongitude_blS() {
        return longitude_bl;
    }

    public double getLatitude_urS() {
        return latitude_ur;
    }

    public double getLongitude_urS() {
        return longitude_ur;
    }

    public int getParamCount() {
        // Counts the selected cuisine, establishment and tag values. For example, two cuisines,
        // one establishment and no tags give 3. Sort, location and only_places add nothing.
        return this.cuisine.size() + this.establishment.size() + this.tags.size();
    }

    /**
     * Reads in exactly the order writeToParcel writes: three ints, two doubles, three lists, a
     * string, the four corner doubles, then only_places as a byte. Reordering either side corrupts
     * the values.
     */
    public ProfileFilter(Parcel in) {
        city = in.readInt();
        page = in.readInt();
        limit = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();

        // Each list is created before readList, because readList appends into an existing list.
        cuisine = new ArrayList<>();
        in.readList(cuisine, String.class.getClassLoader());

        establishment = new ArrayList<>();
        in.readList(establishment, String.class.getClassLoader());

        tags = new ArrayList<>();
        in.readList(tags, String.class.getClassLoader());

        sort_by = in.readString();
        latitude_ur = in.readDouble();
        longitude_ur = in.readDouble();
        latitude_bl = in.readDouble();
        longitude_bl = in.readDouble();
        // only_places was written as 1 or 0, so any nonzero byte reads as true.
        only_places = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 declares that no special objects such as file descriptors are among the written
        // values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(city);
        dest.writeInt(page);
        dest.writeInt(limit);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeList(cuisine);
        dest.writeList(establishment);
        dest.writeList(tags);
        dest.writeString(sort_by);
        dest.writeDouble(latitude_ur);
        dest.writeDouble(longitude_ur);
        dest.writeDouble(latitude_bl);
        dest.writeDouble(longitude_bl);
        // The boolean goes out as one byte, 1 for true and 0 for false, matching the read in the
        // Parcel constructor.
        dest.writeByte((byte) (only_places ? 1 : 0));
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling; it rebuilds a
     * filter through the Parcel constructor.
     */
    public static final Parcelable.Creator<ProfileFilter> CREATOR = new Parcelable.Creator<ProfileFilter>() {
        @Override
        public ProfileFilter createFromParcel(Parcel in) {
            return new ProfileFilter(in);
        }

        @Override
        public ProfileFilter[] newArray(int size) {
            return new ProfileFilter[size];
        }
    };

    /**
     * Compares only city, only_places, the three lists and sort_by. Page, limit, the point and the
     * corners are ignored, so two filters that differ only in page or location are equal. Lists
     * compare in order, so the same tags in a different order are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProfileFilter)) return false;

        ProfileFilter profileFilter = (ProfileFilter)obj;

        if (this.city != profileFilter.city) return false;
        if (this.only_places != profileFilter.only_places) return false;
        // A null-aware check: two null lists match, but a null list and an empty list don't.
        if (this.cuisine != null ? !this.cuisine.equals(profileFilter.cuisine) : profileFilter.cuisine != null) return false;
        if (this.establishment != null ? !this.establishment.equals(profileFilter.establishment) : profileFilter.establishment != null) return false;
        if (this.tags != null ? !this.tags.equals(profileFilter.tags) : profileFilter.tags != null) return false;
        return this.sort_by != null ? this.sort_by.equals(profileFilter.sort_by) : profileFilter.sort_by == null;
    }

    /**
     * super.clone copies every field, list references included, so each list is then replaced by a
     * new list holding the same strings. Editing a clone's list leaves the original alone, while
     * the String elements themselves are shared and immutable.
     */
    @Override
    public Object clone() {
        try {
            ProfileFilter copy = (ProfileFilter)super.clone();

            copy.cuisine = new ArrayList<>();
            for (String item : this.cuisine)
                copy.cuisine.add(item);

            copy.tags = new ArrayList<>();
            for (String item : this.tags)
                copy.tags.add(item);

            copy.establishment = new ArrayList<>();
            for (String item : this.establishment)
                copy.establishment.add(item);

            return copy;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return null;
    }
}
