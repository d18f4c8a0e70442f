package com.selviNor.selviNor.domain.enumeration;

/**
 * Enum representing the subjects a filter can apply to
 */
public enum FilterSubject {
    /**
     * Each constant names the kind of item a filter applies to.
     */
    PROFILE,
    PROMOTION
}
