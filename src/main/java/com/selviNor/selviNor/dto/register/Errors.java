/*
 * RegisterErrorDTO.getErrors() returns this object. Callers read whole-form messages from
 * getErrors() and walk getChildren() down to a field's list, checking each step for null.
 */
package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Form-level messages under "errors" and the per-field sections under "children".
 */
public class Errors {

    @Expose
    @SerializedName("errors")
    private List<Object> errors;

    @Expose
    @SerializedName("children")
    private Children children;

    public List<Object> getErrors() {
        return errors;
    }

    public Children getChildren() {
        return children;
    }
}
