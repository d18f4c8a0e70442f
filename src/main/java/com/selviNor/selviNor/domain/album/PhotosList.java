/*
 * Groups photos, kept in insertion order with duplicates allowed, together with an optional
 * source, source id and source name, and carries all of them across a Parcel. The Parcel
 * constructor and writeToParcel share one field order.
 */
package com.selviNor.selviNor.domain.album;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.enumeration.PhotoSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains informations about photos
 */
public class PhotosList implements Parcelable {

	private List<Photo> photos;
	private PhotoSource source;
	private Integer sourceId;
	private String sourceName;
	
	
	public PhotosList() {
		this.photos = new ArrayList<Photo>();		
	}
	
	public PhotosList(PhotoSource source, Integer sourceId, String sourceName) {
		this();
		this.source = source;
		this.sourceId = sourceId;
		this.sourceName = sourceName;
	}

	/**
	 * Stores the given list itself rather than a copy and leaves the source fields null.
	 */
	public PhotosList(List<Photo> photos) {
		this.photos = photos;		
	}

	/**
	 * this() supplies the empty list that readTypedList fills.
	 */
	public PhotosList(Parcel in) {
		this();
		this.source = (PhotoSource) in.readSerializable();
		this.sourceId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.sourceName = in.readString();
		in.readTypedList(photos, Photo.CREATOR);
	}

	public List<Photo> getPhotos() {
		return photos;
	}
	
	public PhotoSource getSource() {
		return source;
	}

	public Integer getSourceId() {
		return sourceId;
	}
	
	public String getSourceName() {
		return sourceName;
	}
	
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	/**
	 * Ignores the call when the list is null, which happens only after the list constructor was
	 * given null.
	 */
	public void addPhoto(Photo photo) {
		if(photos == null) {
			return;
		}
		this.photos.add(photo);			
	}
	
	/**
	 * Appends each element of the argument in order; a null argument is ignored.
	 */
	public void addPhotos(List<Photo> photos) {
		if(photos == null) {
			return;
		}
		for(Photo photo : photos) {
			this.photos.add(photo);			
		}		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// source goes through Java serialization and sourceId through writeValue, so either may be
		// null.
		dest.writeSerializable(source);
		dest.writeValue(sourceId);
		dest.writeString(sourceName);
		dest.writeTypedList(photos);
	}

	public static final Parcelable.Creator<PhotosList> CREATOR = new Parcelable.Creator<PhotosList>() {
		public PhotosList createFromParcel(Parcel in) {
			return new PhotosList(in);
		}

		public PhotosList[] newArray(int size) {
			return new PhotosList[size];
		}
	};

	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;		
	}
	
}
