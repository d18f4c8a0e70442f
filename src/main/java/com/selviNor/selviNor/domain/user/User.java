/*
 * Models a user built from a bare id, a MeetUser, an ExternalUserDTO, a UserDTO or a Parcel, plus
 * a set of UserEvent guest-list entries. Each constructor except the id-only one derives
 * hasProfilePicture from the picture URL, and setPictureURL recomputes it. The flag therefore
 * follows the URL and is never parcelled. Events are added through addUserEvent and queried by
 * user and event id. equals and hashCode cover every field except hasProfilePicture, the event set
 * included.
 */
package com.selviNor.selviNor.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.domain.meet.MeetUser;
import com.selviNor.selviNor.dto.event.ExternalUserDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.user.UserDTO;
import com.selviNor.selviNor.dto.user.UserDataDTO;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class User implements Parcelable {

	private Integer id;

	private String name;

	private String surname;

	private String alias;

	private String pictureURL;

	private Integer age;

	private String location;

	private boolean externalUser;

	private boolean hasProfilePicture = false;

	/**
	 * Set membership comes from UserEvent.equals, which compares only the user and event ids.
	 */
	private Set<UserEvent> userEvents;

	/**
	 * Fills only id and an empty event set; hasProfilePicture stays false.
	 */
	public User(int userId) {
		this.userEvents = new HashSet<>();
		this.id = userId;
	}

	/**
	 * Reads in the order writeToParcel writes: id, name, surname, alias, pictureURL, age,
	 * location, the event array, then the externalUser byte; hasProfilePicture is recomputed from
	 * pictureURL rather than read.
	 */
	public User(Parcel in) {
		this.userEvents = new HashSet<>();
		id = in.readInt();
		name = in.readString();
		surname = in.readString();
		alias = in.readString();
		pictureURL = in.readString();
		age = (Integer) in.readValue(Integer.class.getClassLoader());
		location = in.readString();
		initHasProfilePhoto();
		Parcelable[] parcelables = in.readParcelableArray(UserEvent.class.getClassLoader());
		UserEvent[] events = null;
		if (parcelables != null) {
			// Arrays.copyOf turns the Parcelable[] into a UserEvent[] and throws
			// ArrayStoreException if any element is not a UserEvent.
			events = Arrays.copyOf(parcelables, parcelables.length, UserEvent[].class);
		}
		userEvents = new HashSet<>();
		for (int i = 0; i < events.length; i++) {
			userEvents.add(events[i]);
		}
		this.externalUser = in.readByte() != 0;
	}

	public User(MeetUser meetUser) {
		this.userEvents = new HashSet<>();
		this.pictureURL = meetUser.getPictureUrl();
		this.id = meetUser.getId();
		this.name = meetUser.getName();
		this.surname = meetUser.getSurname();
		initHasProfilePhoto();
	}

	public User(ExternalUserDTO externalUserDTO) {
		this.userEvents = new HashSet<>();
		this.id = externalUserDTO.getId();
		this.name = externalUserDTO.getName();
		this.surname = externalUserDTO.getSurname();
		// Joins name and surname with a space, e.g. name "X" and surname "Y" give "X Y"; a null
		// part appears as the text "null".
		this.alias = this.name + " " + this.surname;
		this.pictureURL = externalUserDTO.getImageUrl();
		initHasProfilePhoto();
		this.externalUser = true;
	}

	public User(UserDTO userDTO) {
		this.userEvents = new HashSet<>();
		this.id = userDTO.getId();
		this.name = userDTO.getName();
		this.surname = userDTO.getSurname();
		this.alias = userDTO.getAlias();
		this.pictureURL = userDTO.getPictureURL();
		initHasProfilePhoto();

		//User Data
		UserDataDTO userDataDTO = userDTO.getUserData();
		// Age and location stay null when the DTO has no user data or no profile location.
		if (userDataDTO != null) {
			this.age = userDataDTO.getAge();
		}

		ProfileDTO profileLocation = userDTO.getProfileLocation();
		if (profileLocation != null && profileLocation.getLocation() != null) {
			this.location = profileLocation.getLocation().getCity();
		}
		this.externalUser = false;
	}

	// The default placeholder image does not count as a profile picture
	private void initHasProfilePhoto() {
		// The check uses contains, not equals, so any URL that embeds the placeholder path, e.g.
		// with a query string appended, also yields false, as does a null URL.
		this.hasProfilePicture = this.pictureURL != null
				&& !this.pictureURL.contains("http://www.app.example/uploads/default_medium.jpg");
	}

	/**
	 * A second entry with the same user and event ids but another type leaves the set unchanged:
	 * add(1, 5, 0) then add(1, 5, 2) keeps the entry with type 0.
	 */
	public void addUserEvent(Integer userId, Integer eventId, Integer type) {
		userEvents.add(new UserEvent(userId, eventId, type));
	}

	public void clearUserEvents() {
		userEvents.clear();
	}

	public void addUserEvent(UserEvent userEvent) {
		userEvents.add(userEvent);
	}

	/**
	 * Scans linearly on user and event ids; an entry's source does not affect the result.
	 */
	public boolean isAddedToEventGuestList(Integer userId, Integer eventId) {
		for (UserEvent userEvent : userEvents) {
			if (userEvent.getUserId().equals(userId) && userEvent.getEventId().equals(eventId)) {
				return true;
			}
		}
		return false;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Integer getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getSurname() {
		return this.surname;
	}

	public String getAlias() {
		return this.alias;
	}

	public String getPictureURL() {
		return this.pictureURL;
	}

	public Integer getAge() {
		return age;
	}

	public String getLocation() {
		return this.location;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean isExternalUser() {
		return this.externalUser;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// writeInt unboxes id, so id must be non-null when the user is parcelled.
		parcel.writeInt(id);
		parcel.writeString(name);
		parcel.writeString(surname);
		parcel.writeString(alias);
		parcel.writeString(pictureURL);
		parcel.writeValue(age);
		parcel.writeString(location);
		// The set is copied into an array because writeParcelableArray takes an array; element
		// order follows the HashSet's iteration.
		UserEvent[] parcelableUserEvent = new UserEvent[this.userEvents.size()];
		int j = 0;
		for (UserEvent userEvent : userEvents) {
			parcelableUserEvent[j] = userEvent;
			j++;
		}
		parcel.writeParcelableArray(parcelableUserEvent, i);
		parcel.writeByte((byte) (externalUser ? 1 : 0));
	}

	public static final Creator<User> CREATOR = new Creator<User>() {
		public User createFromParcel(Parcel parcel) {
			return new User(parcel);
		}

		public User[] newArray(int size) {
			return new User[size];
		}
	};

	public boolean isHasProfilePicture() {
		return this.hasProfilePicture;
	}

	/**
	 * Recomputes hasProfilePicture so the flag matches the new URL.
	 */
	public void setPictureURL(String pictureURL) {
		this.pictureURL = pictureURL;
		initHasProfilePhoto();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof User)) {
			return false;
		}

		User user = (User) o;

		if (externalUser != user.externalUser) {
			return false;
		}
		if (id != null ? !id.equals(user.id) : user.id != null) {
			return false;
		}
		if (name != null ? !name.equals(user.name) : user.name != null) {
			return false;
		}
		if (surname != null ? !surname.equals(user.surname) : user.surname != null) {
			return false;
		}
		if (alias != null ? !alias.equals(user.alias) : user.alias != null) {
			return false;
		}
		if (pictureURL != null ? !pictureURL.equals(user.pictureURL) : user.pictureURL != null) {
			return false;
		}
		if (age != null ? !age.equals(user.age) : user.age != null) {
			return false;
		}
		if (location != null ? !location.equals(user.location) : user.location != null) {
			return false;
		}
		if (userEvents != null) {
			return userEvents.equals(user.userEvents);
		}
		return user.userEvents == null;
	}

	@Override
	public int hashCode() {
		// Mixes the same fields that equals compares, so changing alias, pictureURL or the events
		// alters the hash; a User should not change while held in a hash-based collection.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (surname != null ? surname.hashCode() : 0);
		result = 31 * result + (alias != null ? alias.hashCode() : 0);
		result = 31 * result + (pictureURL != null ? pictureURL.hashCode() : 0);
		result = 31 * result + (age != null ? age.hashCode() : 0);
		result = 31 * result + (location != null ? location.hashCode() : 0);
		result = 31 * result + (externalUser ? 1 : 0);
		result = 31 * result + (userEvents != null ? userEvents.hashCode() : 0);
		return result;
	}
}
