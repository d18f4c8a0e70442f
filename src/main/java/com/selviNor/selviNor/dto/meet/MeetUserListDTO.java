/*
 * Holds a list of meet users and a total; data is null when absent.
 */
package com.selviNor.selviNor.dto.meet;

import java.util.List;

public class MeetUserListDTO {

    private List<MeetUserDTO> data;
    private int total;

    public List<MeetUserDTO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

}
