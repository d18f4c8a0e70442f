/*
 * Gson target for a profile's menu album. It holds the plain album fields plus a nested
 * MainPhotoDTO for the album's main photo. There are only getters and no setters, so values come
 * from deserialization alone.
 */
package com.selviNor.selviNor.dto.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The menu album of a profile. id, name and url bind by field name. The rest use the snake_case
 * keys shown.
 */
public class MenuAlbumDTO {

    private Integer id;

    private String name;

    private String url;

    /**
     * This is a boxed Integer, so a missing count stays null rather than becoming 0.
     */
    @SerializedName("number_of_photos")
    @Expose
    private Integer numberOfPhotos;

    /**
     * Gson parses the "updated_at" string into a Date using its configured date format, and a
     * missing key leaves the field null.
     */
    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;

    /**
     * Null when the response has no "main_photo" object.
     */
    @SerializedName("main_photo")
    @Expose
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

    public Integer getNumberOfPhotos() {
        return numberOfPhotos;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public MainPhotoDTO getMainPhoto() {
        return mainPhoto;
    }

    //===========================================MAIN PHOTO==================================

    public static class MainPhotoDTO {

        /**
         * Like the album's own id, this binds by field name. The two image keys below are separate
         * URL strings for the same photo, and either may be null when its key is absent.
         */
        private Integer id;

        @SerializedName("image_resize_670")
        @Expose
        private String imageResize670;

        @SerializedName("image_cover_mobile")
        @Expose
        private String imageCoverMobile;

        public Integer getId() {
            return id;
        }

        public String getImageResize670() {
            return imageResize670;
        }

        public String getImageCoverMobile() {
            return imageCoverMobile;
        }
    }
}
