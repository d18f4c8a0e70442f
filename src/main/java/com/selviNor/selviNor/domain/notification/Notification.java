/*
 * Converts a NotificationDTO into a client-side notification with a typed category, a title,
 * timestamps and up to six related objects. The owner and the context may each be a user, a
 * profile or an event. Only those present in the DTO are converted and the rest stay null, so
 * readers must check each getter. The type string is resolved through NotificationType, which
 * yields null for any unrecognized value, and noSeen starts false and changes only through
 * setNoSeen.
 */
package com.selviNor.selviNor.domain.notification;

import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.notification.NotificationDTO;

import java.util.Date;

public class Notification {
    private Date createdAt;
    private Date updatedAt;
    private NotificationType type;
    private String title;

    private boolean noSeen;

    private User ownerUser;
    private Profile ownerProfile;
    private Event ownerEvent;

    private User contextUser;
    private Profile contextProfile;
    private Event contextEvent;

    public Notification(NotificationDTO notificationDTO){
        this.createdAt = notificationDTO.getCreatedAt();
        this.updatedAt = notificationDTO.getUpdatedAt();
        // Looks up the DTO's raw string; for example, "friend_invite" gives FRIEND_INVITE, while
        // an unknown or null string leaves type null.
        this.type = NotificationType.getNotificationType(notificationDTO.getType());

        this.title = notificationDTO.getTitle();

        // Each of the six nested DTOs is wrapped by its domain constructor only when present, so
        // none of those constructors is called with null.
        if (notificationDTO.getOwnerUser() != null) {
            this.ownerUser = new User(notificationDTO.getOwnerUser());
        }
        if (notificationDTO.getOwnerProfileDTO() != null) {
            this.ownerProfile = new Profile(notificationDTO.getOwnerProfileDTO());
        }
        if (notificationDTO.getOwnerEventDTO() != null) {
            this.ownerEvent = new Event(notificationDTO.getOwnerEventDTO());
        }
        if (notificationDTO.getContextUser() != null) {
            this.contextUser = new User(notificationDTO.getContextUser());
        }
        if (notificationDTO.getContextProfileDTO() != null) {
            this.contextProfile = new Profile(notificationDTO.getContextProfileDTO());
        }
        if (notificationDTO.getContextEventDTO() != null) {
            this.contextEvent = new Event(notificationDTO.getContextEventDTO());
        }
        // No DTO value is read for noSeen, and every new notification starts with it false.
        this.noSeen = false;
    }

    public User getOwnerUser() {
        return ownerUser;
    }

    public void setOwnerUser(User ownerUser) {
        this.ownerUser = ownerUser;
    }

    public Profile getOwnerProfile() {
        return ownerProfile;
    }

    public void setOwnerProfile(Profile ownerProfile) {
        this.ownerProfile = ownerProfile;
    }

    public Event getOwnerEvent() {
        return ownerEvent;
    }

    public void setOwnerEvent(Event ownerEvent) {
        this.ownerEvent = ownerEvent;
    }

    public Profile getContextProfile() {
        return contextProfile;
    }

    public void setContextProfile(Profile contextProfile) {
        this.contextProfile = contextProfile;
    }

    public User getContextUser() {
        return contextUser;
    }

    public void setContextUser(User contextUser) {
        this.contextUser = contextUser;
    }

    public Event getContextEvent() {
        return contextEvent;
    }

    public void setContextEvent(Event contextEvent) {
        this.contextEvent = contextEvent;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public void setNoSeen(boolean noSeen) {
        this.noSeen = noSeen;
    }
}
