/*
 * Carries one tag name in one language, filled from a TagTranslationDTO (its locale becomes lang)
 * or from a Parcel; the Gson annotations name its JSON keys.
 */
package com.selviNor.selviNor.domain.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.tag.TagTranslationDTO;

public class TagTranslation implements Parcelable {

	
	@Expose
	@SerializedName("lang")
	private String lang;
	
	@Expose
	@SerializedName("name")
	private String name;
	

	/**
	 * A null DTO leaves both name and lang null.
	 */
	public TagTranslation(TagTranslationDTO tagTranslationDTO){
		if(tagTranslationDTO == null)
			return;

		name = tagTranslationDTO.getName();
		lang = tagTranslationDTO.getLocale();
	}
	
	public TagTranslation(Parcel parcel) {
		// Reads name before lang, the order writeToParcel writes them; swapping either side would
		// exchange the two values.
		name = parcel.readString();
		lang = parcel.readString();
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the lang
	 */
	public String getLang() {
		return lang;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(name);
		dest.writeString(lang);
		
	}
	
	public static final Parcelable.Creator<TagTranslation> CREATOR = new Parcelable.Creator<TagTranslation>() {
		public TagTranslation createFromParcel(Parcel parcel) {
			return new TagTranslation(parcel);
		}

		public TagTranslation[] newArray(int size) {
			return new TagTranslation[size];
		}
	};

	
}
