package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the password sections under a "children" JSON key.
 */
public class PlainPassword {

    public Children_ getChildren() {
        return children;
    }

    public void setChildren(Children_ children) {
        this.children = children;
    }

    @Expose
    @SerializedName("children")
    private Children_ children;
}
