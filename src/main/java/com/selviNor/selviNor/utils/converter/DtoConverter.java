/*
 * Static helpers that map lists from the API's DTO types to the app's domain types. Each method
 * creates a new ArrayList, walks its input once, and adds one object built by the domain type's
 * DTO constructor. Two methods do more than this. The event method also sets the attending flag by
 * matching ids against the caller's guest-list entries. The event-user method chooses between an
 * account user and an external user for each guest. No state is shared, so the methods can be
 * called in any order.
 */
package com.selviNor.selviNor.utils.converter;

import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.domain.meet.MeetMessage;
import com.selviNor.selviNor.domain.meet.MeetUser;
import com.selviNor.selviNor.domain.notification.Notification;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.profile.ProfileReview;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.album.PhotoDTO;
import com.selviNor.selviNor.dto.event.EventDTO;
import com.selviNor.selviNor.dto.event.EventGalleryDTO;
import com.selviNor.selviNor.dto.event.EventUserDTO;
import com.selviNor.selviNor.dto.meet.MeetConversationDTO;
import com.selviNor.selviNor.dto.meet.MeetMessageDTO;
import com.selviNor.selviNor.dto.meet.MeetUserDTO;
import com.selviNor.selviNor.dto.notification.NotificationDTO;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.profile.ProfileReviewDTO;
import com.selviNor.selviNor.dto.promotion.PromotionDTO;
import com.selviNor.selviNor.dto.user.UserDTO;
import com.selviNor.selviNor.dto.user.UserEventDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns lists of DTOs into lists of domain objects, one element constructor per item, keeping the
 * order.
 */
public final class DtoConverter {

    /**
     * The class holds only static helpers. The private constructor stops instantiation, and the
     * AssertionError also fires if the constructor is reached by reflection.
     */
    private DtoConverter() {
        throw new AssertionError();
    }

    /**
     * Each gallery becomes the Album it holds.
     */
    public static List<Album> convertEventGalleryListToAlbums(List<EventGalleryDTO> eventGalleryDTOs) {
        // A null list throws NullPointerException when the loop starts. An empty list gives an
        // empty result.
        List<Album> albums = new ArrayList<>();
        for (EventGalleryDTO eventGalleryDTO : eventGalleryDTOs) {
            albums.add(new Album(eventGalleryDTO));
        }
        return albums;
    }

    /**
     * Builds EventGallery objects from the same DTO type that the album method takes. Either
     * method can be called on one list without affecting the other.
     */
    public static List<EventGallery> convertEventGalleryListDto(List<EventGalleryDTO> eventGalleryDTOs) {
        List<EventGallery> eventGalleries = new ArrayList<>();
        for (EventGalleryDTO eventGalleryDTO : eventGalleryDTOs) {
            eventGalleries.add(new EventGallery(eventGalleryDTO));
        }
        return eventGalleries;
    }

    /**
     * An event with a matching entry in userEvents (the caller's guest-list entries, may be null)
     * is marked as attending.
     */
    public static List<Event> convertEventListDto(List<EventDTO> eventDTOs, List<UserEventDTO> userEvents) {
        // The result always has one Event per DTO, whether or not that event matched.
        List<Event> events = new ArrayList<>();
        for (EventDTO eventDTO : eventDTOs) {
            Event event = new Event(eventDTO);
            // A null userEvents leaves every event unmarked. Otherwise the whole list is scanned
            // for each event, so the work grows as events times entries.
            if (userEvents != null) {
                for (UserEventDTO userEvent : userEvents) {
                    // Ids are compared with equals. A duplicate entry for one event only sets the
                    // flag again and causes no other change.
                    if (event.getId().equals(userEvent.getEventId())) {
                        event.setAttending(true);
                    }
                }
            }
            events.add(event);
        }
        return events;
    }

    /**
     * A guest with an account becomes a User from it; a guest without one, a User from the
     * external user.
     */
    public static List<User> convertEventUsers(List<EventUserDTO> eventUserDTOs) {
        // The result can be shorter than the input. For example, three entries where one has
        // neither a user nor an external user give two Users.
        List<User> users = new ArrayList<>();
        for (EventUserDTO eventUserDTO : eventUserDTOs) {
            // When an entry has both, the account user is used and the external user is ignored.
            if (eventUserDTO.getUser() != null) {
                users.add(new User(eventUserDTO.getUser()));
            } else if (eventUserDTO.getExternalUser() != null) {
                users.add(new User(eventUserDTO.getExternalUser()));
            }
        }
        return users;
    }

    /**
     * Follows the same pattern as the methods above: one constructor call per DTO, input order
     * kept, and a null list throwing at the loop.
     */
    public static List<MeetConversation> convertMeetConversationListDto(List<MeetConversationDTO> meetConversationDTOs) {
        List<MeetConversation> meetConversations = new ArrayList<>();
        for (MeetConversationDTO meetConversationDTO : meetConversationDTOs) {
            meetConversations.add(new MeetConversation(meetConversationDTO));
        }
        return meetConversations;
    }

    public static List<MeetMessage> convertMeetMessageListDto(List<MeetMessageDTO> meetMessageDTOs) {
        List<MeetMessage> meetMessages = new ArrayList<>();
        for (MeetMessageDTO meetMessageDTO : meetMessageDTOs) {
            meetMessages.add(new MeetMessage(meetMessageDTO));
        }
        return meetMessages;
    }

    public static List<MeetUser> convertMeetUserListDto(List<MeetUserDTO> meetUserDTOs) {
        List<MeetUser> meetUsers = new ArrayList<>();
        for (MeetUserDTO meetUserDTO : meetUserDTOs) {
            meetUsers.add(new MeetUser(meetUserDTO));
        }
        return meetUsers;
    }

    public static List<Notification> convertNotificationListDto(List<NotificationDTO> notificationDTOs) {
        List<Notification> notifications = new ArrayList<>();
        for (NotificationDTO notificationDTO : notificationDTOs) {
            notifications.add(new Notification(notificationDTO));
        }
        return notifications;
    }

    public static List<Photo> convertPhotoListDto(List<PhotoDTO> photoDTOs) {
        List<Photo> photos = new ArrayList<>();
        for (PhotoDTO photoDTO : photoDTOs) {
            photos.add(new Photo(photoDTO));
        }
        return photos;
    }

    public static List<Profile> convertProfileListDto(List<ProfileDTO> profileDTOs) {
        List<Profile> profiles = new ArrayList<>();
        for (ProfileDTO profileDTO : profileDTOs) {
            profiles.add(new Profile(profileDTO));
        }
        return profiles;
    }

    public static List<ProfileReview> convertProfileReviewListDto(List<ProfileReviewDTO> profileReviewDTOs) {
        List<ProfileReview> profileReviews = new ArrayList<>();
        for (ProfileReviewDTO profileReviewDTO : profileReviewDTOs) {
            profileReviews.add(new ProfileReview(profileReviewDTO));
        }
        return profileReviews;
    }

    public static List<Promotion> convertPromotionListDto(List<PromotionDTO> promotionDTOs) {
        List<Promotion> promotions = new ArrayList<>();
        for (PromotionDTO promotionDTO : promotionDTOs) {
            promotions.add(new Promotion(promotionDTO));
        }
        return promotions;
    }

    public static List<User> convertUserListDto(List<UserDTO> userDTOs) {
        List<User> users = new ArrayList<>();
        for (UserDTO userDTO : userDTOs) {
            users.add(new User(userDTO));
        }
        return users;
    }
}
