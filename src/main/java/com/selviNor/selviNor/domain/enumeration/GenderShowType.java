/*
 * Gender display options, each holding a string resource id and an integer param. When the class
 * loads, keys gets the constant names and keyValues gets the matching localized labels in the same
 * order, so index i in both lists refers to the same constant.
 */
package com.selviNor.selviNor.domain.enumeration;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;

import java.util.ArrayList;

/**
 * Enum to show which event for which gender is displayed:<br>
 *     - BOTH<br>
 *     - LADIES<br>
 *     - GENTLEMAN
 */
public enum GenderShowType {
    BOTH(R.string.gender_both, 0),
    LADIES(R.string.ladies, 1),
    GENTLEMAN(R.string.gentleman, 2);

    int param;
    int textId;

    public static ArrayList<String> keys = new ArrayList<>();
    public static ArrayList<String> keyValues = new ArrayList<>();

    static {
        for (GenderShowType type : GenderShowType.values()) {
            keys.add(type.toString());
            keyValues.add(SelviNorApplication.getContext().getResources().getString(type.textId));
        }
    }

    GenderShowType(int text, int param) {
        this.param = param;
        this.textId = text;
    }

    public String getText() {
        return SelviNorApplication.getContext().getString(textId);
    }

    public int getParam() {
        return param;
    }
}
