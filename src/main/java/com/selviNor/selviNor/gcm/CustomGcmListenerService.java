/*
 * Turns each incoming push message into a status-bar notification whose tap opens the screen
 * matching the message's type. onMessageReceived copies type, id and message from the data bundle
 * into fields, then sendNotification builds the notification and asks preparePendingIntent for the
 * tap target. Both methods read those fields, so the fields must be set before either one runs.
 * Known types open a detail screen stacked on HomeActivity and pass it the parsed id, while a
 * missing or unknown type reopens the current activity, or HomeActivity when there is none.
 */
package com.selviNor.selviNor.gcm;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.application.user.activity.UserActivity;

public class CustomGcmListenerService extends GcmListenerService {

    /**
     * Per-message state written by onMessageReceived and read by sendNotification and
     * preparePendingIntent; each new message overwrites the values from the previous one.
     */
    private String mType;
    private String mId;
    private String mMessage;

    @Override
    public void onMessageReceived(String from, Bundle data) {

        mType = data.getString("type");
        mId = data.getString("id");
        mMessage = data.getString("message");

        sendNotification();

    }

    /**
     * Create and show a simple notification containing the received GCM message.
     */
    private void sendNotification() {

        Intent intent = new Intent(this, BaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Resolves the accent colour through ContextCompat so that older API levels get the same
        // value.
        int color = ContextCompat.getColor(getApplicationContext(), R.color.colorAccent);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.selvinor_white)
                .setColor(color)
                .setContentTitle("selviNor")
                .setContentText(mMessage)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        // Sets the tap target chosen from the type and id stored by onMessageReceived.
        notificationBuilder.setContentIntent(preparePendingIntent());
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses notification id 0 for every message, so each new message replaces the previous
        // notification instead of stacking beside it.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private PendingIntent preparePendingIntent() {

        // A message without a type opens the activity the application reports as current, or
        // HomeActivity when that is null, with no extras; this check must come first because
        // switching on a null String throws NullPointerException.
        if (mType == null) {
            Activity currentActivity = ((SelviNorApplication) getApplicationContext()).getCurrentActivity();
            Class destination = currentActivity==null ? HomeActivity.class : currentActivity.getClass();
            return PendingIntent.getActivity(this, 0, new Intent(this, destination), 0);
        }
        Class activityClass;
        String keyName;
        // Each known type picks a detail activity and the bundle key under which the id is passed
        // to it.
        switch (mType) {
            case NotificationTypes.EVENT:
                activityClass = EventActivity.class;
                keyName = "eventId";
                break;
            case NotificationTypes.PHOTO:
                activityClass = PhotoActivity.class;
                keyName = "photoId";
                break;
            case NotificationTypes.PROMOTION:
                activityClass = PromotionActivity.class;
                keyName = "promotionId";
                break;
            case NotificationTypes.PROFILE:
                activityClass = ProfileActivity.class;
                keyName = "profileId";
                break;
            case NotificationTypes.GALLERY:
                activityClass = AlbumActivity.class;
                keyName = "albumId";
                break;
            case NotificationTypes.MEET:
                activityClass = UserActivity.class;
                keyName = "userId";
                break;
            // Unknown type strings get the same fallback as a missing type.
            default:
                Activity currentActivity = ((SelviNorApplication) getApplicationContext()).getCurrentActivity();
                Class destination = currentActivity==null ? HomeActivity.class : currentActivity.getClass();
                return PendingIntent.getActivity(this, 0, new Intent(this, destination), 0);
        }
        Intent resultDetailIntent = new Intent(this, activityClass);
        // A missing or non-numeric id becomes 0, so "42" yields 42 while "abc" yields 0; the
        // detail activity therefore always receives an int.
        Integer id = 0;
        if (mId!=null) {
            try {
                id = Integer.valueOf(mId);
            } catch (NumberFormatException e) {
                id = 0;
            }
        }
        Bundle b = new Bundle();
        b.putInt(keyName, id);
        // The id travels inside a nested Bundle under the extra key "bundle", not as a top-level
        // extra.
        resultDetailIntent.putExtra("bundle", b);

        Intent resultIntent = new Intent(this, HomeActivity.class);

        // Placing HomeActivity beneath the detail activity means that pressing Back on the detail
        // screen leads to HomeActivity instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(resultIntent);
        stackBuilder.addNextIntent(resultDetailIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so a newer
        // notification updates the extras carried by the earlier one.
        return stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }
}
