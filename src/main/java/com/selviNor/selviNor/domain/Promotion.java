/*
 * Holds one promotion, built from a PromotionDTO or restored from a Parcel, and answers whether it
 * is active now or at a given time. The DTO constructor turns the nested hours, profile and
 * location DTOs into domain objects when they are present. Distance is not set there and stays 0
 * until calculateDistance is called with the viewer's coordinates. writeToParcel and the Parcel
 * constructor must keep the same field order, because values are read back by position. Equality
 * and hashing use only name, start date, end date and description.
 */
package com.selviNor.selviNor.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.dto.HoursDTO;
import com.selviNor.selviNor.dto.LocationDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.promotion.PromotionDTO;
import com.selviNor.selviNor.utils.LocationUtils;

import java.text.ParseException;
import java.util.Date;

public class Promotion implements Parcelable {

	private Integer id;
	private String name;
	private String url;
	private Date dateStart;
	private Date dateEnd;
	private Double normalPrice;
	private Double price;
	private Double saveAmount;
	private Integer numberOfSnag;
	private String description;
	private Profile profile;
	private Location location;
	private Hours hours;
	private String imageCoverUrl;
	private boolean alwaysActive;
	
	/**
	 * Filled only by calculateDistance, and carried through the parcel so a restored copy keeps
	 * the last computed value.
	 */
	private double distance;
	
	public Promotion(PromotionDTO dto) {
		if(dto == null) {
			throw new IllegalArgumentException("DTO object is null");
		}
		
		id = dto.getId();
		name = dto.getName();
		url = dto.getUrl();
		dateStart = dto.getDateStart();
		dateEnd = dto.getDateEnd();
		// The three price fields unwrap getAmount() from nested objects, so the DTO must supply
		// non-null normalPrice, price and saveAmount objects.
		normalPrice = dto.getNormalPrice().getAmount();
		price = dto.getPrice().getAmount();
		saveAmount = dto.getSaveAmount().getAmount();
		numberOfSnag = dto.getNumberOfSnag();
		description = dto.getDescription();
		imageCoverUrl = dto.getImageCoverUrl();
		alwaysActive = dto.isAlwaysActive();
		
		HoursDTO hours = dto.getHours();
		if(hours != null) {
			this.hours = new Hours(hours);
		}
		
		ProfileDTO profile = dto.getProfile();
		if(profile != null) {
			this.profile = new Profile(profile);
		}
		
		// Location is taken from the DTO's profile location, not from the converted profile.
		LocationDTO profileLocation = dto.getProfileLocation();
		if(profileLocation != null) {
			this.location = new Location(profileLocation);
		}
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so reordering one side requires
	 * the same change on the other; both dates are rebuilt from epoch milliseconds.
	 */
	public Promotion(Parcel in) {
		id = in.readInt();
		name = in.readString();
		url = in.readString();
		dateStart = new Date(in.readLong());
		dateEnd = new Date(in.readLong());
		normalPrice = in.readDouble();
		price = in.readDouble();
		saveAmount = in.readDouble();
		numberOfSnag = in.readInt();
		description = in.readString();
		imageCoverUrl = in.readString();
		// Any non-zero byte counts as true, matching the 0x01/0x00 written by writeToParcel.
		alwaysActive = in.readByte() != 0x00;
		hours = in.readParcelable(Hours.class.getClassLoader());
		location = in.readParcelable(Location.class.getClassLoader());
		distance = in.readDouble();
		profile = in.readParcelable(Profile.class.getClassLoader());
	}
	
	/**
	 * Leaves distance unchanged when the location or either coordinate is missing, so it keeps 0
	 * or the value from an earlier call; otherwise the LocationUtils result is passed through
	 * metersToKilomeneters before it is stored.
	 */
	public void calculateDistance(double fromLatitude, double fromLongitude) {
		if(location == null) {
			return;
		}
		if(location.getLatitude() == null || location.getLongitude() == null) {
			return;
		}
		distance = LocationUtils.calculateDistance(fromLatitude, fromLongitude, Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
		distance = LocationUtils.metersToKilomeneters(distance);
	}
	
	public boolean isActiveNow() {
		Date now = new Date();
		// Strict before/after checks mean a time exactly equal to dateStart or dateEnd still falls
		// inside the window.
		if(now.before(dateStart) || now.after(dateEnd)) {
			return false;
		}
		// alwaysActive skips the hours check entirely; otherwise hours must exist and report open
		// for the current time.
		if(isAlwaysActive()) {
			return true;
		}
		if(hours != null && hours.isOpenNow(now, now)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Unlike isActiveNow, this does not consult alwaysActive, so a promotion with no hours is
	 * inactive at every date; a ParseException from the hours also counts as inactive.
	 */
	public boolean isActiveAt(Date date) {
		if(date == null) {
			return false;
		}
		if(date.before(dateStart) || date.after(dateEnd)) {
			return false;
		}
		if(hours == null) {
			return false;
		}
		try {
			return hours.isOpenAt(date);
		} catch (ParseException e) {
			return false;
		}
	}

	public Integer getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public String getUrl() {
		return url;
	}
	
	public Date getDateStart() {
		return dateStart;
	}
	
	public Date getDateEnd() {
		return dateEnd;
	}
	
	public Double getNormalPrice() {
		return normalPrice;
	}
	
	public Double getPrice() {
		return price;
	}
	
	public Double getSaveAmount() {
		return saveAmount;
	}
	
	public Integer getNumberOfSnag() {
		return numberOfSnag;
	}
	
	public String getDescription() {
		return description;
	}
	
	public boolean isAlwaysActive() {
		return alwaysActive;
	}
	
	public Hours getHours() {
		return hours;
	}
	
	public Profile getProfile() {
		return profile;
	}
	
	public Location getLocation() {
		return location;
	}
	
	public double getDistance() {
		return distance;
	}
	
	public String getImageCoverUrl() {
		return imageCoverUrl;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * id, both dates, the three prices and numberOfSnag are unboxed or dereferenced here and must
	 * be non-null, while the nested parcelables may be null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(url);
		dest.writeLong(dateStart.getTime());
		dest.writeLong(dateEnd.getTime());
		dest.writeDouble(normalPrice);
		dest.writeDouble(price);
		dest.writeDouble(saveAmount);
		dest.writeInt(numberOfSnag);
		dest.writeString(description);
		dest.writeString(imageCoverUrl);
		dest.writeByte((byte) (alwaysActive ? 0x01 : 0x00));
		dest.writeParcelable(hours, flags);
		dest.writeParcelable(location, flags);
		dest.writeDouble(distance);
		dest.writeParcelable(profile, flags);
	}
	
	/**
	 * Compares the argument's name, both dates and description with this one's, and dereferences
	 * the argument's fields, so those four must be non-null on it.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof Promotion) {
			Promotion promotion = (Promotion) o;		
			return (promotion.name.equals(name) && promotion.dateEnd.equals(dateEnd) && promotion.dateStart.equals(dateStart) && promotion.description.equals(description));
		}
		
		return false;
	}
	
	/**
	 * Folds the same four fields as equals with the usual 31 multiplier and uses 0 for null, so
	 * equal promotions hash alike; if all four are null the result is 0.
	 */
	@Override
	public int hashCode() {
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (dateStart != null ? dateStart.hashCode() : 0);
		result = 31 * result + (dateEnd != null ? dateEnd.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		return result;
	}
	
	public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in); 
        }

        public Promotion[] newArray(int size) {
            return new Promotion[size]; 
        }
    };
}
