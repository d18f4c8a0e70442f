package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the registration acceptance sections under a single "children" JSON key.
 */
public class AcceptRules {

    @Expose
    @SerializedName("children")
    private Children__ acceptTerms;

    public Children__ getChildren() {
        return acceptTerms;
    }

    public void setChildren(Children__ acceptRulesChildren) {
        this.acceptTerms = acceptRulesChildren;
    }
}
