/*
 * Serializable holder of a ticket id and its lowest price, copied from EventTicketDTO. Event
 * stores it with writeSerializable.
 */
package com.selviNor.selviNor.domain.event;

import com.selviNor.selviNor.dto.event.EventTicketDTO;

import java.io.Serializable;

public class EventTicket implements Serializable {

    private Integer id;
    private Double lowestPrice;

    /**
     * A null DTO leaves both fields null.
     */
    public EventTicket(EventTicketDTO ticketdto) {
        if (ticketdto == null) {
            return;
        }
        this.id = ticketdto.getId();
        this.lowestPrice = ticketdto.getLowestPrice();
    }

    public Integer getId() {
        return id;
    }

    public Double getLowestPrice() {
        return lowestPrice;
    }
}
