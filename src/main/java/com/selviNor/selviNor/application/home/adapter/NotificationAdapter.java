/*
 * Holds the notifications shown in a RecyclerView and turns a tap on a row into navigation.
 * NotificationFragment appends pages through addData and empties the list through clear. Each
 * bound row is drawn by NotificationHolder. doAction maps the tapped notification's type to an
 * activity, passing ids in a bundle stored under the "bundle" extra, or, for match likes, to the
 * runnable given to the constructor.
 */
package com.selviNor.selviNor.application.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.meet.activity.MeetMatchActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.domain.notification.Notification;

import java.util.LinkedList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationHolder> {

    /**
     * Grows only by appending in addData; clear replaces it with a new empty list.
     */
    private List<Notification> data;
    private Context context;
    /**
     * Runs instead of starting an activity when a USER_MATCH_LIKE row is tapped.
     */
    private Runnable goToMeetFragmentRunnable;

    public NotificationAdapter(Context context, Runnable goToMeetFragmentRunnable) {
        this.context = context;
        this.goToMeetFragmentRunnable = goToMeetFragmentRunnable;
        data = new LinkedList<Notification>();
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.common_notification_view_item, parent, false);
        return new NotificationHolder(v, context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        holder.bind(data.get(position));
    }

    /**
     * Marks the first noSeen items of the incoming page as not seen, capped at the page size. For
     * example, noSeen 5 with 3 new items flags all 3 and skips indexes 3 and 4. Only the incoming
     * items get flagged, so items already in the list keep their state. A noSeen of zero or below
     * flags nothing.
     */
    public void addData(List<Notification> newData, int noSeen) {
        for (int index = 0; index < noSeen; index++) {
            if (index < newData.size()) {
                newData.get(index).setNoSeen(true);
            }
        }

        data.addAll(newData);
        // A full refresh rather than a range insert, so every visible row is bound again.
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index into the current data, since data.get throws otherwise.
     */
    public void doAction(int position) {
        Notification notification = data.get(position);

        Intent intent = null;

        // Types with no case here, such as PROFILE_MEMBER_INVITATION or SYSTEM, leave intent null,
        // so tapping them does nothing.
        switch (notification.getType()) {
            case FRIEND_INVITE:
            case FRIEND_CONFIRMED:
                Bundle bundle = new Bundle();
                bundle.putInt("userId", notification.getOwnerUser().getId());
                intent = new Intent(context, UserActivity.class);
                intent.putExtra("bundle", bundle);
                break;
            case USER_MATCH_LIKE:
                goToMeetFragmentRunnable.run();
                break;
            case USER_MATCH:
                intent = new Intent(context, MeetMatchActivity.class);
                break;
            case PROFILE_SUGGEST_REVIEW:
                // bundle is declared in an earlier case and reassigned here, because all cases of
                // a switch share one scope.
                bundle = new Bundle();
                bundle.putInt("profileId", notification.getOwnerProfile().getId());
                intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("bundle", bundle);
                break;
            case EVENT_GALLERY_ADD:
                bundle = new Bundle();
                bundle.putInt("eventId", notification.getContextEvent().getId());
                intent = new Intent(context, AlbumActivity.class);
                intent.putExtra("bundle", bundle);
                break;
            case EVENT_GUESTLIST_INFORMATION:
            case EVENT_JOIN:
                bundle = new Bundle();
                bundle.putInt("eventId", notification.getContextEvent().getId());
                intent = new Intent(context, EventActivity.class);
                intent.putExtra("bundle", bundle);
                break;

        }

        // USER_MATCH_LIKE has already acted through the runnable and leaves intent null, so no
        // activity is started for it.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public void clear() {
        // Swaps in a new empty list instead of emptying the old one.
        data = new LinkedList<>();
        notifyDataSetChanged();
    }
}
