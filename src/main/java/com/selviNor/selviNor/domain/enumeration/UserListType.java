package com.selviNor.selviNor.domain.enumeration;

/**
 * Enum representing all possible list of the users
 */
public enum UserListType {
    /**
     * Each constant names which list of users is shown.
     */
    USER_LIKES,
    USER_FRIENDS,
    EVENT_GUEST_LIST,
    USER_LIKES_PROFILE
}
