/*
 * Male and female options with string resource ids. Static lists built once at class load pair
 * each constant name in keys with its localized label at the same index in keyValues.
 */
package com.selviNor.selviNor.domain.enumeration;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;

import java.util.ArrayList;

/**
 * Enum to represent Male and Female.
 */
public enum GenderType {
    MALE(R.string.male),
    FEMALE(R.string.female);

    int textId;

    public static ArrayList<String> keys = new ArrayList<>();
    public static ArrayList<String> keyValues = new ArrayList<>();

    static {
        for (GenderType type : GenderType.values()) {
            keys.add(type.toString());
            keyValues.add(SelviNorApplication.getContext().getResources().getString(type.textId));
        }
    }

    GenderType(int textId) {
        this.textId = textId;
    }

    /**
     * This reads the label from resources on every call, unlike the cached keyValues.
     */
    public String getText() {
        return SelviNorApplication.getContext().getString(textId);
    }
}
