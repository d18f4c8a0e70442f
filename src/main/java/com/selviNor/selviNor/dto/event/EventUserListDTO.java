/*
 * Wraps a page of event users under data, plus a total count. data stays an empty list when the
 * payload has no data key, and the total defaults to 0.
 */
package com.selviNor.selviNor.dto.event;

import java.util.ArrayList;
import java.util.List;

public class EventUserListDTO {

    private List<EventUserDTO> data = new ArrayList<>();

    private int total;


    public EventUserListDTO() {
    }


    public List<EventUserDTO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

}
