/*
 * Draws one notification row: a picture, a title line and a date. bind first stores the
 * notification in a field. It then takes the picture URL and an optional blur from the
 * notification's type and loads the picture with Picasso into the icon view. Finally it builds the
 * title from string resources plus the names of the users, profile or event the notification
 * refers to. getContextImageUrl and getTransformation read the stored field, so they only give
 * meaningful results after bind has run.
 */
package com.selviNor.selviNor.application.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.transformation.blur.BlurTransformation;
import com.selviNor.selviNor.domain.notification.Notification;
import com.selviNor.selviNor.domain.notification.NotificationType;
import com.selviNor.selviNor.utils.StringUtils;

public class NotificationHolder extends RecyclerView.ViewHolder {

    /**
     * Used for Picasso, for the blur transformation and for reading string resources.
     */
    private Context context;

    private Notification notification;

    /**
     * The three views are filled in by ButterKnife.bind in the constructor.
     */
    @BindView(R.id.notification_value)
    TextView notificationTitle;

    @BindView(R.id.notification_icon)
    ImageView icon;

    @BindView(R.id.notification_date)
    TextView date;

    public NotificationHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    void bind(Notification notification) {
        this.notification = notification;
        // url is null for types with no case in getContextImageUrl, such as SYSTEM. Picasso then
        // starts no request and shows only the placeholder.
        String url = getContextImageUrl();
        RequestCreator creator = Picasso.with(context).load(url);
        Transformation transformation = getTransformation();

        // Only USER_MATCH_LIKE gets a transformation, so only its picture is blurred; every other
        // type loads unblurred.
        if (transformation != null) {
            creator.transform(transformation);
        }

        // The same logo serves as the placeholder while loading and as the fallback when the load
        // fails.
        creator.
                error(R.drawable.selvinor_logo_black).
                placeholder(R.drawable.selvinor_logo_black).
                into(icon);

        notificationTitle.setText(getTitle(notification));
        // Without createdAt the date text is cleared.
        if (notification.getCreatedAt() != null) {
            date.setText(StringUtils.getDateMessageDate(notification.getCreatedAt()));
        } else {
            date.setText("");
        }
    }

    /**
     * Picks whose picture represents the row. Likes and friend events use the sending user, a
     * match uses the other user, profile types use the profile photo and event types use the event
     * photo. Any other type returns null. Each branch assumes the referenced user, profile or
     * event and its photo are present.
     */
    public String getContextImageUrl() {
        String url = null;
        switch (notification.getType()) {

            case USER_MATCH_LIKE:
            case FRIEND_INVITE:
            case FRIEND_CONFIRMED:
                url = notification.getOwnerUser().getPictureURL();
                break;
            case USER_MATCH:
                url = notification.getContextUser().getPictureURL();
                break;
            case PROFILE_SUGGEST_REVIEW:
            case PROFILE_MEMBER_INVITATION:
                url = notification.getOwnerProfile().getPhoto().getImageUrl();
                break;
            case EVENT_JOIN:
            case EVENT_GALLERY_ADD:
            case EVENT_GUESTLIST_INFORMATION:
                url = notification.getContextEvent().getPhoto().getImageUrl();
                break;
        }
        return url;
    }

    /**
     * Builds a new BlurTransformation on each call, so each bind gets its own instance.
     */
    public Transformation getTransformation() {
        if (notification.getType() == NotificationType.USER_MATCH_LIKE) {
            return new BlurTransformation(context);
        }

        return null;
    }

    /**
     * Builds the row text for each type. Some types place the user's name and surname before or
     * after a fixed resource string. Others fill a format resource, whose placeholders must match
     * the arguments in count and order; for example, EVENT_JOIN passes name, surname, event name
     * and venue name. SYSTEM, PROFILE_MEMBER_INVITATION and any type not listed use the title
     * carried by the notification.
     */
    public String getTitle(Notification notification) {
        StringBuilder builder = new StringBuilder();
        switch (notification.getType()) {
            case USER_MATCH:
                builder.append(context.getString(R.string.notification_user_match));
                builder.append(" ");
                builder.append(notification.getOwnerUser().getName());
                builder.append(" ");
                builder.append(notification.getOwnerUser().getSurname());
                break;
            case FRIEND_CONFIRMED:
                builder.append(notification.getOwnerUser().getName());
                builder.append(" ");
                builder.append(notification.getOwnerUser().getSurname());
                builder.append(" ");
                builder.append(context.getString(R.string.notification_friend_confirmed));
                break;
            case FRIEND_INVITE:
                builder.append(notification.getOwnerUser().getName());
                builder.append(" ");
                builder.append(notification.getOwnerUser().getSurname());
                builder.append(" ");
                builder.append(context.getString(R.string.notification_friend_invite));
                break;
            case USER_MATCH_LIKE:
                builder.append(context.getString(R.string.notification_user_match_like));
                break;
            case EVENT_JOIN:
                builder.append(String.format(context.getString(R.string.notification_event_join),
                        notification.getOwnerUser().getName(),
                        notification.getOwnerUser().getSurname(),
                        notification.getContextEvent().getName(),
                        notification.getContextEvent().getVenue().getName()));
                break;
            case EVENT_GALLERY_ADD:
                builder.append(notification.getContextEvent().getName());
                builder.append(" ");
                builder.append(context.getString(R.string.notification_event_gallery_add));
                builder.append(" ");
                // The event's display date is converted through StringUtils before it is appended
                // after the resource text.
                builder.append(StringUtils.getEventFromString(notification.getContextEvent().getDateToDisplayOnList()));
                break;
            case EVENT_GUESTLIST_INFORMATION:
                builder.append(String.format(context.getString(R.string.notification_guestlist_info),
                        notification.getContextEvent().getName(),
                        notification.getOwnerProfile().getName()));
                break;
            case PROFILE_MEMBER_INVITATION:
                builder.append(notification.getTitle());
                break;
            case PROFILE_SUGGEST_REVIEW:
                builder.append(String.format(context.getString(R.string.notification_profile_suggest_review),
                        notification.getOwnerProfile().getName()));
                break;
            case SYSTEM:
                builder.append(notification.getTitle());
                break;
            default:
                builder.append(notification.getTitle());
        }

        return builder.toString();
    }
}
