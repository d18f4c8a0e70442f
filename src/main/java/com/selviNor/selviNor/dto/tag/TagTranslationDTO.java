/*
 * Pairs a translated tag name with its locale code. Instances are mapped from JSON by Gson, copied
 * from a domain TagTranslation, or written to and read from an Android Parcel, which lets TagDTO
 * carry its translation list across components.
 */
package com.selviNor.selviNor.dto.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.domain.tag.TagTranslation;

/**
 * Data transfer object for tag translations.
 */

public class TagTranslationDTO implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("locale")
    private String locale;


    public TagTranslationDTO() {
    }

    /**
     * Reads name and then locale, the same order in which writeToParcel writes them; swapping
     * either side would put the locale into the name field.
     */
    public TagTranslationDTO(Parcel in) {
        name = in.readString();
        locale = in.readString();
    }

    public TagTranslationDTO(TagTranslation tt) {
        name = tt.getName();
        // The domain object calls this value lang; here it is stored under the JSON key "locale".
        locale = tt.getLang();
    }

    public String getName() {
        return name;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * TagDTO's readTypedList uses this creator to rebuild each entry of its translation list.
     */
    public static final Creator<TagTranslationDTO> CREATOR = new Creator<TagTranslationDTO>() {
        @Override
        public TagTranslationDTO createFromParcel(Parcel in) {
            return new TagTranslationDTO(in);
        }

        @Override
        public TagTranslationDTO[] newArray(int size) {
            return new TagTranslationDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(locale);
    }

}
