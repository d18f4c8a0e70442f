/*
 * Holds a single integer version value, exposed only through its getter.
 */
package com.selviNor.selviNor.dto;

public class AppInfoDTO {

    private int version;

    public int getVersion() {
        return version;
    }
}
