/*
 * Connects NotificationHolder's three view fields to the views with matching ids inside a row
 * layout, and disconnects them again in unbind.
 */
package com.selviNor.selviNor.application.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class NotificationHolder_ViewBinding implements Unbinder {
    private NotificationHolder target;

    @UiThread
    public NotificationHolder_ViewBinding(NotificationHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the quoted field
        // name identifies the field in that failure message.
        target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_value, "field 'notificationTitle'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'icon'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.notification_date, "field 'date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationHolder target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationTitle = null;
        target.icon = null;
        target.date = null;
    }
}
