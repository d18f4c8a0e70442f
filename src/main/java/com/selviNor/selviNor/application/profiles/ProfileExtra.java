/*
 * Carries a profile list type, a source id and a title between Android components as a Parcelable.
 * The Parcel constructor must read the fields in the same order that writeToParcel writes them:
 * the int id, then the type name, then the title. A null list type is sent as an empty name and is
 * read back as null.
 */
package com.selviNor.selviNor.application.profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.enumeration.ProfileListType;

public class ProfileExtra implements Parcelable {

    private ProfileListType profileListType;
    private Integer sourceId;
    private String title;

    //Constructors
    public ProfileExtra(ProfileListType profileListType, Integer sourceId, String title) {
        this.profileListType = profileListType;
        this.sourceId = sourceId;
        this.title = title;
    }

    //Parcelable//
    public ProfileExtra(Parcel parcel) {
        // The read order has to match writeToParcel exactly. Swapping any two reads would give a
        // field the bytes meant for another.
        this.sourceId = parcel.readInt();
        // an empty or unknown name leaves the list type unset
        try {
            this.profileListType = ProfileListType.valueOf(parcel.readString());
        } catch (IllegalArgumentException e) {
            // default value
            this.profileListType = null;
        }
        this.title = parcel.readString();
    }

    // getters //
    public Integer getSourceId() {
        return sourceId;
    }

    public ProfileListType getProfileListType() {
        return profileListType;
    }

    public String getTitle() {
        return title;
    }


    //Parcelable methods//
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.sourceId);
        // The enum is sent by name, not by position. An empty string stands for null here, and
        // valueOf rejects it on the reading side.
        parcel.writeString((this.profileListType == null) ? "" : this.profileListType.name());
        parcel.writeString(this.title);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel. newArray only
     * allocates a typed array of the requested size.
     */
    public static final Parcelable.Creator<ProfileExtra> CREATOR = new Parcelable.Creator<ProfileExtra>() {
        @Override
        public ProfileExtra createFromParcel(Parcel parcel) {
            return new ProfileExtra(parcel);
        }

        @Override
        public ProfileExtra[] newArray(int i) {
            return new ProfileExtra[i];
        }
    };

}
