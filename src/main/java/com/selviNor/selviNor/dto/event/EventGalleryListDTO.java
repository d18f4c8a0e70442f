/*
 * Wraps one page of gallery events under data, together with a total count. data stays an empty
 * list rather than null when the payload has no data key, and the total defaults to 0.
 */
package com.selviNor.selviNor.dto.event;

import java.util.ArrayList;
import java.util.List;

public class EventGalleryListDTO {

    private List<EventGalleryDTO> data = new ArrayList<>();

    private int total;

    public EventGalleryListDTO() {
    }

    public List<EventGalleryDTO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
