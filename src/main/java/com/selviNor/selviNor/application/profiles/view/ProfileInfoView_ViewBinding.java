/*
 * Connects ProfileInfoView's three annotated fields to the views with matching ids under a source
 * view, and nulls them again on unbind; the one-argument constructor looks them up inside the
 * target itself.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ProfileInfoView_ViewBinding implements Unbinder {
    private ProfileInfoView target;

    @UiThread
    public ProfileInfoView_ViewBinding(ProfileInfoView target) {
        this(target, target);
    }

    @UiThread
    public ProfileInfoView_ViewBinding(ProfileInfoView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is of another
        // type.
        target.mProfileEstablishment = Utils.findRequiredViewAsType(source, R.id.profile_establishment, "field 'mProfileEstablishment'", TextView.class);
        target.mProfileCuisine = Utils.findRequiredViewAsType(source, R.id.profile_cuisine, "field 'mProfileCuisine'", TextView.class);
        target.mProfileTags = Utils.findRequiredViewAsType(source, R.id.profile_tags, "field 'mProfileTags'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileInfoView target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProfileEstablishment = null;
        target.mProfileCuisine = null;
        target.mProfileTags = null;
    }
}
