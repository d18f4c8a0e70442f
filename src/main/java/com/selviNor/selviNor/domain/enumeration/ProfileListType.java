package com.selviNor.selviNor.domain.enumeration;

/**
 * Enum representing all possible list of the profiles
 */
public enum ProfileListType {
    /**
     * Each constant names which favourite-profile list is shown.
     */
    USER_FAV_PROFILES,
    LOGGED_USER_FAV_PROFILE
}
