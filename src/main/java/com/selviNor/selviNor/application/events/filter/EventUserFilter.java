/*
 * Holds paging and an orderFriends flag for a request that lists users. Defaults are page 1, limit
 * 30 and orderFriends true. It is Parcelable, and the Parcel constructor reads the three fields
 * back in the order writeToParcel writes them.
 */
package com.selviNor.selviNor.application.events.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUserFilter implements Parcelable{


    private int page = 1;
    private int limit = 30;
    private boolean orderFriends = true;

    public EventUserFilter(){}


    /**
     * Reads page, limit and the flag in the same order writeToParcel writes them. Changing either
     * side alone corrupts the values.
     */
    public EventUserFilter(Parcel source){
        page = source.readInt();
        limit = source.readInt();
        // The flag travels as one byte; any nonzero value reads as true.
        orderFriends = source.readByte()!=0;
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

    public boolean isOrderFriends() {
        return orderFriends;
    }

    public void setOrderFriends(boolean orderFriends) {
        this.orderFriends = orderFriends;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel format the Parcel constructor expects. orderFriends is written
        // as 1 or 0.
        parcel.writeInt(page);
        parcel.writeInt(limit);
        parcel.writeByte((byte) (orderFriends ? 1 : 0));
    }

    /**
     * Parcel uses this factory to rebuild an EventUserFilter through the Parcel constructor.
     */
    public static final Creator<EventUserFilter> CREATOR = new Creator<EventUserFilter>() {
        @Override
        public EventUserFilter createFromParcel(Parcel in) {
            return new EventUserFilter(in);
        }

        @Override
        public EventUserFilter[] newArray(int size) {
            return new EventUserFilter[size];
        }
    };

}
