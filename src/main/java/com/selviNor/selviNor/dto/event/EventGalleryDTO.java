/*
 * Holds a short record of an event for a gallery listing: its id, name, start date, album and
 * venue. Only the start date carries an explicit key mapping, date_start. The remaining fields
 * have no annotation.
 */
package com.selviNor.selviNor.dto.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.VenueDTO;
import com.selviNor.selviNor.dto.album.AlbumDTO;

import java.util.Date;

public class EventGalleryDTO {

    private Integer id;
    private String name;

    private AlbumDTO album;

    private VenueDTO venue;

    @Expose
    @SerializedName("date_start")
    private Date dateStart;

    public EventGalleryDTO() {
    }

    public Integer getId() {
        return id;
    }

    public Date getDateStart() {
        return dateStart;
    }

    public String getName() {
        return name;
    }

    public AlbumDTO getAlbum() {
        return album;
    }

    public VenueDTO getVenue() {
        return venue;
    }
}
