/*
 * Holds an album's identity, photo count, date, three preview photo urls, main-photo urls and an
 * optional venue, built from several source shapes or restored from a Parcel. Each constructor
 * copies only the fields its source offers and leaves the rest null. venue is set only through
 * setVenue, never by a constructor other than the Parcel one. writeToParcel and the Parcel
 * constructor share one positional field order, so the two must change together.
 */
package com.selviNor.selviNor.domain.album;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.dto.album.AlbumDTO;
import com.selviNor.selviNor.dto.event.EventGalleryDTO;
import com.selviNor.selviNor.dto.profile.MenuAlbumDTO;

import java.util.Date;

public class Album implements Parcelable {

	private Integer id;
	private String name;
	private String url;
	private Integer photosNumber;
	private Date date;
	private String firstPhotoUrl;
	private String secondPhotoUrl;
	private String thirdPhotoUrl;
	
	private Integer mainPhotoId;
	private String mainPhotoImageUrl;
	private String mainPhotoResizeImageUrl;
	private String mainPhotoThumbImageUrl;
	
	private String venue;
	
	/**
	 * Mirrors writeToParcel field for field; mainPhotoId goes through readValue so a null id
	 * survives the round trip, while date is always rebuilt as a non-null Date.
	 */
	public Album(Parcel in) {
		id = in.readInt();
		name = in.readString();
		url = in.readString();
		photosNumber = in.readInt();
		date = new Date(in.readLong());
		firstPhotoUrl = in.readString();
		secondPhotoUrl = in.readString();
		thirdPhotoUrl = in.readString();
		
		mainPhotoId = (Integer) in.readValue(Integer.class.getClassLoader());
		mainPhotoImageUrl = in.readString();
		mainPhotoResizeImageUrl = in.readString();
		mainPhotoThumbImageUrl = in.readString();
		
		venue = in.readString();
	}
	
	/**
	 * Throws on a null DTO, copies every field the DTO exposes, and does not touch venue, which
	 * stays null.
	 */
	public Album(AlbumDTO dto) {
		if(dto == null) {
			throw new IllegalArgumentException("DTO object is null");
		}
		
		id = dto.getId();
		name = dto.getName();
		url = dto.getUrl();
		photosNumber = dto.getPhotosNumber();
		date = dto.getDate();
		firstPhotoUrl = dto.getFirstPhotoUrl();
		secondPhotoUrl = dto.getSecondPhotoUrl();
		thirdPhotoUrl = dto.getThirdPhotoUrl();
		
		mainPhotoId = dto.getMainPhotoId();
		mainPhotoImageUrl = dto.getMainPhotoImageUrl();
		mainPhotoResizeImageUrl = dto.getMainPhotoResizeImageUrl();
		mainPhotoThumbImageUrl = dto.getMainPhotoThumbImageUrl();
		
	}
	
	/**
	 * Delegates to the AlbumDTO constructor, which throws IllegalArgumentException if the gallery
	 * has no album, then replaces the album date with the gallery's start date.
	 */
	public Album(EventGalleryDTO eventGalleryDTO) {
		this(eventGalleryDTO.getAlbum());
		date = eventGalleryDTO.getDateStart();
	}

	
	/**
	 * Copies every field except venue from the gallery's album; unlike the EventGalleryDTO
	 * constructor, it keeps the album's own date.
	 */
	public Album(EventGallery gallery) {
		Album album = gallery.getAlbum();
		id = album.getId();
		name = album.getName();
		url = album.getUrl();
		photosNumber = album.getPhotosNumber();
		date = album.getDate();
		firstPhotoUrl = album.getFirstPhotoUrl();
		secondPhotoUrl = album.getSecondPhotoUrl();
		thirdPhotoUrl = album.getThirdPhotoUrl();
		
		mainPhotoId = album.getMainPhotoId();
		mainPhotoImageUrl = album.getMainPhotoImageUrl();
		mainPhotoResizeImageUrl = album.getMainPhotoResizeImageUrl();
		mainPhotoThumbImageUrl = album.getMainPhotoThumbImageUrl();
	}
	
	
	
	/**
	 * Never sets the three preview photo urls. When there is no main photo, all four main-photo
	 * fields stay null; otherwise the image url and the resize url both take the same
	 * getImageResize670 value, and the thumb url takes the mobile cover image.
	 */
	public Album(MenuAlbumDTO menuAlbumDTO) {
		id = menuAlbumDTO.getId();
		name = menuAlbumDTO.getName();
		url = menuAlbumDTO.getUrl();
		photosNumber = menuAlbumDTO.getNumberOfPhotos();
		date = menuAlbumDTO.getUpdatedAt();
		
		if(menuAlbumDTO.getMainPhoto() != null){
			mainPhotoId = menuAlbumDTO.getMainPhoto().getId();
			mainPhotoImageUrl = menuAlbumDTO.getMainPhoto().getImageResize670();
			mainPhotoResizeImageUrl = menuAlbumDTO.getMainPhoto().getImageResize670();
			mainPhotoThumbImageUrl = menuAlbumDTO.getMainPhoto().getImageCoverMobile();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeInt and writeLong unbox, so id, photosNumber and date must be non-null
		// before parceling.
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(url);
		dest.writeInt(photosNumber);
		dest.writeLong(date.getTime());
		dest.writeString(firstPhotoUrl);
		dest.writeString(secondPhotoUrl);
		dest.writeString(thirdPhotoUrl);
		
		// writeValue tags the type and accepts null, unlike the writeInt calls above, and pairs
		// with readValue in the Parcel constructor.
		dest.writeValue(mainPhotoId);
		dest.writeString(mainPhotoImageUrl);
		dest.writeString(mainPhotoResizeImageUrl);
		dest.writeString(mainPhotoThumbImageUrl);
		
		dest.writeString(venue);
	}
	
	public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        public Album createFromParcel(Parcel in) {
            return new Album(in); 
        }
 
        public Album[] newArray(int size) {
            return new Album[size]; 
        }
    };

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
	
	public Integer getPhotosNumber() {
		return photosNumber;
	}

	public Date getDate() {
		return date;
	}
	
	public void setDate(Date date) {
		this.date = date;
	}

	public String getFirstPhotoUrl() {
		return firstPhotoUrl;
	}

	public String getSecondPhotoUrl() {
		return secondPhotoUrl;
	}

	public String getThirdPhotoUrl() {
		return thirdPhotoUrl;
	}
	
	public Integer getMainPhotoId() {
		return mainPhotoId;
	}
	
	public String getMainPhotoImageUrl() {
		return mainPhotoImageUrl;
	}
	
	public String getMainPhotoResizeImageUrl() {
		return mainPhotoResizeImageUrl;
	}
	
	public String getMainPhotoThumbImageUrl() {
		return mainPhotoThumbImageUrl;
	}

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}
	
}
