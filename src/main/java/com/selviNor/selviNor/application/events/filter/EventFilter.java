/*
 * Holds the parameters of an event query: city, sort order, paging, a current location, two more
 * coordinate pairs, a date range and three flags. The class is Parcelable, so it can travel
 * between components. The no-arg constructor sets the defaults. The copy constructor keeps every
 * field but restarts paging at page 1, while clone copies page as well. equals and getParamCount
 * look at only a few fields, so filters that differ in city, coordinates, paging, limit, groupDay
 * or date_to still compare equal. writeToParcel and the Parcel constructor must handle the fields
 * in the same order.
 */
package com.selviNor.selviNor.application.events.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.utils.LocationUtils;
import com.selviNor.selviNor.utils.date.DateUtils;

import java.util.Date;

public class EventFilter implements Parcelable, Cloneable{
    /**
     * These two constants are the values used for sort_by; the no-arg constructor picks
     * SORT_POPULARITY.
     */
    public static final String SORT_DISTANCE = "distance";
    public static final String SORT_POPULARITY = "popularity";

    private int cityId;
    private String sort_by;
    private int page;
    private int limit;
    private double latitude, longitude;
    private int my;
    private double latitude_bl, longitude_bl;
    private double latitude_ur, longitude_ur;
    private Date date_from, date_to;
    private boolean weekend;
    private boolean guestlist;
    private boolean groupDay;

    /**
     * Defaults: page 1, limit 30, my 1, popularity sort, groupDay on, weekend and guestlist off.
     * cityId and all coordinates stay 0 and date_to stays null until set.
     */
    public EventFilter(){
        sort_by = SORT_POPULARITY;
        page = 1;
        limit = 30;
        my = 1;
        weekend = false;
        guestlist = false;
        // Holds the current moment, so getParamCount does not count the start date on the day the
        // filter is made.
        date_from = new Date();
        groupDay = true;
    }

    public EventFilter(int cityId){
        this();
        this.cityId = cityId;
    }

    /**
     * Copies every field except page, which restarts at 1 so the copy loads results from the
     * beginning. The two Date references are shared with the source, not duplicated.
     */
    public EventFilter(EventFilter eventFilter){
        this.cityId = eventFilter.getCityId();
        this.sort_by = eventFilter.getSort_by();
        this.page = 1;
        this.limit = eventFilter.getLimit();
        this.latitude = eventFilter.getLatitude();
        this.longitude = eventFilter.getLongitude();
        this.my = eventFilter.getMy();
        this.weekend = eventFilter.isWeekend();
        this.guestlist = eventFilter.isGuestlist();
        this.groupDay = eventFilter.isGroupDay();
        this.latitude_bl = eventFilter.getLatitude_bl();
        this.latitude_ur = eventFilter.getLatitude_ur();
        this.longitude_bl = eventFilter.getLongitude_bl();
        this.longitude_ur = eventFilter.getLongitude_ur();
        this.date_from = eventFilter.getDate_from();
        this.date_to = eventFilter.getDate_to();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving one read shifts every
     * later field and mixes ints, doubles and bytes.
     */
    public EventFilter(Parcel source){
        cityId = source.readInt();
        sort_by = source.readString();
        page = source.readInt();
        limit = source.readInt();
        latitude = source.readDouble();
        longitude = source.readDouble();
        my = source.readInt();
        // Booleans travel as one byte each; any nonzero value reads as true.
        weekend = source.readByte() != 0;
        guestlist = source.readByte()!=0;
        groupDay = source.readByte() != 0;
        latitude_bl = source.readDouble();
        longitude_bl = source.readDouble();
        latitude_ur = source.readDouble();
        longitude_ur = source.readDouble();
        // date_to is null unless it was set, so the second value can also come back null.
        date_from = (Date) source.readSerializable();
        date_to = (Date) source.readSerializable();
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getSort_by() {
        return sort_by;
    }

    public void setSort_by(String sort_by) {
        this.sort_by = sort_by;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getMy() {
        return my;
    }

    public void setMy(int my) {
        this.my = my;
    }

    public double getLatitude_bl() {
        return latitude_bl;
    }

    public void setLatitude_bl(double latitude_bl) {
        this.latitude_bl = latitude_bl;
    }

    public double getLongitude_bl() {
        return longitude_bl;
    }

    public void setLongitude_bl(double longitude_bl) {
        this.longitude_bl = longitude_bl;
    }

    public double getLatitude_ur() {
        return latitude_ur;
    }

    public void setLatitude_ur(double latitude_ur) {
        this.latitude_ur = latitude_ur;
    }

    public double getLongitude_ur() {
        return longitude_ur;
    }

    public void setLongitude_ur(double longitude_ur) {
        this.longitude_ur = longitude_ur;
    }

    public boolean isGroupDay() {
        return groupDay;
    }

    public void setGroupDay(boolean groupDay) {
        this.groupDay = groupDay;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    public boolean isGuestlist() {
        return guestlist;
    }

    public void setGuestlist(boolean guestlist) {
        this.guestlist = guestlist;
    }

    public Date getDate_from() {
        return date_from;
    }

    public void setDate_from(Date date_from) {
        this.date_from = date_from;
    }

    public Date getDate_to() {
        return date_to;
    }

    public void setDate_to(Date date_to) {
        this.date_to = date_to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(cityId);
        parcel.writeString(sort_by);
        parcel.writeInt(page);
        parcel.writeInt(limit);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeInt(my);
        // Each flag is written as 1 or 0, matching the nonzero test on read.
        parcel.writeByte((byte)(weekend?1:0));
        parcel.writeByte((byte)(guestlist?1:0));
        parcel.writeByte((byte) (groupDay ? 1 : 0));
        parcel.writeDouble(latitude_bl);
        parcel.writeDouble(longitude_bl);
        parcel.writeDouble(latitude_ur);
        parcel.writeDouble(longitude_ur);
        parcel.writeSerializable(date_from);
        parcel.writeSerializable(date_to);

    }

    /**
     * Counts how many of three options differ from their defaults: weekend, guestlist, and a start
     * date not on today. For example, weekend on with date_from tomorrow gives 2. sort_by, cityId
     * and groupDay never add to the count.
     */
    public int getParamCount(){
        int count = 0; // "my" is not counted
        if(weekend) count+=1;
        if(guestlist) count+=1;
        // equalsIgnoreHours compares only the calendar day, so a start time changed within today
        // adds nothing.
        if(!DateUtils.equalsIgnoreHours(date_from,new Date())) count+=1;
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof EventFilter)) return false;
        EventFilter ef = (EventFilter) o;
        if(!DateUtils.equalsIgnoreHours(this.date_from,ef.date_from)) return false;
        if(this.my != ef.my) return false;
        if(this.weekend!=ef.weekend) return false;
        if(this.guestlist!=ef.guestlist) return false;
        if(!this.sort_by.equals(ef.sort_by)) return false;

        return true;
    }



    /**
     * Parcel uses this factory to rebuild an EventFilter through the Parcel constructor.
     */
    public static final Creator<EventFilter> CREATOR = new Creator<EventFilter>() {
        @Override
        public EventFilter createFromParcel(Parcel source) {
            return new EventFilter(source);
        }

        @Override
        public EventFilter[] newArray(int size) {
            return new EventFilter[size];
        }
    };

    @Override
    public Object clone(){
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();//never happens
        }
        return cloned;
    }


    /**
     * Replaces latitude and longitude with the location stored in LocationUtils, but only when one
     * exists. Otherwise the previous coordinates stay in place.
     */
    public void checkLocationChanges(){
        if(LocationUtils.currLocationExists()){
            this.longitude = LocationUtils.currentLocationLng;
            this.latitude = LocationUtils.currentLocationLat;
        }
    }

    /**
     * Links each constant to a string returned by getName; nothing else in this class uses it.
     */
    public enum Groups{
        EVENT_ALBUM ("event_album");

        String name;

        Groups(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

}
