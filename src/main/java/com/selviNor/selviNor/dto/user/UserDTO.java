/*
 * Describes one user as received in JSON: an id, name and surname, nested user data, a location
 * profile, a city and two possible picture sources.
 */
package com.selviNor.selviNor.dto.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;

public class UserDTO {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("surname")
    private String surname;

    @Expose
    @SerializedName("user_data")
    private UserDataDTO userData;


    @Expose
    @SerializedName("location")
    private ProfileDTO profileLocation;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("picture_photo")
    private PhotoDTO picturePhoto;

    private String alias;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getAlias() {
        return alias;
    }

    public UserDataDTO getUserData() {
        return userData;
    }

    public ProfileDTO getProfileLocation() {
        return profileLocation;
    }

    public String getCity() {
        return city;
    }

    public PhotoDTO getPicturePhoto() {
        return picturePhoto;
    }

    /**
     * Prefers the nested photo's URL and falls back to image_url only when no picture_photo object
     * is present, so a present photo with a null URL still wins and the result is null.
     */
    public String getPictureURL() {
        return picturePhoto!=null ? picturePhoto.getImageUrl() : imageUrl;
    }
}
