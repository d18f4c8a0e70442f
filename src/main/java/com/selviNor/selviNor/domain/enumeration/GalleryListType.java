package com.selviNor.selviNor.domain.enumeration;

/**
 * Enum representing which albums the gallery list shows
 */
public enum GalleryListType {
    /**
     * Each constant names whose event albums the gallery lists.
     */
    USER_EVENTS_ALBUMS,
    PROFILE_EVENTS_ALBUMS
}
