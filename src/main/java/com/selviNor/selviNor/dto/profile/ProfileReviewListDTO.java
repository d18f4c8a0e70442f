/*
 * Holds one list of profile reviews and a total count under the JSON keys "data" and "total".
 */
package com.selviNor.selviNor.dto.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProfileReviewListDTO {

    @SerializedName("data")
    @Expose
    private List<ProfileReviewDTO> data = new ArrayList<ProfileReviewDTO>();
    @SerializedName("total")
    @Expose
    private int total;

    public List<ProfileReviewDTO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
