/*
 * Points each view field of a ProfileActivity at its layout view by id and clears those fields
 * again on unbind. The one-argument constructor searches from the window's decor view, so
 * setContentView must already have run. Each lookup requires the view to exist with the given
 * class; the field description string names the field in the error raised when it does not.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.event.EventsView;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalImageListView;
import com.selviNor.selviNor.application.common.view.promotion.PromotionListView;
import com.selviNor.selviNor.application.profiles.view.ProfileActionView;
import com.selviNor.selviNor.application.profiles.view.ProfileHeaderView;
import com.selviNor.selviNor.application.profiles.view.ProfileInfoView;
import com.selviNor.selviNor.application.profiles.view.ProfileMapView;
import com.selviNor.selviNor.application.profiles.view.ProfilePictureBox;
import com.selviNor.selviNor.application.profiles.view.ProfileReviewsView;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks the binding as already cleared.
     */
    private ProfileActivity target;

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        // Uses the decor view as the search root, which contains the whole content view set in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class fails here, during onCreate, rather than at
        // first use. That makes a layout change that drops a view show up immediately.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mProfileHeaderView = Utils.findRequiredViewAsType(source, R.id.profile_header_view, "field 'mProfileHeaderView'", ProfileHeaderView.class);
        target.mProfileActionView = Utils.findRequiredViewAsType(source, R.id.profile_actions_view, "field 'mProfileActionView'", ProfileActionView.class);
        target.mProfileMapView = Utils.findRequiredViewAsType(source, R.id.profile_map_view, "field 'mProfileMapView'", ProfileMapView.class);
        target.mProfileInfoView = Utils.findRequiredViewAsType(source, R.id.profile_info_view, "field 'mProfileInfoView'", ProfileInfoView.class);
        target.profilePictureBox = Utils.findRequiredViewAsType(source, R.id.profile_picture_view, "field 'profilePictureBox'", ProfilePictureBox.class);
        target.mProfileEventsView = Utils.findRequiredViewAsType(source, R.id.profile_events_view, "field 'mProfileEventsView'", EventsView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_loading, "field 'mProgressBar'", ProgressBar.class);
        target.profileReviewsView = Utils.findRequiredViewAsType(source, R.id.profile_reviews_view, "field 'profileReviewsView'", ProfileReviewsView.class);
        target.galleryView = Utils.findRequiredViewAsType(source, R.id.profile_gallery_view, "field 'galleryView'", HorizontalImageListView.class);
        target.promotionListView = Utils.findRequiredViewAsType(source, R.id.promotion_list_view, "field 'promotionListView'", PromotionListView.class);
        target.horizontalUserListView = Utils.findRequiredViewAsType(source, R.id.profile_users_like_view, "field 'horizontalUserListView'", HorizontalImageListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as cleared even while the field nulling
        // below runs.
        this.target = null;

        // After this, every view field of the activity is null. Any bind or refresh call that
        // reaches the activity after onDestroy would then throw a NullPointerException.
        target.toolbar = null;
        target.mAppBarLayout = null;
        target.mCollapsingToolbar = null;
        target.mProfileHeaderView = null;
        target.mProfileActionView = null;
        target.mProfileMapView = null;
        target.mProfileInfoView = null;
        target.profilePictureBox = null;
        target.mProfileEventsView = null;
        target.mProgressBar = null;
        target.profileReviewsView = null;
        target.galleryView = null;
        target.promotionListView = null;
        target.horizontalUserListView = null;
    }
}
