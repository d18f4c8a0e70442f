package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The validation error body of a failed registration. Only its "errors" tree is read.
 */
public class RegisterErrorDTO {

    @Expose
    @SerializedName("errors")
    private Errors errors;

    public Errors getErrors() {
        return errors;
    }
}
