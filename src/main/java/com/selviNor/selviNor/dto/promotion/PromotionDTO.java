/*
 * Describes a promotion: its name, url, start and end dates, normal price, promotional price and
 * saved amount, a count, a description, hours, an always-active flag, the owning profile and a
 * cover image URL. Every field is bound to a snake_case JSON key through @SerializedName, and only
 * getters expose them. getProfileLocation reaches through the nested profile, so callers need not
 * check it for null themselves.
 */
package com.selviNor.selviNor.dto.promotion;

import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.HoursDTO;
import com.selviNor.selviNor.dto.LocationDTO;
import com.selviNor.selviNor.dto.MoneyDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;

import java.util.Date;

public class PromotionDTO {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("date_start")
    private Date dateStart;
    @SerializedName("date_end")
    private Date dateEnd;
    @SerializedName("normal_price")
    private MoneyDTO normalPrice;
    @SerializedName("price")
    private MoneyDTO price;
    @SerializedName("save_amount")
    private MoneyDTO saveAmount;
    @SerializedName("number_of_snag")
    private Integer numberOfSnag;
    @SerializedName("description")
    private String description;
    @SerializedName("hours")
    private HoursDTO hours;
    /**
     * Primitive boolean, so a promotion without "always_active" in the JSON reads as false.
     */
    @SerializedName("always_active")
    private boolean alwaysActive;
    @SerializedName("profile")
    private ProfileDTO profile;
    /**
     * The JSON key differs from the field name; changing the key here changes which image URL is
     * read.
     */
    @SerializedName("image_cover_cover_mobile")
    private String imageCoverUrl;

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

    public MoneyDTO getNormalPrice() {
        return normalPrice;
    }

    public MoneyDTO getPrice() {
        return price;
    }

    public MoneyDTO getSaveAmount() {
        return saveAmount;
    }

    public Integer getNumberOfSnag() {
        return numberOfSnag;
    }

    public String getDescription() {
        return description;
    }

    public HoursDTO getHours() {
        return hours;
    }

    public boolean isAlwaysActive() {
        return alwaysActive;
    }

    public ProfileDTO getProfile() {
        return profile;
    }

    public String getImageCoverUrl() {
        return imageCoverUrl;
    }

    /**
     * Returns null both when profile is null and when the profile has no location.
     */
    public LocationDTO getProfileLocation() {
        return profile != null ? profile.getLocation() : null;
    }
}
