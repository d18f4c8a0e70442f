/*
 * Describes one photo through several image urls, a sort key and a loaded flag that callers toggle
 * with setLoaded. A photo can be built from bare urls, from a PhotoDTO or from a Parcel. Equality
 * rests on imageUrl alone.
 */
package com.selviNor.selviNor.domain.album;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.dto.album.PhotoDTO;

/**
 * 
 * Contains informations about photo
 *
 */
public class Photo implements Parcelable {
	
	private Integer id;
	private String url;
	private String imageUrl;
	private String imageFullUrl;
	private String imageCoverMobileUrl;
	private String imageThumbUrl;
	/**
	 * Every constructor except the Parcel one starts it false; only setLoaded and parceling change
	 * it afterwards.
	 */
	private boolean loaded;
	private int sort; // Used to photo sorting
	
	public Photo(String imageUrl){
		this.imageUrl = imageUrl;		
		this.loaded = false;
	}
	
	
	public Photo(Integer id, String imageUrl) {
		this.id = id;
		this.imageUrl = imageUrl;
		this.loaded = false;
	}
	
	public Photo(Integer id, String imageUrl, String imageFullUrl,
			String imageCoverMobileUrl) {
		this.id = id;
		this.imageUrl = imageUrl;
		this.imageFullUrl = imageFullUrl;
		this.imageCoverMobileUrl = imageCoverMobileUrl;
		this.loaded = false;
	}



	/**
	 * A null DTO returns early and leaves every field at its default, so imageUrl and id stay null
	 * and sort stays 0.
	 */
	public Photo(PhotoDTO photoDTO) {
		if(photoDTO == null) {
			return;
		}
		this.id = photoDTO.getId();
		this.url = photoDTO.getUrl();
		this.imageUrl = photoDTO.getImageUrl();
		this.imageFullUrl = photoDTO.getImageFullUrl();
		this.imageCoverMobileUrl = photoDTO.getImageCoverMobileUrl();
		this.imageThumbUrl = photoDTO.getImageThumbUrl();
		this.sort = photoDTO.getSort();
		this.loaded = false;
	}


	/**
	 * Reads in writeToParcel's order; id and url use readValue so nulls survive, and loaded is
	 * parsed from the text "true" or "false".
	 */
	public Photo(Parcel in) {
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());	
		this.url = (String) in.readValue(String.class.getClassLoader());
		this.imageUrl = in.readString();
		this.imageFullUrl = in.readString();
		this.imageCoverMobileUrl = in.readString();
		this.imageThumbUrl = in.readString();
		this.loaded = Boolean.valueOf(in.readString());
		this.sort = in.readInt();
	}

	public int getSort() {
		return sort;
	}

	public Integer getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getImageUrl() {
		return imageUrl;
	}
	
	/**
	 * Falls back to imageUrl when no full-size url was given, so photos built from a single url
	 * still return it here.
	 */
	public String getImageFullUrl() {
		return imageFullUrl != null ? imageFullUrl : imageUrl;
	}

	public String getImageCoverMobileUrl() {
		return imageCoverMobileUrl;
	}

	public String getImageThumbUrl() {
		return imageThumbUrl;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	
	/**
	 * Equality and hash code use the image url only
	 */
	
	@Override
	public int hashCode() {
		return imageUrl.hashCode();
	}
	
	/**
	 * Null and non-Photo arguments give false; otherwise this instance's imageUrl must be
	 * non-null, and two photos with the same imageUrl are equal even if their ids differ.
	 */
	@Override
	public boolean equals(Object o) {
		if(o == null) {
			return false;
		}
		if(!(o instanceof Photo)) {
			return false;
		}
		
		Photo photo = (Photo) o;		
		return this.imageUrl.equals(photo.getImageUrl());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(url);		
		dest.writeString(imageUrl);
		dest.writeString(imageFullUrl);
		dest.writeString(imageCoverMobileUrl);
		dest.writeString(imageThumbUrl);
		// Stored as text and read back with Boolean.valueOf in the Parcel constructor.
		dest.writeString(String.valueOf(loaded));
		dest.writeInt(sort);
	}
	
	public void setId(int id) {
		this.id = id;		
	}

	public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        public Photo createFromParcel(Parcel in) {
            return new Photo(in); 
        }
 
        public Photo[] newArray(int size) {
            return new Photo[size]; 
        }
    };

}
