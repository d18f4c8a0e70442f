/*
 * Wires ProfileMapView to its layout: it assigns the eight annotated view fields from views with
 * matching ids, and on the hours and more-info containers it attaches click listeners that both
 * call onMoreInfoClick. unbind nulls the fields and detaches those listeners, and only the first
 * unbind on a binding succeeds.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ProfileMapView_ViewBinding implements Unbinder {
    private ProfileMapView target;

    /**
     * The two tap areas are kept here so unbind can remove their listeners; the target has no
     * fields for them.
     */
    private View hoursContainerView;
    private View moreInfoContainerView;

    @UiThread
    public ProfileMapView_ViewBinding(ProfileMapView target) {
        // Looks the views up inside the target itself, which works after init has added the
        // inflated layout as a child.
        this(target, target);
    }

    @UiThread
    public ProfileMapView_ViewBinding(final ProfileMapView target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws at once, with the field named in the message.
        target.mProfileInfoMap = Utils.findRequiredViewAsType(source, R.id.profile_info_map, "field 'mProfileInfoMap'", LinearLayout.class);
        target.mProfileLocationCity = Utils.findRequiredViewAsType(source, R.id.profile_location_city, "field 'mProfileLocationCity'", TextView.class);
        target.mProfileLocationStreet = Utils.findRequiredViewAsType(source, R.id.profile_location_street, "field 'mProfileLocationStreet'", TextView.class);
        target.mHoursStatus = Utils.findRequiredViewAsType(source, R.id.profile_hours_status, "field 'mHoursStatus'", TextView.class);
        target.mHours = Utils.findRequiredViewAsType(source, R.id.profile_hours, "field 'mHours'", TextView.class);
        target.mProfileMap = Utils.findRequiredViewAsType(source, R.id.profile_map, "field 'mProfileMap'", ImageView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", LinearLayout.class);
        target.profileAddressContainer = Utils.findRequiredViewAsType(source, R.id.profile_header_view_map_container, "field 'profileAddressContainer'", LinearLayout.class);
        hoursContainerView = Utils.findRequiredView(source, R.id.profile_header_hours_container, "method 'onMoreInfoClick'");
        // ButterKnife's debouncing listener ignores a tap that arrives right after one it has just
        // handled, so a quick double tap starts one activity.
        hoursContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreInfoClick();
            }
        });
        moreInfoContainerView = Utils.findRequiredView(source, R.id.profile_header_more_info_container, "method 'onMoreInfoClick'");
        moreInfoContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreInfoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileMapView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProfileInfoMap = null;
        target.mProfileLocationCity = null;
        target.mProfileLocationStreet = null;
        target.mHoursStatus = null;
        target.mHours = null;
        target.mProfileMap = null;
        target.mapContainer = null;
        target.profileAddressContainer = null;

        // The listeners hold the target, so they are removed before the view references are
        // dropped.
        hoursContainerView.setOnClickListener(null);
        hoursContainerView = null;
        moreInfoContainerView.setOnClickListener(null);
        moreInfoContainerView = null;
    }
}
