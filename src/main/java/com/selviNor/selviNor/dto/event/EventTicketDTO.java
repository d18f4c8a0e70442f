/*
 * Holds a ticket id and a lowest price, and can be passed between Android components as a
 * Parcelable. EventDTO nests it as the last item of its own parcel. Both fields go through
 * writeValue and readValue, which keep null as null. A ticket with no price therefore comes back
 * with a null price rather than zero.
 */
package com.selviNor.selviNor.dto.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTicketDTO implements Parcelable{
    private Integer id;
    private Double lowestPrice;

    public EventTicketDTO() {
    }

    /**
     * Reads a nullable Integer then a nullable Double, the order writeToParcel writes them.
     */
    public EventTicketDTO(Parcel parcel) {
        id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        lowestPrice = (Double) parcel.readValue(Double.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public Double getLowestPrice() {
        return lowestPrice;
    }

    //=================================PARCEL==========================================

    public static final Parcelable.Creator<EventTicketDTO> CREATOR = new Parcelable.Creator<EventTicketDTO>() {

        @Override
        public EventTicketDTO createFromParcel(Parcel source) {
            return new EventTicketDTO(source);
        }

        @Override
        public EventTicketDTO[] newArray(int size) {
            return new EventTicketDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records each value's type together with the value. The constructor's two
        // readValue calls then return an Integer and a Double in this same order.
        dest.writeValue(id);
        dest.writeValue(lowestPrice);
    }
}
