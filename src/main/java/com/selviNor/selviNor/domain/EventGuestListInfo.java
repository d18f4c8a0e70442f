/*
 * Holds an event's id and three guest-list description texts, copied from an
 * EventGuestListInfoDTO, and lets them be passed between Android components as a Parcelable.
 * writeToParcel writes the id followed by the three strings. The Parcel constructor reads them
 * back in that same order, and CREATOR calls that constructor to rebuild instances and to size
 * arrays.
 */
package com.selviNor.selviNor.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.dto.event.EventGuestListInfoDTO;

public class EventGuestListInfo implements Parcelable {

    private Integer id;
    private String description;
    private String signupDescription;
    private String favoriteDescription;

    public EventGuestListInfo(EventGuestListInfoDTO eventGuestListInfo) {
        // The DTO is dereferenced without a null check, so callers must pass a non-null DTO.
        this.id = eventGuestListInfo.getId();
        this.description = eventGuestListInfo.getDescription();
        this.signupDescription = eventGuestListInfo.getSignupDescription();
        this.favoriteDescription = eventGuestListInfo.getFavoriteDescription();
    }
    public EventGuestListInfo(Parcel source) {
        // Reads must match writeToParcel exactly: int id, then description, signup and favorite
        // descriptions. Reordering either side shifts every later field.
        this.id = source.readInt();
        this.description = source.readString();
        this.signupDescription = source.readString();
        this.favoriteDescription = source.readString();
    }

    public static final Parcelable.Creator<EventGuestListInfo> CREATOR = new Parcelable
            .Creator<EventGuestListInfo>() {
        public EventGuestListInfo createFromParcel(Parcel in) {
            return new EventGuestListInfo(in);
        }

        public EventGuestListInfo[] newArray(int size) {
            return new EventGuestListInfo[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getSignupDescription() {
        return signupDescription;
    }

    public String getFavoriteDescription() {
        return favoriteDescription;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt takes a primitive, so the Integer id is unboxed here and must be non-null when
        // the object is parcelled.
        dest.writeInt(this.id);
        dest.writeString(this.description);
        dest.writeString(this.signupDescription);
        dest.writeString(this.favoriteDescription);
    }
}
