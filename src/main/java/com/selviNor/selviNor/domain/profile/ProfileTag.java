/*
 * Holds one tag from a profile DTO: id, default name, slug and category string. It can be passed
 * between Android components as a Parcelable, and Profile uses its CREATOR to read a typed list of
 * tags.
 */
package com.selviNor.selviNor.domain.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.dto.tag.TagDTO;

/**
 * Tag contained in ProfileDTO, carrying a category field.
 */
public class ProfileTag implements Parcelable {

    private Integer id;
    private String defaultName;
    private String slug;
    private String category;

    /**
     * A null dto leaves every field null instead of throwing, unlike Profile and ProfileReview.
     */
    public ProfileTag(TagDTO dto) {
        if(dto == null) {
            return;
        }
        id = dto.getId();
        defaultName = dto.getDefaultName();
        slug = dto.getSlug();
        category = dto.getCategory();
    }

    /**
     * Reads in writeToParcel's order; id comes back boxed from a primitive int.
     */
    public ProfileTag(Parcel in) {
        id = in.readInt();
        defaultName = in.readString();
        slug = in.readString();
        category = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getSlug() {
        return slug;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeInt unboxes id, so a tag whose id is null, such as one built from a null dto,
        // cannot be written.
        out.writeInt(id);
        out.writeString(defaultName);
        out.writeString(slug);
        out.writeString(category);
    }

    public static final Parcelable.Creator<ProfileTag> CREATOR
            = new Parcelable.Creator<ProfileTag>() {
        public ProfileTag createFromParcel(Parcel in) {
            return new ProfileTag(in);
        }

        public ProfileTag[] newArray(int size) {
            return new ProfileTag[size];
        }
    };
}
