package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The messages for the acceptTerms consent, under an "errors" JSON key.
 */
public class AcceptTerms {

    @Expose
    @SerializedName("errors")
    private List<Object> errors;

    public List<Object> getErrors() {
        return errors;
    }
}
