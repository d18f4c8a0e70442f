/*
 * Holds a list of profiles, empty by default, and a total that is read separately rather than
 * taken from the list.
 */
package com.selviNor.selviNor.dto.profile;

import java.util.ArrayList;
import java.util.List;

public class ProfileListDTO {

    private List<ProfileDTO> data = new ArrayList<ProfileDTO>();
    private int total;

    public List<ProfileDTO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
