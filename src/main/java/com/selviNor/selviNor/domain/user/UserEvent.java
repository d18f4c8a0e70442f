/*
 * Value object linking a user id, an event id and a source. It is built from a UserEventDTO plus a
 * user id, from three values, or from a Parcel, and its equality and hashing use only the user and
 * event ids.
 */
package com.selviNor.selviNor.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.dto.user.UserEventDTO;

public class UserEvent implements Parcelable {
	
	private final Integer eventId;
	
	private final Integer userId;
	
	private final Integer source;
	
	public UserEvent(UserEventDTO userEventDTO, Integer userId) {
		this.userId = userId;
		this.eventId = userEventDTO.getEventId();
		this.source = userEventDTO.getSource();
	}
	
	public UserEvent(Integer userId, Integer eventId, Integer source) {
		this.userId = userId;
		this.eventId = eventId;
		this.source = source;
	}
	
	public Integer getUserId() {
		return userId;
	}
	
	public Integer getEventId() {
		return eventId;
	}
	
	public Integer getSource(){
		return source;
	}
	
	/**
	 * Reads userId, eventId, then source, the order writeToParcel writes them; writeInt unboxes,
	 * so all three must be non-null before parcelling.
	 */
	public UserEvent(Parcel in) {
		this.userId = in.readInt();
		this.eventId = in.readInt();
		this.source = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public int hashCode() {
		// Adds the two hashes, e.g. user 3 and event 7 give 10, the same as user 7 and event 3;
		// equals still tells such pairs apart.
		return this.userId.hashCode() + this.eventId.hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof UserEvent)) {
			return false;
		}
		UserEvent userEvent = (UserEvent) o;
		return this.userId.equals(userEvent.userId) && this.eventId.equals(userEvent.eventId);
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(userId);
		parcel.writeInt(eventId);
		parcel.writeInt(source);		
	}	

	public static final Creator<UserEvent> CREATOR = new Creator<UserEvent>() {
		public UserEvent createFromParcel(Parcel parcel) {
			return new UserEvent(parcel);
		}

		public UserEvent[] newArray(int size) {
			return new UserEvent[size];
		}
	};
}
