/*
 * Describes a profile with its name, location, category, photos, like count, average review, tags,
 * menu album and extra profile data. Some fields use snake_case JSON keys through @SerializedName,
 * while the rest, such as category and tags, are read under their Java names. The two URL helpers
 * use a photo's URL when that photo is present and otherwise fall back to the shared imageUrl.
 */
package com.selviNor.selviNor.dto.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.LocationDTO;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.dto.tag.TagDTO;

import java.util.List;

public class ProfileDTO {

    /**
     * Primitive, so a missing id reads as 0, while numberOfLikes and averageReview are boxed and
     * stay null.
     */
    private int id;
    private String name;
    private String url;
    private LocationDTO location;
    private String description;
    CategoryDTO category;

    @SerializedName("logo_photo")
    @Expose
    private PhotoDTO logoPhoto;

    @SerializedName("cover_photo")
    @Expose
    private PhotoDTO coverPhoto;

    @SerializedName("number_of_likes")
    @Expose
    private Integer numberOfLikes;

    @SerializedName("average_review")
    @Expose
    private Double averageReview;

    @SerializedName("profile_data")
    @Expose
    private ProfileDataDTO profileData;

    private String slug;

    private List<TagDTO> tags;

    @SerializedName("menu_album")
    @Expose
    private MenuAlbumDTO menuAlbum;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public Double getAverageReview() {
        return averageReview;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public LocationDTO getLocation() {
        return location;
    }

    public PhotoDTO getLogoPhoto() {
        return logoPhoto;
    }

    public PhotoDTO getCoverPhoto() {
        return coverPhoto;
    }

    public String getDescription() {
        return description;
    }

    public CategoryDTO getCategory() {
        return category;
    }

    public Integer getNumberOfLikes() {
        return numberOfLikes;
    }

    public ProfileDataDTO getProfileData() {
        return profileData;
    }

    public String getSlug() {
        return slug;
    }

    public List<TagDTO> getTags() {
        return tags;
    }

    public MenuAlbumDTO getMenuAlbum() {
        return menuAlbum;
    }

    /**
     * Example: with logoPhoto null and imageUrl "a.png", this returns "a.png"; a present logoPhoto
     * whose own URL is null returns null without falling back.
     */
    public String getLogoURL() {
        return logoPhoto != null ? logoPhoto.getImageUrl() : imageUrl;
    }

    public String getCoverPhotoUrl() {
        return coverPhoto != null ? coverPhoto.getImageFullUrl() : imageUrl;
    }

}
