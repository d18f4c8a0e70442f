/*
 * Carries a list of events, the entries mapped from event_users, and a total count. Here data has
 * no initializer, so it stays null when the payload has no data key. The total defaults to 0.
 */
package com.selviNor.selviNor.dto.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.user.UserEventDTO;

import java.util.List;

public class EventListDTO {

    private List<EventDTO> data;

    @Expose
    @SerializedName("event_users")
    private List<UserEventDTO> userEvents;

    private int total;

    public List<EventDTO> getData() {
        return data;
    }

    public List<UserEventDTO> getUserEvents() {
        return userEvents;
    }

    public int getTotal() {
        return total;
    }


}
