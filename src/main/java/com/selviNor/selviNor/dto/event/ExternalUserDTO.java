package com.selviNor.selviNor.dto.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A guest without an account. id, name and surname bind by field name; imageUrl comes from
 * "image_url".
 */
public class ExternalUserDTO {

    private Integer id;
    private String name;
    private String surname;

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

    public String getImageUrl() {
        return imageUrl;
    }
}
