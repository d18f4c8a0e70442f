/*
 * Holds the query parameters for loading galleries (a city, a page number, a page size and a start
 * date) and carries them between Android components by writing them to a Parcel and reading them
 * back in the same order. Equality looks only at the start date, compared through
 * DateUtils.equalsIgnoreHours, so two filters that differ only in city, page or limit compare
 * equal. The number of active filter parameters is 1 when the start date does not match the
 * current time under that same comparison, and 0 when it does.
 */
package com.selviNor.selviNor.application.album.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.application.common.IFilterFragment;
import com.selviNor.selviNor.utils.date.DateParam;
import com.selviNor.selviNor.utils.date.DateUtils;

import java.util.Date;

public class GalleryFilter implements Parcelable, Cloneable, IFilterFragment {

    private int city;
    private int page;
    private int limit;
    private DateParam date_from;

    /**
     * Page numbering starts at 1 with 30 items per page, and city keeps the int default of 0.
     */
    public GalleryFilter() {
        page = 1;
        limit = 30;
        date_from = new DateParam();
    }

    public GalleryFilter(int city) {
        this.city = city;
        page = 1;
        limit = 30;
        date_from = new DateParam();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: city, page, limit, then the
     * date as a long. Changing the order on one side alone misreads every value after the change.
     */
    public GalleryFilter(Parcel in) {
        city = in.readInt();
        page = in.readInt();
        limit = in.readInt();
        date_from = new DateParam(in.readLong());
    }

    public int getCityS() {
        return city;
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

    public DateParam getDate_from() {
        return date_from;
    }

    public void setDate_from(DateParam date_from) {
        this.date_from = date_from;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // GalleryFilter.
        if (obj == null || getClass() != obj.getClass())
            return false;

        GalleryFilter filter = (GalleryFilter) obj;
        if (!DateUtils.equalsIgnoreHours(date_from, filter.date_from))
            return false;

        return true;
    }

    @Override
    public int getFilerParamCount() {
        return DateUtils.equalsIgnoreHours(date_from, new Date()) ? 0 : 1;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the original and the clone share one DateParam
            // object. The catch cannot run while the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(city);
        dest.writeInt(page);
        dest.writeInt(limit);
        // The date travels as its millisecond value, so date_from must be non-null when the filter
        // is parcelled.
        dest.writeLong(date_from.getTime());
    }

    /**
     * Parcelable requires this static CREATOR to rebuild the filter through the Parcel
     * constructor.
     */
    public static final Creator<GalleryFilter> CREATOR = new Creator<GalleryFilter>() {
        @Override
        public GalleryFilter createFromParcel(Parcel in) {
            return new GalleryFilter(in);
        }

        @Override
        public GalleryFilter[] newArray(int size) {
            return new GalleryFilter[size];
        }
    };
}
