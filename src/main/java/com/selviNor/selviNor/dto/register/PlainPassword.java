/*
 * Mirrors the JSON shape with a "children" key holding a PlainPasswordChildren value; the field
 * coming after its accessors does not change how Gson maps it.
 */
package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlainPassword {

    public PlainPasswordChildren getChildren() {
        return children;
    }

    public void setChildren(PlainPasswordChildren children) {
        this.children = children;
    }

    @Expose
    @SerializedName("children")
    private PlainPasswordChildren children;
}
