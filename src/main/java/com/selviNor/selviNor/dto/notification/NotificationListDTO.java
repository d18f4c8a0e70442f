/*
 * Wraps a list of notifications and a not-seen count, read from the "data" and "numberNotSeen"
 * JSON keys.
 */
package com.selviNor.selviNor.dto.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationListDTO {

    @SerializedName("data")
    @Expose
    private List<NotificationDTO> data = new ArrayList<NotificationDTO>();

    public List<NotificationDTO> getData() {
        return data;
    }

    public void setData(List<NotificationDTO> data) {
        this.data = data;
    }

    @SerializedName("numberNotSeen")
    @Expose
    private String numberNotSeen;

    public String getNumberNotSeen() {
        return numberNotSeen;
    }

    public void setNumberNotSeen(String numberNotSeen) {
        this.numberNotSeen = numberNotSeen;
    }
}
