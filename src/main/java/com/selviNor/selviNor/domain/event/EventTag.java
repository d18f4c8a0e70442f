/*
 * Id and name copied from a ProfileDTO and used for an event's tags and artists. It is Parcelable
 * so it can travel inside a parcelled Event's typed lists.
 */
package com.selviNor.selviNor.domain.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.dto.profile.ProfileDTO;

public class EventTag implements Parcelable {
    private Integer id;
    private String name;

    /**
     * A null DTO yields a tag with null id and name. It still parcels, because writeValue accepts
     * a null Integer.
     */
    public EventTag(ProfileDTO tagdto) {
        if (tagdto == null) {
            return;
        }

        this.id = tagdto.getId();
        this.name = tagdto.getName();
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Changing one order without the
     * other corrupts restored tags.
     */
    public EventTag(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<EventTag> CREATOR = new Parcelable.Creator<EventTag>() {
        @Override
        public EventTag createFromParcel(Parcel in) {
            return new EventTag(in);
        }

        @Override
        public EventTag[] newArray(int size) {
            return new EventTag[size];
        }
    };
}
