package com.selviNor.selviNor.domain.enumeration;

/**
 * Enum to represent User language code Field Item
 */
public enum Language {
    /**
     * Each constant carries a numeric code: PL is 0 and ENG is 1.
     */
    PL(0),
    ENG(1);

    private final int codeValue;

    Language(int codeValue) {
        this.codeValue = codeValue;
    }

    public int codeValue() {
        return codeValue;
    }

}
