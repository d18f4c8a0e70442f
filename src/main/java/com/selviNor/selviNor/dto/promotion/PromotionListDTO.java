/*
 * Holds a list of promotions, empty by default, and a total, bound to the "data" and "total" JSON
 * keys.
 */
package com.selviNor.selviNor.dto.promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromotionListDTO {

    @SerializedName("data")
    private List<PromotionDTO> data = new ArrayList<PromotionDTO>();
    @SerializedName("total")
    private int total;

    public List<PromotionDTO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

}
