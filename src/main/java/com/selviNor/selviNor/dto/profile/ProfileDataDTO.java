/*
 * Holds a profile's phone number and its opening hours, with getters only.
 */
package com.selviNor.selviNor.dto.profile;

import com.selviNor.selviNor.dto.HoursDTO;

public class ProfileDataDTO {

    private String phone;

    private HoursDTO hours;

    public HoursDTO getHours() {
        return hours;
    }

    public String getPhone() {
        return phone;
    }
}
