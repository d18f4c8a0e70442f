/*
 * Each constant wraps an IHorizontalItemConverter that maps one domain type to HorizontalItems
 * made of an image URL and a caption. HorizontalImageListView.setData applies the chosen
 * constant's converter to whatever list it receives. The caller must match the constant to the
 * list's element type, since the raw converter field skips the generic check.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalImageListView;

import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalItem;
import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.meet.MeetUser;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.user.User;

import java.util.LinkedList;
import java.util.List;

public enum HorizontalListItemType {
    USER_TYPE (new HorizontalImageListView.IHorizontalItemConverter<User>() {
        @Override
        public List<HorizontalItem> convertData(List<User> data) {
            // LinkedList plus a single pass keeps the output in input order, one item per user.
            List<HorizontalItem> horizontalItems = new LinkedList<>();

            for (User item : data) {
                // The caption joins name and surname with one space, so name A and surname B give
                // "A B".
                horizontalItems.add(new HorizontalItem(item.getPictureURL(), item.getName() + " " + item.getSurname()));
            }

            return horizontalItems;
        }
    }),

    GALLERY_EVENT_TYPE (new HorizontalImageListView.IHorizontalItemConverter<EventGallery>() {
        @Override
        public List<HorizontalItem> convertData(List<EventGallery> data) {
            List<HorizontalItem> horizontalItems = new LinkedList<>();

            for (EventGallery item : data) {
                // The image is the album's main photo, and the caption is the gallery name alone.
                horizontalItems.add(new HorizontalItem(item.getAlbum().getMainPhotoImageUrl(), item.getName()));
            }

            return horizontalItems;
        }
    }),

    PROFILE_TYPE (new HorizontalImageListView.IHorizontalItemConverter<Profile>() {
        @Override
        public List<HorizontalItem> convertData(List<Profile> data) {
            List<HorizontalItem> horizontalItems = new LinkedList<>();

            for (Profile item : data) {
                // The profile's photo supplies the image URL, and the caption is the profile name
                // alone.
                horizontalItems.add(new HorizontalItem(item.getPhoto().getImageUrl(), item.getName()));
            }

            return horizontalItems;
        }
    }),

    MEET_USER_TYPE (new HorizontalImageListView.IHorizontalItemConverter<MeetUser>() {
        @Override
        public List<HorizontalItem> convertData(List<MeetUser> data) {
            List<HorizontalItem> horizontalItems = new LinkedList<>();

            for (MeetUser item : data) {
                String photo = null;
                // Only the first photo is used, and a null or empty photo list leaves the image
                // URL null.
                if(item.getPhotos() != null && item.getPhotos().size() > 0) {
                    photo = item.getPhotos().get(0).getImageUrl();
                }

                // Like USER_TYPE, the caption is name and surname joined with one space.
                horizontalItems.add(new HorizontalItem(photo, item.getName() + " " + item.getSurname()));
            }

            return horizontalItems;
        }
    }),

    EVENT_TYPE (new HorizontalImageListView.IHorizontalItemConverter<Event>() {
        @Override
        public List<HorizontalItem> convertData(List<Event> data) {
            List<HorizontalItem> horizontalItems = new LinkedList<>();

            for (Event item : data) {
                // The event's photo supplies the image URL, and the caption is the event name.
                horizontalItems.add(new HorizontalItem(item.getPhoto().getImageUrl(), item.getName()));
            }

            return horizontalItems;
        }
    })
    ;

    /**
     * Raw-typed so a single field can hold converters for different element types; setData reads
     * it directly.
     */
    HorizontalImageListView.IHorizontalItemConverter converter;

    HorizontalListItemType(HorizontalImageListView.IHorizontalItemConverter converter) {
        this.converter = converter;
    }
}
