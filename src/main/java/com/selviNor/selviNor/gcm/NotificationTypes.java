/*
 * Lists the type strings a push message may carry; CustomGcmListenerService matches these exact
 * values, and any other string falls to its default branch.
 */
package com.selviNor.selviNor.gcm;

public final class NotificationTypes {
    public static final String EVENT = "event";
    public static final String GALLERY = "gallery";
    public static final String MEET = "meet";
    public static final String PHOTO = "photo";
    public static final String PROFILE = "profile";
    public static final String PROMOTION = "promotion";
}
