/*
 * Carries the arguments for an event list screen, a list type, a source id and a title, across an
 * Intent as a Parcelable. writeToParcel and the Parcel constructor must keep the same field order:
 * int id, list type name as a string, then title. A null list type is written as an empty string,
 * and on reading any name that matches no EventListType constant is turned back into null.
 */
package com.selviNor.selviNor.application.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.enumeration.EventListType;

public class EventExtra implements Parcelable {

    private Integer       sourceId  ;
    private EventListType eventListType;
    private String              title     ;

    public EventExtra(EventListType eventListType, Integer sourceId, String title) {
        this.sourceId     = sourceId;
        this.eventListType= eventListType;
        this.title        = title;
    }


    public EventExtra(Parcel in)
    {
        // Reads must follow the order used in writeToParcel.
        sourceId= in.readInt();

        try
        {
            // EventListType.valueOf throws IllegalArgumentException for a name with no matching
            // constant; that case is caught and leaves the type null.
            eventListType= EventListType.valueOf(in.readString());
        }
        catch (IllegalArgumentException e)
        {
            eventListType= null;
        }

        title= in.readString();
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public EventListType getEventListType() {
        return eventListType;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // sourceId is unboxed here, so it must be non-null when the extra is written.
        dest.writeInt(sourceId);
        dest.writeString(eventListType == null ? "" : eventListType.name());
        dest.writeString(title);
    }

    public static final Creator<EventExtra> CREATOR = new Creator<EventExtra>()
    {
        @Override
        public EventExtra createFromParcel(Parcel in)
        {
            return new EventExtra(in);
        }

        @Override
        public EventExtra[] newArray(int size)
        {
            return new EventExtra[size];
        }
    };

}
