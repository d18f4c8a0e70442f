/*
 * Holds the city id and paging values of a list query and carries them across Parcel boundaries.
 */
package com.selviNor.selviNor.application.common.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseFilter implements Parcelable
{
    private int cityId;
    /**
     * Paging starts at page 1 with 30 items per page by default; cityId defaults to 0.
     */
    private int page = 1;
    private int limit = 30;

    public BaseFilter() {}
    /**
     * Reads the fields in the order writeToParcel writes them (cityId, page, limit); changing one
     * order without the other swaps values.
     */
    public BaseFilter(Parcel parcel) {
        cityId = parcel.readInt();
        page = parcel.readInt();
        limit = parcel.readInt();
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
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

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(cityId);
        dest.writeInt(page);
        dest.writeInt(limit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a BaseFilter, or an array of them, when unparcelling.
     */
    public static final Parcelable.Creator<BaseFilter> CREATOR = new Parcelable.Creator<BaseFilter>() {
        @Override
        public BaseFilter createFromParcel(Parcel source) {
            return new BaseFilter(source);
        }

        @Override
        public BaseFilter[] newArray(int size) {
            return new BaseFilter[size];
        }
    };
}
