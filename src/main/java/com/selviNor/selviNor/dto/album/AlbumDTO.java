/*
 * Describes a photo album: its id, name, link, photo count, last update time, three preview photo
 * URLs and an optional main photo. The main photo is a nested object that is never exposed
 * directly. Four getters reach into it and return null when the payload had no main_photo. Gson
 * maps the snake_case keys onto the annotated fields.
 */
package com.selviNor.selviNor.dto.album;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AlbumDTO {

    private Integer id;

    private String name;

    private String url;

    @Expose
    @SerializedName("number_of_photos")
    private Integer photosNumber;

    /**
     * Gson parses updated_at into a Date. Which text formats it accepts depends on how the Gson
     * instance in use is configured.
     */
    @Expose
    @SerializedName("updated_at")
    private Date date;

    @Expose
    @SerializedName("second_photo_url")
    private String secondPhotoUrl;

    @Expose
    @SerializedName("first_photo_url")
    private String firstPhotoUrl;

    @Expose
    @SerializedName("third_photo_url")
    private String thirdPhotoUrl;

    @Expose
    @SerializedName("main_photo")
    private MainPhotoDTO mainPhoto;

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

    public String getSecondPhotoUrl() {
        return secondPhotoUrl;
    }

    public String getFirstPhotoUrl() {
        return firstPhotoUrl;
    }

    public String getThirdPhotoUrl() {
        return thirdPhotoUrl;
    }

    /**
     * Each main-photo getter checks for null before reading the nested field. An album without
     * main_photo therefore returns null here instead of throwing.
     */
    public Integer getMainPhotoId() {
        return mainPhoto != null ? mainPhoto.id : null;
    }

    public String getMainPhotoImageUrl() {
        return mainPhoto != null ? mainPhoto.imageUrl : null;
    }

    public String getMainPhotoResizeImageUrl() {
        return mainPhoto != null ? mainPhoto.resizeImageUrl : null;
    }

    public String getMainPhotoThumbImageUrl() {
        return mainPhoto != null ? mainPhoto.thumbImageUrl : null;
    }

    //===========================================MAIN PHOTO==================================

    class MainPhotoDTO {

        /**
         * The outer class's getters read these private fields directly. This works because Java
         * lets an enclosing class reach private members of its inner class.
         */
        private Integer id;

        @Expose
        @SerializedName("image_url")
        private String imageUrl;

        /**
         * Each of the three keys feeds one URL string, which the outer class exposes as the resize
         * and thumb image URLs.
         */
        @Expose
        @SerializedName("image_resize_670")
        private String resizeImageUrl;

        @Expose
        @SerializedName("image_thumb_320")
        private String thumbImageUrl;


        public MainPhotoDTO() {
        }
    }
}
