/*
 * Carries one tag between JSON, Android parcels and the domain Tag. Gson fills the fields by their
 * serialized names, while the Tag constructor copies the name, category, slug and each translation
 * but never sets id. writeToParcel and the Parcel constructor form a matched pair, so CREATOR can
 * rebuild a full copy, including the nested translation list, in another component.
 */
package com.selviNor.selviNor.dto.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.domain.tag.Tag;
import com.selviNor.selviNor.domain.tag.TagTranslation;

import java.util.LinkedList;
import java.util.List;

/**
 * Data transfer object for tags.
 */

public class TagDTO implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("default_name")
    private String defaultName;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("categoryName")
    private String category;

    @Expose
    @SerializedName("translations")
    private List<TagTranslationDTO> translations;


    /**
     * Starts with an empty list so that, when the incoming JSON has no "translations" key,
     * getTranslations returns an empty list rather than null.
     */
    public TagDTO() {
        this.translations = new LinkedList<>();
    }

    /**
     * Reads must follow the exact order of writeToParcel: id, defaultName, slug, category and
     * translations.
     */
    public TagDTO(Parcel in) {
        // readValue pairs with writeValue, which stores a type marker before the value, so a null
        // id survives the round trip where readInt could not carry null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        defaultName = in.readString();
        slug = in.readString();
        category = in.readString();
        // readTypedList fills an existing list rather than returning one, so the list must be
        // created first; each entry is rebuilt through TagTranslationDTO.CREATOR.
        translations = new LinkedList<>();
        in.readTypedList(translations, TagTranslationDTO.CREATOR);
    }

    /**
     * id is never assigned here, so a DTO built from a domain Tag keeps a null id.
     */
    public TagDTO(Tag t) {
        defaultName = t.getDefaultName();
        category = t.getCategory();
        slug = t.getSlug();
        translations = new LinkedList<>();
        for (TagTranslation tt : t.getTranslations()) {
            translations.add(new TagTranslationDTO(tt));
        }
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

    public List<TagTranslationDTO> getTranslations() {
        return translations;
    }

    public static final Creator<TagDTO> CREATOR = new Creator<TagDTO>() {
        @Override
        public TagDTO createFromParcel(Parcel in) {
            return new TagDTO(in);
        }

        @Override
        public TagDTO[] newArray(int size) {
            return new TagDTO[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(id);
        parcel.writeString(defaultName);
        parcel.writeString(slug);
        parcel.writeString(category);
        parcel.writeTypedList(translations);
    }
}
