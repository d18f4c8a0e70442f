/*
 * Carries a request for a user list between Android components as a Parcelable: the list type, the
 * id of its source and a display title. writeToParcel writes sourceId, the type name and the title
 * in that order, and the Parcel constructor must read them back in the same order.
 */
package com.selviNor.selviNor.application.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.enumeration.UserListType;

public class UserExtra implements Parcelable {

    private Integer sourceId;
    private String title;
    private UserListType userListType;

    public UserExtra(UserListType userListType, Integer sourceId, String title) {
        this.userListType = userListType;
        this.sourceId = sourceId;
        this.title = title;
    }

    public UserExtra(Parcel parcel) {
        this.sourceId = parcel.readInt();
        try {
            // A name that matches no constant throws IllegalArgumentException and falls back to
            // null. This includes the empty string written for a null type, so a null type
            // survives the round trip as null.
            this.userListType = Enum.valueOf(UserListType.class,parcel.readString());
        } catch (IllegalArgumentException e) {
            this.userListType = null;
        }
        this.title = parcel.readString();
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public UserListType getUserListType() {
        return userListType;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(sourceId);
        // Writes the enum by name, not by ordinal, so the reader resolves it with valueOf.
        parcel.writeString(userListType == null ? "" : userListType.name());
        parcel.writeString(title);
    }

    /**
     * The Parcelable contract requires this static field so that single instances and arrays can
     * be rebuilt from a parcel.
     */
    public static final Parcelable.Creator<UserExtra> CREATOR = new Parcelable.Creator<UserExtra>() {
        @Override
        public UserExtra createFromParcel(Parcel parcel) {
            return new UserExtra(parcel);
        }

        @Override
        public UserExtra[] newArray(int i) {
            return new UserExtra[i];
        }
    };
}
