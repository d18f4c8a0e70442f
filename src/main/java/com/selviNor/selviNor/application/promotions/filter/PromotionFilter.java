/*
 * Holds the query parameters for fetching a page of promotions: city, paging, current coordinates,
 * a bounding box, category strings, a sort key and an active type. It passes between Android
 * components as a Parcelable, writing and reading its fields in one fixed order, and it can be
 * cloned with its own category list. equals compares only city, categories, sort key and type, so
 * filters that differ only in page, limit or coordinates count as equal. checkLocationChanges
 * copies the current location in when one exists.
 */
package com.selviNor.selviNor.application.promotions.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.enumeration.FilterCategory;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PromotionFilter implements
        Parcelable,
        Cloneable
{

    /**
     * These are the allowed values of sort_by; the public constructor starts with SORT_POPULARITY.
     */
    public static final String SORT_POPULARITY = "popularity";
    public static final String SORT_DISTANCE = "distance";
    public static final String SORT_SAVE_AMOUNT = "saveAmount";

    /**
     * Android uses this to rebuild filters from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<PromotionFilter> CREATOR = new Parcelable.Creator<PromotionFilter>()
    {
        @Override
        public PromotionFilter createFromParcel( Parcel source )
        {
            return new PromotionFilter( source );
        }

        @Override
        public PromotionFilter[] newArray( int size )
        {
            return new PromotionFilter[size];
        }
    };
    private int city;
    private int page;
    private int limit;
    private double latitude;
    private double longitude;
    private List<String> categories_string;
    private String sort_by; // [ popularity ( default ), distance , saveAmount ]
    /**
     * Four box coordinates paired by the bl and ur suffixes; the public constructor leaves them,
     * like the plain latitude and longitude, at 0.0.
     */
    private double latitude_bl;
    private double longitude_bl;
    private double latitude_ur;
    private double longitude_ur;
    private String type;

    /**
     * Defaults are the first page, 30 items per page, popularity sort, no categories and the
     * ACTIVE_TODAY type.
     */
    public PromotionFilter( int city )
    {
        this.page = 1;
        this.limit = 30;
        this.city = city;
        this.sort_by = SORT_POPULARITY;
        this.categories_string = new ArrayList<>();
        this.type = FilterCategory.ACTIVE_TODAY.value();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one method without
     * the other shifts every later value.
     */
    public PromotionFilter( Parcel source )
    {
        this.city = source.readInt();
        this.page = source.readInt();
        this.limit = source.readInt();
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
        this.latitude_bl = source.readDouble();
        this.longitude_bl = source.readDouble();
        this.latitude_ur = source.readDouble();
        this.longitude_ur = source.readDouble();
        // readList appends into an existing list, so a fresh one is created first.
        this.categories_string = new ArrayList<>();
        source.readList( categories_string, String.class.getClassLoader() );
        this.sort_by = source.readString();
        this.type = source.readString();

    }

    public int getCity()
    {
        return city;
    }

    public void setCity( int city )
    {
        this.city = city;
    }

    public int getPage()
    {
        return page;
    }

    public void setPage( int page )
    {
        this.page = page;
    }

    public int getLimit()
    {
        return limit;
    }

    public void setLimit( int limit )
    {
        this.limit = limit;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public void setLatitude( double latitude )
    {
        this.latitude = latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public void setLongitude( double longitude )
    {
        this.longitude = longitude;
    }

    /**
     * Returns a copy, so callers cannot change the filter's list through it.
     */
    public ArrayList<String> getCategories_string()
    {
        return new ArrayList<>( categories_string );
    }

    /**
     * Stores the given list itself rather than a copy, so the caller's later changes to it show up
     * here; it must not be null, since getParamCount, clone and getCategories_string read it.
     */
    public void setCategories_string( List<String> categories_string )
    {
        this.categories_string = categories_string;
    }

    public String getSort_by()
    {
        return sort_by;
    }

    public void setSort_by( String sort_by )
    {
        this.sort_by = sort_by;
    }

    public String getType()
    {
        return type;
    }

    /**
     * Compares type with the literal "activeToday"; type must not be null.
     */
    public boolean isActiveToday()
    {
        return type.equals( "activeToday" );
    }

    /**
     * Only two types can be set this way: ACTIVE_TODAY for true and ACTIVE for false.
     */
    public void setType( boolean isActiveToday )
    {
        if ( isActiveToday )
        {
            this.type = FilterCategory.ACTIVE_TODAY.value();
        }
        else
        {
            this.type = FilterCategory.ACTIVE.value();
        }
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

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeInt( this.city );
        dest.writeInt( this.page );
        dest.writeInt( this.limit );
        dest.writeDouble( latitude );
        dest.writeDouble( longitude );
        dest.writeDouble( latitude_bl );
        dest.writeDouble( longitude_bl );
        dest.writeDouble( latitude_ur );
        dest.writeDouble( longitude_ur );
        // writeList records the category strings together with their count, and readList in the
        // Parcel constructor reads them back.
        dest.writeList( this.categories_string );
        dest.writeString( this.sort_by );
        dest.writeString( this.type );
    }

    /**
     * How many param exist (categories, isActiveToday)
     */
    public int getParamCount()
    {
        // For example, categories ["food", "drinks"] with isActiveToday false give 2 + 1 = 3,
        // while no categories with isActiveToday true give 0.
        int count = 0;

        count += categories_string.size();
        if ( !isActiveToday() )
        {
            count++;
        }

        return count;
    }

    /**
     * Only city, categories, sort_by and type take part; page, limit and all coordinates are
     * ignored. Lists compare element by element, so a clone's LinkedList equals the original's
     * ArrayList.
     */
    @Override
    public boolean equals( Object o )
    {
        if ( !( o instanceof PromotionFilter ) )
        {
            return false;
        }

        PromotionFilter filter = (PromotionFilter) o;

        if ( city != filter.city )
        {
            return false;
        }
        if ( categories_string != null ? !categories_string.equals( filter.categories_string ) : filter.categories_string != null )
        {
            return false;
        }
        if ( sort_by != null ? !sort_by.equals( filter.sort_by ) : filter.sort_by != null )
        {
            return false;
        }
        return type != null ? type.equals( filter.type ) : filter.type == null;

    }

    @Override
    public Object clone()
    {
        PromotionFilter clonedPromotionFilter = null;

        try
        {
            // Object.clone copies every field, including the categories_string reference, so the
            // list is replaced next to keep the two filters from sharing it; because the class
            // implements Cloneable, the catch is not reached and null is not returned.
            clonedPromotionFilter = (PromotionFilter) super.clone();

            // clone categories
            clonedPromotionFilter.categories_string = new LinkedList<>();
            for ( String category : this.categories_string )
            {
                clonedPromotionFilter.categories_string.add( category );
            }
        }
        catch ( CloneNotSupportedException e )
        {
            e.printStackTrace();
        }

        return clonedPromotionFilter;
    }

    /**
     * Takes over the current location, if one is known
     */
    public void checkLocationChanges()
    {
        // Without a known location the previous coordinates are kept, which is 0.0 for a filter
        // built by the public constructor.
        if ( LocationUtils.currLocationExists() )
        {
            this.longitude = LocationUtils.currentLocationLng;
            this.latitude  = LocationUtils.currentLocationLat;
        }
    }

}
