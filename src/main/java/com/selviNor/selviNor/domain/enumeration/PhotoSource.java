package com.selviNor.selviNor.domain.enumeration;

/**
 * Enum signing to which entity photo was assigned.
 */
public enum PhotoSource {
    /**
     * Each constant names the kind of entity a photo belongs to.
     */
    PROFILE,
    EVENT,
    USER,
    ALBUM
}
