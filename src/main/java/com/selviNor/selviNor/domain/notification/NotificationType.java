/*
 * Maps notification type strings to enum constants through a static HashMap that is filled once
 * when the enum is initialized.
 */
package com.selviNor.selviNor.domain.notification;

import java.util.HashMap;

public enum NotificationType {
    USER_MATCH("user_match"),
    USER_MATCH_LIKE ("user_match_like"),
    FRIEND_CONFIRMED ("friend_confirmed"),
    FRIEND_INVITE ("friend_invite"),
    EVENT_JOIN ("event_join"),
    EVENT_GALLERY_ADD("event_gallery_add"),
    EVENT_GUESTLIST_INFORMATION ("event_guestlist_information"),
    SYSTEM("system"),
    PROFILE_MEMBER_INVITATION("profile_member_invitation"),
    PROFILE_SUGGEST_REVIEW("profile_suggest_review");;

    /**
     * Java runs the enum constant constructors before this field initializer, so constants cannot
     * register themselves in their constructor; the static block below does it instead.
     */
    static HashMap<String, NotificationType> maps = new HashMap<String, NotificationType>();

    NotificationType(String type) {
        this.type = type;
    }
    /**
     * Returns null for a null or unrecognized string; for example, "event_join" yields EVENT_JOIN,
     * but "event_joined" yields null.
     */
    public static NotificationType getNotificationType(String type) {
        if (maps.containsKey(type)) {
            return maps.get(type);
        } else {
            return null;
        }
    }
    static {
        for (NotificationType mt : values()) {
            maps.put(mt.type, mt);
        }
    }
    String type;
}
