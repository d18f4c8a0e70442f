/*
 * Wraps one amount mapped from the JSON key amount. It is a boxed Double, so a missing key yields
 * null.
 */
package com.selviNor.selviNor.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyDTO {

    @SerializedName("amount")
    @Expose
    private Double amount;

    public Double getAmount() {
        return amount;
    }



}
