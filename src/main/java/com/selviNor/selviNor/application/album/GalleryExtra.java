/*
 * Carries a gallery list type, a source id and a title between Android components as a Parcelable.
 * writeToParcel writes the id as an int, then the type as its enum name, then the title. The
 * Parcel constructor reads them back in that same order, so the two methods must change together.
 */
package com.selviNor.selviNor.application.album;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.enumeration.GalleryListType;

public class GalleryExtra implements Parcelable {

    private Integer sourceId;
    private GalleryListType galleryListType;
    private String title;

    public Integer getSourceId() {
        return sourceId;
    }

    public GalleryListType getGalletyListType() {
        return galleryListType;
    }

    public String getTitle() {
        return title;
    }

    public GalleryExtra(GalleryListType galleryListType, Integer sourceId, String title) {
        this.sourceId = sourceId;
        this.galleryListType = galleryListType;
        this.title = title;
    }

    public GalleryExtra(Parcel in) {
        this.sourceId = in.readInt();

        try {
            // A null type is written as an empty string. valueOf rejects the empty string with
            // IllegalArgumentException, and this catch turns it back into null, so a null type
            // survives the round trip.
            this.galleryListType = GalleryListType.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            this.galleryListType = null;
        }
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sourceId);
        dest.writeString(this.galleryListType == null ? "" : this.galleryListType.name());
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<GalleryExtra> CREATOR = new Parcelable.Creator<GalleryExtra>() {

        public GalleryExtra createFromParcel(Parcel in) {
            return new GalleryExtra(in);
        }

        public GalleryExtra[] newArray(int size) {
            return new GalleryExtra[size];
        }
    };

}
