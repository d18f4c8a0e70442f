/*
 * Holds the nested JSON object under the key "children" as an AcceptRulesChildren, which Gson
 * fills on read and emits on write.
 */
package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptRules {

    @Expose
    @SerializedName("children")
    private AcceptRulesChildren children;

    public AcceptRulesChildren getChildren() {
        return children;
    }

    public void setChildren(AcceptRulesChildren children) {
        this.children = children;
    }
}
