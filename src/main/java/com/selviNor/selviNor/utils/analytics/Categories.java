package com.selviNor.selviNor.utils.analytics;

/**
 * Google Analytics event categories, also passed as the subject of share intents.
 */
public final class Categories {
    public static final String EVENT = "event";
    public static final String PROFILE = "profile";
    public static final String MATCH = "match";
}
