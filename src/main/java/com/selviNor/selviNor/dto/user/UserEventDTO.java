/*
 * Links a user to an event; only eventId carries Gson annotations, under the key "event_id", while
 * source and id have none.
 */
package com.selviNor.selviNor.dto.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserEventDTO {
    private Integer source;

    private Integer id;

    @Expose
    @SerializedName("event_id")
    private Integer eventId;

    public Integer getSource() {
        return source;
    }

    public Integer getId() {
        return id;
    }

    public Integer getEventId() {
        return eventId;
    }
}
