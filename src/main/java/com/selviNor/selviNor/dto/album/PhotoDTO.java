/*
 * Describes one photo with an id, a link, several image URL strings and a sort value. It is filled
 * from JSON and passed between Android components as a Parcelable. The Parcel constructor reads
 * the eight fields in exactly the order writeToParcel writes them. EventDTO carries two of these
 * photos, cover and poster, inside its own parcel by delegating to this code.
 */
package com.selviNor.selviNor.dto.album;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoDTO implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * The key image_photo feeds imageFullUrl. The Java name and the wire name differ, so search by
     * key when tracing the payload.
     */
    @Expose
    @SerializedName("image_photo")
    private String imageFullUrl;

    @Expose
    @SerializedName("image_cover_mobile")
    private String imageCoverMobileUrl;

    @Expose
    @SerializedName("image_thumb_xlarge")
    private String imageThumbUrl;

    /**
     * Because sort is a primitive int, an absent sort key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("sort")
    private int sort;

    public PhotoDTO() {
    }

    public PhotoDTO(Parcel parcel) {
        // readInt returns a primitive that autoboxes into the Integer field, so the id on a
        // rebuilt copy is never null.
        id = parcel.readInt();
        url = parcel.readString();
        image = parcel.readString();
        imageUrl = parcel.readString();
        imageFullUrl = parcel.readString();
        imageCoverMobileUrl = parcel.readString();
        imageThumbUrl = parcel.readString();
        sort = parcel.readInt();
    }

    public Integer getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageFullUrl() {
        return imageFullUrl;
    }

    public String getImageCoverMobileUrl() {
        return imageCoverMobileUrl;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public int getSort() {
        return sort;
    }
//=================================================PARCELABLE=========================================================================================================================

    public static final Parcelable.Creator<PhotoDTO> CREATOR = new Parcelable.Creator<PhotoDTO>() {

        @Override
        public PhotoDTO createFromParcel(Parcel source) {
            return new PhotoDTO(source);
        }

        @Override
        public PhotoDTO[] newArray(int size) {
            return new PhotoDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt takes a primitive, so the Integer id is unboxed here. A photo must have an id
        // before it is parceled.
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeString(imageUrl);
        dest.writeString(imageFullUrl);
        dest.writeString(imageCoverMobileUrl);
        dest.writeString(imageThumbUrl);
        // sort is written last and read last. Any new field must be added at the same position in
        // both this method and the Parcel constructor.
        dest.writeInt(sort);
    }
}
