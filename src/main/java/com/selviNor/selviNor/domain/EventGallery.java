/*
 * Builds a gallery domain object from an EventGalleryDTO. The same DTO is also wrapped in an
 * Album, and the venue name is copied onto that album when a venue is present. The static
 * HorizontalConverter turns a list of galleries into horizontal list items, each holding the
 * album's main photo URL and the gallery name.
 */
package com.selviNor.selviNor.domain;

import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalImageListView;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalItem;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.dto.VenueDTO;
import com.selviNor.selviNor.dto.event.EventGalleryDTO;

import java.util.LinkedList;
import java.util.List;

public class EventGallery {

    private Integer id;

    private String name;

    private Album album;

    public EventGallery(EventGalleryDTO eventGalleryDTO) {
        // With a null DTO all three fields stay null, so album is null on such an instance.
        if (eventGalleryDTO == null)
            return;

        this.id = eventGalleryDTO.getId();
        this.name = eventGalleryDTO.getName();
        this.album = new Album(eventGalleryDTO);

        VenueDTO venueDTO = eventGalleryDTO.getVenue();

        // The venue is optional; without one the album keeps whatever venue its own constructor
        // set.
        if  (venueDTO != null ) {
            album.setVenue(venueDTO.getName());
        }
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Album getAlbum() {
        return album;
    }

    public static HorizontalImageListView.IHorizontalItemConverter<EventGallery> HorizontalConverter = new HorizontalImageListView.IHorizontalItemConverter<EventGallery>() {
        @Override
        public List<HorizontalItem> convertData(List<EventGallery> data) {
            List<HorizontalItem> items = new LinkedList<>();

            // Produces one item per gallery in input order; the LinkedList keeps that order for
            // the list view.
            for (EventGallery outer: data) {
                items.add(new HorizontalItem(outer.getAlbum().getMainPhotoImageUrl(), outer.getName()));
            }
            return items;
        }
    };
}
